package action;

import app.basket.BasketActivity2;
import app.basket2.CartModel;
import dagger.android.DispatchingAndroidInjector;
import ru.t1l.feature.action.ui.PageActionActivity;

/**
 * Static setters that write straight into the activity's fields.
 */
public abstract class PageActionActivityInjector {
    public static void setAndroidInjector(PageActionActivity activity, DispatchingAndroidInjector injector) {
        activity.androidInjector = injector;
    }

    public static void setBasket(PageActionActivity activity, CartModel basket) {
        activity.basket = basket;
    }

    public static void setBasketHost(PageActionActivity activity, BasketActivity2.BasketHost host) {
        activity.navigator = host;
    }
}
