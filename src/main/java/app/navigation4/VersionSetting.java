/*
 * Dagger Android injector type with a nested factory type; it declares nothing else.
 */
package app.navigation4;

public interface VersionSetting extends dagger.android.AndroidInjector {
    public interface VersionSettingOption extends dagger.android.AndroidInjector.Factory {
    }
}
