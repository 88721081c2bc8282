package app.model;

import eb.d_2;

public interface SuspendAction {
    /**
     * This is the only abstract method, so a lambda can implement this interface.
     */
    Object execute(d_2 continuation);
}
