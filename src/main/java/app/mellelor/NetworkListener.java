/*
 * Reports network errors to a listener; two error kinds are named.
 */
package app.mellelor;

public interface NetworkListener {
    void onNetworkError(ChatTokenProvider errorType);

    enum NetworkError {
        NO_NETWORK_CONNECTION,
        SOCKET_TIMEOUT_EXPIRED
    }
}
