/*
 * Three loading states; entries is built once from values(), and getEntries returns that same
 * object on every call.
 */
package app.state2;

/**
 * Состояние загрузки данных.
 *
 */
public enum LoadState {
    SUCCESS, LOADING, ERROR;

    /**
     * Все возможные значения.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
