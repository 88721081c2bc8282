package app.mapping2;

import kotlin.coroutines.Continuation;

public interface DataMapper {
    /**
     * Returns Object, so callers must cast the result themselves.
     */
    Object map(Continuation continuation);
}
