/*
 * Static helpers that each assign one dependency straight into a DishListActivity field. Go by the
 * assignment, not the name: injectDishRepository sets basket to a CartModel, injectHelper sets
 * dishesNavigator, injectPresenter sets injector to the DispatchingAndroidInjector, injectRouter
 * sets optionMenuHandler, and injectCoordinator sets optionMenuInvalidateHandler.
 */
package feature.dishlist.resources;

import app.basket2.CartModel;

import app.ui.setup.SetupCallbacks;

import app.menu.MenuBadgeBinder;

import app.menu.OnMenuItemSelectedListener;

import ru.t1l.feature.dishlist.DishListActivity;

public abstract class DishListActivityInjector {
    public static void injectDishRepository(DishListActivity dishListActivity,
                                            CartModel dishRepository) {
        dishListActivity.basket = dishRepository;
    }

    public static void injectHelper(DishListActivity dishListActivity, SetupCallbacks helper) {
        dishListActivity.dishesNavigator = helper;
    }

    public static void injectPresenter(DishListActivity dishListActivity,
                                       dagger.android.DispatchingAndroidInjector presenter) {
        dishListActivity.injector = presenter;
    }

    public static void injectRouter(DishListActivity dishListActivity,
                                    OnMenuItemSelectedListener router) {
        dishListActivity.optionMenuHandler = router;
    }

    public static void injectCoordinator(DishListActivity dishListActivity,
                                         MenuBadgeBinder coordinator) {
        dishListActivity.optionMenuInvalidateHandler = coordinator;
    }

}
