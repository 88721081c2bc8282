/*
 * Static setters that write injected dependencies straight into DeleteCardFragment fields, so
 * those fields must be visible to this class.
 */
package app.deletecard;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import ru.t1l.feature.checkout.deletecard.presentation.DeleteCardFragment;
import ui.callback.FragmentCallback;

public abstract class DeleteCardFragmentInjector {

  public static void injectViewModelFactory(DeleteCardFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * The argument named eventRouter is stored in the fragment's injector field.
   */
  public static void injectNavigator(DeleteCardFragment instance, DispatchingAndroidInjector eventRouter) {
    instance.injector = eventRouter;
  }

  /**
   * The FragmentCallback goes into the navigator field, not a presenter field.
   */
  public static void injectPresenter(DeleteCardFragment instance, FragmentCallback fragmentCallback) {
    instance.navigator = fragmentCallback;
  }
}
