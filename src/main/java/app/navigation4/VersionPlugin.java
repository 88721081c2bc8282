/*
 * Dagger Android injector type with a nested factory type; it adds no members.
 */
package app.navigation4;

public interface VersionPlugin extends dagger.android.AndroidInjector {
    public interface VersionPluginOption extends dagger.android.AndroidInjector.Factory {
    }
}
