/*
 * Fixed int indices set in the static initializer. startIndex and BROAD_CAST are both 0, and
 * viewModel's 30 equals the key that DataBinderMapperImpl maps to viewModel.
 */
package app.res.ids3;

public abstract class StyleableIndices {
    public static final int endIndex;
    public static final int lastIndex;
    public static final int startIndex;
    public static final int topIndex;
    public static final int BROAD_CAST;
    public static final int viewModel;

    static {
        startIndex = 0;
        topIndex = 4;
        endIndex = 28;
        lastIndex = 31;
        BROAD_CAST = 0;
        viewModel = 30;
    }
}
