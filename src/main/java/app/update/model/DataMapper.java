package app.update.model;

import kotlin.coroutines.Continuation;

public interface DataMapper {
    /**
     * The result comes back as Object, so callers must cast it.
     */
    Object map(Continuation continuation);
}
