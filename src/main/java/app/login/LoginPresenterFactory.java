/*
 * Builds SmsCodeViewModel instances for Dagger from a single SmsCodeParser provider. The provider
 * is stored once, and each get() asks it for a parser and hands that to newInstance(), so every
 * call yields a new view model.
 */
package app.login;

import javax.inject.Provider;

import app.auth2.SmsCodeParser;

public final class LoginPresenterFactory implements dagger.internal.Factory {
    private final Provider<SmsCodeParser> smsCodeParserProvider;

    public LoginPresenterFactory(Provider<SmsCodeParser> provider) {
        this.smsCodeParserProvider = provider;
    }

    public static LoginPresenterFactory create(Provider<SmsCodeParser> provider) {
        return new LoginPresenterFactory(provider);
    }

    public static SmsCodeViewModel newInstance(SmsCodeParser smsCodeParser) {
        return new SmsCodeViewModel(smsCodeParser);
    }

    @Override
    public SmsCodeViewModel get() {
        return newInstance(smsCodeParserProvider.get());
    }
}
