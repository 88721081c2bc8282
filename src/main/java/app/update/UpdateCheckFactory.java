/*
 * Supplies a Boolean for Dagger by asking UpdateIntentReader whether the activity from the
 * provider needs an update. The reader is held directly, while the activity is fetched from its
 * provider on every get(), so each call evaluates again rather than caching.
 */
package app.update;

import javax.inject.Provider;

import dagger.internal.Factory;

import ru.t1l.feature.update.presentation.ui.UpdateActivity;

public final
class UpdateCheckFactory implements Factory<Boolean>
{
    private final UpdateIntentReader component;

    private final Provider<UpdateActivity> activityProvider;

    public
    UpdateCheckFactory(
            UpdateIntentReader component,
            Provider<UpdateActivity> activityProvider
    )
    {
        this.component = component;
        this.activityProvider = activityProvider;
    }

    public static
    UpdateCheckFactory create(
            UpdateIntentReader component,
            Provider<UpdateActivity> activityProvider
    )
    {
        return new UpdateCheckFactory(component, activityProvider);
    }

    public static
    boolean provideUpdateCheck(
            UpdateIntentReader component,
            UpdateActivity activity
    )
    {
        // Returns a primitive here; get() autoboxes it to Boolean.
        return component.needsUpdate(activity);
    }

    @Override
    public
    Boolean get() { return provideUpdateCheck(component, activityProvider.get()); }
}
