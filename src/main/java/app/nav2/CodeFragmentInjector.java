/*
 * Static helpers that write a view-model factory and a navigator straight into a CodeFragment's
 * fields, each overwriting any earlier value without checks.
 */
package app.nav2;

import androidx.lifecycle.ViewModelProvider;

import app.navigation6.NavigationHelper;

import ru.t1l.feature.login.ui.code.CodeFragment;

public abstract class CodeFragmentInjector {

  public static void injectViewModelFactory(CodeFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectNavigator(CodeFragment instance, NavigationHelper navHelper) {
    instance.navigator = navHelper;
  }

}
