/*
 * Controls a chat session's lifecycle with pause, resume and destroy, hands out its ChatSession,
 * and reports session success or error.
 */
package app.mellelor;

public interface MellelorSessionHolder {
    void pause();

    void destroy();

    void resume();

    ChatSession getSession();
    
    interface Marker {
    }
    
    interface SessionListener {
        
        void onSuccess();
        
        void onError(ChatTokenProvider error);
        
        enum SessionError {
            SOCKET_TIMEOUT_EXPIRED,
            UNKNOWN
        }
    }
}
