/*
 * Four visibility constants. The entries object is built once from values() when the enum class
 * initializes, and getEntries returns that same object.
 */
package tb;

public enum n_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private static final gb.a_2 $ENTRIES;

    static {
        $ENTRIES = gb.b_2.a(values());
    }

    public static gb.a_2 getEntries() {
        return $ENTRIES;
    }
}
