package app.mellelor;

import java.util.List;

public interface HistoryLoader {

    /**
     * Messages come back through the callback as a raw List.
     */
    void loadHistory(int limit, HistoryCallback callback);

    interface HistoryCallback {
        void onLoaded(List messages);
    }
}
