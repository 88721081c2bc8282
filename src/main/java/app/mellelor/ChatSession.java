/*
 * Contract for a chat session. Text and keyboard answers are sent with a SendListener, and files
 * are uploaded with an UploadListener. Opening the session returns a HistoryLoader, while item
 * changes arrive through an ItemListener. uploadFile returns the attachment at once, and
 * getUploadState looks an attachment up again later by its string. Error callbacks receive the
 * attachment and a ChatTokenProvider.
 */
package app.mellelor;

import java.io.File;

public interface ChatSession {
    boolean canSend(String text, ChatMessage message);
    
    void reset();
    
    void stop();
    
    void sendMessage(String text, String quoteId, SendListener callback);
    
    ChatMessage.Attachment uploadFile(File file, String attachmentText, String mimeType, UploadListener callback);
    
    ChatMessage.Attachment getUploadState(String attachment);
    
    /**
     * The returned loader reads past messages; later changes and removals of items arrive on the
     * callback.
     */
    HistoryLoader openSession(ItemListener callback);

    /**
     * Answers a keyboard message with one of its buttons; the outcome comes through the callback.
     */
    void sendKeyboardRequest(String requestMessageId, String buttonId, SendListener callback);

    interface Callback {
    }
    
    interface SendListener {
        void onSendProgress(ChatMessage.Attachment attachment);

        void onSendError(ChatMessage.Attachment attachment, ChatTokenProvider error);
        
        enum SendError {
            NO_CHAT,
            BUTTON_ID_NO_SET,
            REQUEST_MESSAGE_ID_NOT_SET,
            CAN_NOT_CREATE_RESPONSE,
            UNKNOWN
        }
    }
    
    interface UploadListener {
        void onUploadProgress(ChatMessage.Attachment attachment);

        void onUploadError(ChatMessage.Attachment attachment, ChatTokenProvider error);
        
        enum UploadError {

            CONNECTION_TIMEOUT,
            FILE_NOT_FOUND,
            FILE_TYPE_NOT_ALLOWED,
            FILE_SIZE_EXCEEDED,
            FILE_SIZE_TOO_SMALL,
            MAX_FILES_COUNT_PER_CHAT_EXCEEDED,
            MAX_FILES_COUNT_PER_MESSAGE,
            UPLOADED_FILE_NOT_FOUND,
            UNKNOWN,
            FILE_NAME_INCORRECT,
            FILE_IS_EMPTY,
            UNAUTHORIZED;
        }
    }
}
