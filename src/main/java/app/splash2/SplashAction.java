/*
 * A single parameterless action, run through execute with no result.
 */
package app.splash2;

public interface SplashAction {
    void execute();
}
