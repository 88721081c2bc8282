/*
 * Declares a single no-argument release() method, with no return value, for implementers.
 */
package app.login;

public interface Releasable {
    void release();
}
