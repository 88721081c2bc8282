/*
 * Dagger factory for a String, produced by applying CodeFragmentHelper.getReferrerLink to the
 * CodeFragment the provider returns.
 */
package app.login2;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.t1l.feature.login.ui.code.CodeFragment;

public final class CodeHintProvider implements Factory<String> {

    private final Provider<CodeFragment> fragmentProvider;

    private final CodeFragmentHelper codeFragmentHelper;

    public CodeHintProvider(CodeFragmentHelper codeFragmentHelper, Provider provider) {
        this.codeFragmentHelper = codeFragmentHelper;
        this.fragmentProvider = provider;
    }

    public static CodeHintProvider create(CodeFragmentHelper codeFragmentHelper, Provider provider) {
        return new CodeHintProvider(codeFragmentHelper, provider);
    }

    /**
     * Static form of the lookup, usable without an instance; get delegates to it.
     */
    public static String provideCodeHint(CodeFragmentHelper codeFragmentHelper, CodeFragment codeFragment) {
        return codeFragmentHelper.getReferrerLink(codeFragment);
    }

    @Override
    public String get() {
        // Queries the provider on every call and does not cache the resulting string.
        return provideCodeHint(this.codeFragmentHelper, this.fragmentProvider.get());
    }
}
