/*
 * A Dagger factory that produces a new LogoutViewModel on each get() call. It holds three
 * providers, and get() pulls one value from each. It casts the values by position to
 * SuspendAction, ProfileRepository and ErrorLogger and hands them to the static provide, which
 * calls the constructor. newInstance is a static alternative to the constructor and takes the same
 * arguments.
 */
package profile.inject;

import app.model.ProfileRepository;
import app.model.SuspendAction;
import app.phone.ErrorLogger;
import ru.t1l.feature.profile.ui.LogoutViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfilePresenterFactory implements Factory {
    private final Provider repositoryProvider;
    private final Provider menuProvider;
    private final Provider analyticsProvider;

    public ProfilePresenterFactory(Provider repositoryProvider, Provider menuProvider, Provider analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.menuProvider = menuProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static LogoutViewModel provide(
            SuspendAction action,
            ProfileRepository repository,
            ErrorLogger errorLogger
    ) {
        return new LogoutViewModel(action, repository, errorLogger);
    }

    public static ProfilePresenterFactory newInstance(
            Provider repositoryProvider,
            Provider menuProvider,
            Provider analyticsProvider) {
        return new ProfilePresenterFactory(repositoryProvider, menuProvider, analyticsProvider);
    }

    @Override
    public LogoutViewModel get() {
        // The first provider must yield a SuspendAction and the second a ProfileRepository; a
        // mismatched type surfaces as a ClassCastException on this call.
        return provide(
                (SuspendAction) repositoryProvider.get(),
                (ProfileRepository) menuProvider.get(),
                (ErrorLogger) analyticsProvider.get()
        );
    }
}
