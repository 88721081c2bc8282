package app.callback2;

import eb.d_2;

/**
 * Single-method callback that takes a d_2 and returns an untyped result.
 */
public interface Handler2 {
	Object handle(d_2 p0);
}
