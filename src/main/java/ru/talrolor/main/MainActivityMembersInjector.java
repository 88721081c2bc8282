/*
 * Static setters that each assign one package-private field of a MainActivity from a given
 * dependency and do nothing else, so the field names and types here must match those in
 * MainActivity.
 */
package ru.talrolor.main;

import app.basket.BasketActivity2;

import app.basket2.CartModel;

import app.drawer.FragmentOpener;

import nav.NotificationLogger;

import dagger.android.DispatchingAndroidInjector;

import app.menu.OnMenuItemSelectedListener;

import authstore.TokenStore;

import javax.inject.Provider;

/**
 * Abstract and holding only static members; each setter stands alone, so they can be called in any
 * order.
 */
public abstract class MainActivityMembersInjector {

    /**
     * The provider is kept raw; MainActivity casts what get() returns to NavMenuAdapter.
     */
    public static void injectNavAdapterProvider(final ru.talrolor.main.MainActivity instance, final Provider navAdapterProvider) {
        instance.navAdapterProvider = navAdapterProvider;
    }

    /**
     * The raw injector goes into the Object-typed field through an unchecked conversion;
     * androidInjector() returns this field.
     */
    public static void injectEventRouter(final ru.talrolor.main.MainActivity instance, final DispatchingAndroidInjector eventRouter) {
        instance.eventRouter = eventRouter;
    }

    public static void injectCart(final ru.talrolor.main.MainActivity instance, CartModel cart) {
        instance.cart = cart;
    }

    public static void injectFragmentOpener(final ru.talrolor.main.MainActivity instance, final FragmentOpener fragmentOpener) {
        instance.fragmentOpener = fragmentOpener;
    }

    public static void injectNotificationLogger(final ru.talrolor.main.MainActivity instance, final NotificationLogger notificationLogger) {
        instance.notificationLogger = notificationLogger;
    }

    public static void injectBasketHost(ru.talrolor.main.MainActivity instance, BasketActivity2.BasketHost basketHost) {
        instance.basketHost = basketHost;
    }

    public static void injectMenuItemListener(ru.talrolor.main.MainActivity instance, OnMenuItemSelectedListener listener) {
        instance.menuItemListener = listener;
    }

    public static void injectTokenStore(ru.talrolor.main.MainActivity activity, TokenStore tokenStore) {
        activity.tokenStore = tokenStore;
    }
}
