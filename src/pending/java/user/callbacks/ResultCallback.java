package user.callbacks;

import eb.d_2;

public interface ResultCallback {
    /**
     * This is the only abstract method, so a lambda can implement this callback.
     */
    Object onResult(d_2 continuation);
}
