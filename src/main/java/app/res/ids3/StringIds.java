package app.res.ids3;

public abstract class StringIds {
    public static final int titleString;

    static {
        // This must match this build's resource table and should not be persisted.
        titleString = 2131558405;
    }
}
