/*
 * Builds a new BasketFragment on every call to create() and keeps no state.
 */
package app.basket.di;

import androidx.fragment.app.Fragment;

import ru.t1l.feature.basket.checkout.ui.BasketFragment;

public final class BasketFragmentFactory {
    public final Fragment create() {
        return new BasketFragment();
    }
}
