/*
 * Dagger factory that exposes AppVersionInfo's version string to the injection graph. get()
 * delegates to provideVersion, which reads getVersion() and passes the result through Dagger's
 * not-null check. A null version therefore throws NullPointerException instead of being provided.
 */
package app.navigation4;

import dagger.internal.Factory;

public final class VersionProvider implements Factory<String> {
    private final AppVersionInfo versionInfo;

    public VersionProvider(AppVersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public String get() {
        return provideVersion(this.versionInfo);
    }

    public static VersionProvider create(AppVersionInfo versionInfo) {
        return new VersionProvider(versionInfo);
    }

    public static String provideVersion(AppVersionInfo versionInfo) {
        String string = versionInfo.getVersion();
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(string);
    }
}
