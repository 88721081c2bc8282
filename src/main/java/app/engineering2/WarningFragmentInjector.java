/*
 * Writes the injected ViewModelProvider.Factory directly into WarningFragment's factory field,
 * which must be visible to this class.
 */
package app.engineering2;

import androidx.lifecycle.ViewModelProvider;

import ru.t1l.feature.warning.presentation.WarningFragment;

public abstract class WarningFragmentInjector {

  public static void injectViewModelFactory(WarningFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
