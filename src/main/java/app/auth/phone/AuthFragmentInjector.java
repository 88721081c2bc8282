/*
 * Static helpers that write injected collaborators straight into an AuthFragment's fields. Each
 * call sets one field and does nothing else, so the caller chooses the order.
 */
package app.auth.phone;

import android.text.method.MovementMethod;

import androidx.lifecycle.ViewModelProvider;

import ru.t1l.feature.login.ui.phone.AuthFragment;

public abstract class AuthFragmentInjector {

  public static void injectViewModelFactory(final AuthFragment fragment, final ViewModelProvider.Factory factory) {
    fragment.factory = factory;
  }

  public static void injectMovementMethod(final AuthFragment fragment, final MovementMethod movementMethod) {
    fragment.movementMethod = movementMethod;
  }
}
