package app.callback2;

import kotlin.coroutines.Continuation;

/**
 * Single-method callback that takes a Continuation and returns an untyped result.
 */
public interface Handler2 {
	Object handle(Continuation p0);
}
