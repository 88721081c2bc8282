/*
 * Static helpers that each assign one dependency straight into a ParseLinkFragment field, so those
 * fields must be accessible from here. Go by the assignment, not the method name: injectNavigator
 * fills errorModel, and injectPresenter fills navigator with the FragmentRouter.
 */
package app.region2;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.FragmentRouter;

import error.ErrorModel;

import ru.t1l.feature.links.presentation.ParseLinkFragment;

public abstract class ParseLinkFragmentInjector {
    public static void injectNavigator(ParseLinkFragment parseLinkFragment,
                                       ErrorModel navigator) {
        parseLinkFragment.errorModel = navigator;
    }

    public static void injectViewModelFactory(
            ParseLinkFragment parseLinkFragment,
            ViewModelProvider.Factory viewModelFactory) {
        parseLinkFragment.factory = viewModelFactory;
    }

    public static void injectPresenter(ParseLinkFragment parseLinkFragment,
                                       FragmentRouter presenter) {
        parseLinkFragment.navigator = presenter;
    }
}
