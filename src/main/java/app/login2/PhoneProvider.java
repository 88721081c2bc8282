/*
 * Dagger factory for a String, produced by applying LoginReferrerReader.getReferrerLink to the
 * AuthFragment the provider returns.
 */
package app.login2;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.t1l.feature.login.ui.phone.AuthFragment;

public final class PhoneProvider implements Factory<String> {

    private final Provider<AuthFragment> fragmentProvider;

    private final LoginReferrerReader loginReferrerReader;

    public PhoneProvider(LoginReferrerReader loginReferrerReader, Provider provider) {
        this.loginReferrerReader = loginReferrerReader;
        this.fragmentProvider = provider;
    }

    public static PhoneProvider create(LoginReferrerReader loginReferrerReader, Provider provider) {
        return new PhoneProvider(loginReferrerReader, provider);
    }

    /**
     * Static form of the lookup, usable without an instance; get delegates to it.
     */
    public static String providePhone(LoginReferrerReader loginReferrerReader, AuthFragment authFragment) {
        return loginReferrerReader.getReferrerLink(authFragment);
    }

    @Override
    public String get() {
        // Queries the provider on every call and does not cache the resulting string.
        return providePhone(this.loginReferrerReader, this.fragmentProvider.get());
    }
}
