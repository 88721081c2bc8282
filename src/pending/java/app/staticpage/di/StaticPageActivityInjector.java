package app.staticpage.di;

import events.EventRouter;

import ru.t1l.feature.staticpage.ui.StaticPageActivity;

public abstract class StaticPageActivityInjector {
    /**
     * Plain field assignment; it must run before the activity reads injector.
     */
    public static void injectDependency(StaticPageActivity staticPageActivity, EventRouter eventRouter) {
        staticPageActivity.injector = eventRouter;
    }
}
