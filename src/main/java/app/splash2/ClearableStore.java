/*
 * Store contract that can be emptied and asked whether it is empty.
 */
package app.splash2;

public interface ClearableStore {
    void clear();

    boolean isEmpty();
}
