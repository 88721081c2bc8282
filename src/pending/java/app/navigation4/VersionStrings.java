package app.navigation4;

import p9.c;

public abstract class VersionStrings implements c<String> {
    /**
     * Passes the version through p9.e_2.e and casts the result back to String.
     */
    public static String resolveVersion(VersionHolder holder) {
        String string = holder.getVersion();
        return (String) p9.e_2.e(string);
    }
}
