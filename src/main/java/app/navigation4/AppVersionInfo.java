/*
 * Supplies a fixed version string literal, which VersionProvider reads through getVersion.
 */
package app.navigation4;

public final class AppVersionInfo {
    public final String getVersion() {
        return "5.15.14";
    }
}
