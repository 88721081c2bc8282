/*
 * Two-method listener receiving either a success payload or an error text.
 */
package app.notification;

public interface Callback {
    void onSuccess(String data);
    void onError(String text);
}
