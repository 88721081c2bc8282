/*
 * Reads VersionHolder's version and rejects a null result through Dagger's provides check; this
 * abstract class offers only that static method.
 */
package app.navigation4;

import dagger.internal.Factory;

public abstract class VersionStrings implements Factory<String> {
    public static String resolveVersion(VersionHolder holder) {
        String string = holder.getVersion();
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(string);
    }
}
