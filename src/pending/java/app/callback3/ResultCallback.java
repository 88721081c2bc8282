package app.callback3;

import eb.d_2;

public interface ResultCallback {
    /**
     * The result is typed Object, so callers must cast it themselves.
     */
    Object invoke2(long id, String value, d_2 continuation);
}
