package app.mapping;

import eb.d_2;

public interface Converter {
  /**
   * The result is an untyped Object, so callers must cast it to the type they expect.
   */
  Object convert(d_2 continuation);
}
