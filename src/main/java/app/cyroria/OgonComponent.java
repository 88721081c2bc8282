/*
 * Raw Dagger AndroidInjector with a nested injector factory; neither adds members.
 */
package app.cyroria;

public interface OgonComponent extends dagger.android.AndroidInjector {
    public interface OgonComponentBuilder extends dagger.android.AndroidInjector.Factory {

    }
}
