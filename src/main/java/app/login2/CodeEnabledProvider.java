/*
 * Dagger factory for a Boolean: each get fetches a CodeFragment from the provider and asks
 * CodeFragmentHelper whether the code is available for that fragment.
 */
package app.login2;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.t1l.feature.login.ui.code.CodeFragment;

public final class CodeEnabledProvider implements Factory<Boolean> {

    private final Provider<CodeFragment> fragmentProvider;

    private final CodeFragmentHelper codeFragmentHelper;

    public CodeEnabledProvider(CodeFragmentHelper codeFragmentHelper, Provider provider) {
        this.codeFragmentHelper = codeFragmentHelper;
        this.fragmentProvider = provider;
    }

    public static CodeEnabledProvider create(CodeFragmentHelper codeFragmentHelper, Provider provider) {
        return new CodeEnabledProvider(codeFragmentHelper, provider);
    }

    /**
     * Static form of the same lookup, usable without a factory instance; get delegates to it.
     */
    public static boolean provideCodeEnabled(CodeFragmentHelper codeFragmentHelper, CodeFragment codeFragment) {
        return codeFragmentHelper.isCodeAvailable(codeFragment);
    }

    @Override
    public Boolean get() {
        // The provider is queried on every call, and the boxed result is not cached here.
        return Boolean.valueOf(provideCodeEnabled(this.codeFragmentHelper, this.fragmentProvider.get()));
    }
}
