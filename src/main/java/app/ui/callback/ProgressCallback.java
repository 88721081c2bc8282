/*
 * Two callbacks with no return value: onProgress takes an int item count, and onDismiss takes
 * nothing.
 */
package app.ui.callback;

public interface ProgressCallback {

    void onDismiss();

    void onProgress(int totalItems);
}
