package app.dish3;

import app.basket2.CartModel;
import app.menu.MenuBadgeBinder;
import app.menu.OnMenuItemSelectedListener;
import app.ui.setup.SetupCallbacks;
import dagger.android.DispatchingAndroidInjector;
import ru.t1l.feature.dish.ui.DishActivityKt;

/**
 * Static setters that write straight into the activity's fields.
 */
public abstract class DishActivityInjector {
    public static void injectDispatcher(DishActivityKt instance, DispatchingAndroidInjector injector) {
        instance.injector = injector;
    }

    public static void injectCart(DishActivityKt instance, CartModel basket) {
        instance.basket = basket;
    }

    public static void injectNavigator(DishActivityKt instance, SetupCallbacks navigator) {
        instance.dishNavigator = navigator;
    }

    public static void injectMenuItemListener(DishActivityKt instance, OnMenuItemSelectedListener listener) {
        instance.optionMenuHandler = listener;
    }

    public static void injectMenuBadgeBinder(DishActivityKt instance, MenuBadgeBinder binder) {
        instance.optionMenuInvalidateHandler = binder;
    }
}
