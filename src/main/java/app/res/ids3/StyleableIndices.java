package app.res.ids3;

public abstract class StyleableIndices {
    public static final int endIndex;
    public static final int lastIndex;
    public static final int startIndex;
    public static final int topIndex;

    static {
        // These are fixed offsets and must stay in step with the array they index.
        startIndex = 0;
        topIndex = 4;
        endIndex = 28;
        lastIndex = 31;
    }
}
