/*
 * Receives chat events as a ChatTokenProvider and lists seven kinds of authentication error.
 */
package app.mellelor;

public interface ChatListener {
    void onEvent(ChatTokenProvider token);

    enum AuthErrorType {
        UNKNOWN,
        ACCOUNT_BLOCKED,
        VISITOR_BANNED,
        WRONG_PROVIDED_VISITOR_HASH,
        PROVIDED_VISITOR_EXPIRED,
        INCORRECT_SERVER_ANSWER,
        GENERAL_SECURITY_ERROR;
    }
}
