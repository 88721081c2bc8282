package app.update.model;

import coroutine.SuspendCallback;

public interface DataMapper {
    /**
     * The result comes back as Object, so callers must cast it.
     */
    Object map(SuspendCallback continuation);
}
