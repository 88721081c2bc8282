/*
 * Supplies a fixed version string literal, which VersionStrings.resolveVersion reads.
 */
package app.navigation4;

public final class VersionHolder {
    public final String getVersion() {
        return "5.15.14";
    }
}
