/*
 * Static helpers that write injected dependencies straight into a
 * ProfileChangeInvitationFragment's fields, one field per call.
 */
package app.profile2;

import androidx.lifecycle.ViewModelProvider;

import navigation.ProfileChangeInvitationNavigator;
import dagger.android.DispatchingAndroidInjector;

import ru.t1l.feature.profile.changeinvitation.presentation.ProfileChangeInvitationFragment;

public abstract class ProfileChangeInvitationFragmentInjector {

  public static void injectViewModelFactory(final ProfileChangeInvitationFragment fragment,
      final ViewModelProvider.Factory factory) {
    fragment.factory = factory;
  }

  public static void injectNavigator(final ProfileChangeInvitationFragment fragment,
      final ProfileChangeInvitationNavigator navigator) {
    fragment.navigator = navigator;
  }

  /**
   * The value given here is a DispatchingAndroidInjector, and it is stored in the fragment's
   * injector field.
   */
  public static void injectAnalytics(final ProfileChangeInvitationFragment fragment,
      final DispatchingAndroidInjector analytics) {
    fragment.injector = analytics;
  }
}
