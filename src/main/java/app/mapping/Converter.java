package app.mapping;

import kotlin.coroutines.Continuation;

public interface Converter {
  /**
   * The result is an untyped Object, so callers must cast it to the type they expect.
   */
  Object convert(Continuation continuation);
}
