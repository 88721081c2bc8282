/*
 * Holds the single Dagger AppComponent for the process; init must run before component() or
 * applicationComponent is read, because the lateinit property throws until it is assigned.
 */
package app.di3

import ru.talrolor.T1lApplication

object AppComponentHolder {

    @JvmStatic
    lateinit var applicationComponent: AppComponent
        private set

    @JvmStatic
    fun component(): AppComponent = applicationComponent

    @JvmStatic
    fun init(diApplication: T1lApplication) {

        applicationComponent = DaggerAppComponent.builder()
            .application(diApplication)
            .appModule(AppModule(diApplication))
            .build()

    }
}
