/*
 * Dagger Android injector type with a nested factory type; it declares no members of its own.
 */
package app.navigation4;

public interface VersionBinding extends dagger.android.AndroidInjector {
    public interface VersionBindingOption extends dagger.android.AndroidInjector.Factory {
    }
}
