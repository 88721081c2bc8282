/*
 * Supplies a token string; send, upload and network errors arrive as this type.
 */
package app.mellelor;

public interface ChatTokenProvider {
    String getToken();
}
