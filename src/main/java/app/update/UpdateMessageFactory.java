/*
 * Supplies a String for Dagger by reading a version from the activity through UpdateIntentReader.
 * The reader is held directly and the activity is fetched from its provider on each get(), so the
 * value is read again on every call.
 */
package app.update;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.t1l.feature.update.presentation.ui.UpdateActivity;

public final
class UpdateMessageFactory implements Factory<String>
{
    private final UpdateIntentReader component;

    private final Provider<UpdateActivity> activityProvider;

    public
    UpdateMessageFactory(
            UpdateIntentReader component,
            Provider<UpdateActivity> activityProvider
    )
    {
        this.component = component;
        this.activityProvider = activityProvider;
    }

    public static
    UpdateMessageFactory create(
            UpdateIntentReader component,
            Provider<UpdateActivity> activityProvider
    )
    {
        return new UpdateMessageFactory(component, activityProvider);
    }

    public static
    String provideUpdateMessage(
            UpdateIntentReader component,
            UpdateActivity activity
    )
    {
        // checkNotNull throws NullPointerException when readVersion returns null, so injection
        // fails instead of handing a null string to callers.
        return Preconditions.checkNotNull(component.readVersion(activity));
    }

    @Override
    public
    String get() { return provideUpdateMessage(component, activityProvider.get()); }
}
