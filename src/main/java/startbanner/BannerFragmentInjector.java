package startbanner;

import androidx.lifecycle.ViewModelProvider;

import ru.t1l.startbanner.ui.StartBannerFragment;

/**
 * Writes the start banner fragment's injected field.
 */
public abstract class BannerFragmentInjector {
    public static void injectViewModelFactory(StartBannerFragment instance, ViewModelProvider.Factory value) {
        instance.viewModelFactory = value;
    }
}
