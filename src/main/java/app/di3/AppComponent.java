package app.di3;

import dagger.android.AndroidInjector;

import ru.talrolor.T1lApplication;

/**
 * The app graph: built once from the application and its AppModule, it injects the application
 * and hands out the activities' and fragments' injectors.
 */
public interface AppComponent extends AndroidInjector<T1lApplication> {

    @Override
    void inject(T1lApplication application);

    interface Builder {
        Builder application(T1lApplication application);

        Builder appModule(AppModule module);

        AppComponent build();
    }
}
