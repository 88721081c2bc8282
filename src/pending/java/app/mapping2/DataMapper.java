package app.mapping2;

import eb.d_2;

public interface DataMapper {
    /**
     * Returns Object, so callers must cast the result themselves.
     */
    Object map(d_2 continuation);
}
