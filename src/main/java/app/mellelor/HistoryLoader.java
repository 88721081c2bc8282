package app.mellelor;

import java.util.List;

public interface HistoryLoader {

    /**
     * Messages come back through the callback, oldest first.
     */
    void loadHistory(int limit, HistoryCallback callback);

    interface HistoryCallback {
        void onLoaded(List<ChatMessage> messages);
    }
}
