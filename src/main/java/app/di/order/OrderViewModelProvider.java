/*
 * Dagger factory that assembles an OrderViewModel from ten providers: an order id, a title and a
 * Boolean, plus services for API calls, the cart, callbacks, error messages, order repeat, error
 * logging and tokens. get() takes one fresh value from every provider on each call and passes them
 * to newInstance. newInstance then reorders them to match OrderViewModel's constructor.
 */
package app.di.order;

import app.basket2.CartModel;

import api.ApiService;

import app.callback.ActionCallbacks;

import app.phone.ErrorLogger;

import app.repeatorder.RepeatOrderUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import authstore.TokenStore;

import ru.t1l.feature.profile.order.ui.OrderViewModel;

public final class OrderViewModelProvider implements Factory<OrderViewModel> {
    private final Provider<ApiService> addressProvider;
    private final Provider<CartModel> basketProvider;
    private final Provider<TokenStore> clockProvider;
    private final Provider<ActionCallbacks> flagProvider;
    private final Provider<RepeatOrderUseCase> handleProvider;
    /**
     * idProvider and profileProvider supply a boxed Long and Boolean. get() unboxes them for
     * newInstance's long and boolean parameters, so a null from either one throws
     * NullPointerException before the view model is built.
     */
    private final Provider<Long> idProvider;
    private final Provider<ErrorMessages> priceProvider;
    private final Provider<Boolean> profileProvider;
    private final Provider<ErrorLogger> regionProvider;
    private final Provider<String> titleProvider;

    public OrderViewModelProvider(Provider<Long> id, Provider<String> title, Provider<ApiService> address, Provider<CartModel> basket, Provider<Boolean> profile, Provider<ActionCallbacks> flag, Provider<ErrorMessages> price, Provider<RepeatOrderUseCase> handle, Provider<ErrorLogger> region, Provider<TokenStore> clock) {
        this.idProvider = id;
        this.titleProvider = title;
        this.addressProvider = address;
        this.basketProvider = basket;
        this.profileProvider = profile;
        this.flagProvider = flag;
        this.priceProvider = price;
        this.handleProvider = handle;
        this.regionProvider = region;
        this.clockProvider = clock;
    }

    @Override
    public OrderViewModel get() {
        return newInstance(this.idProvider.get(), this.titleProvider.get(), this.addressProvider.get(), this.basketProvider.get(), this.profileProvider.get(), this.flagProvider.get(), this.priceProvider.get(), this.handleProvider.get(), this.regionProvider.get(), this.clockProvider.get());
    }

    public static OrderViewModelProvider create(Provider<Long> id, Provider<String> title, Provider<ApiService> address, Provider<CartModel> basket, Provider<Boolean> profile, Provider<ActionCallbacks> flag, Provider<ErrorMessages> price, Provider<RepeatOrderUseCase> handle, Provider<ErrorLogger> region, Provider<TokenStore> clock) {
        return new OrderViewModelProvider(id, title, address, basket, profile, flag, price, handle, region, clock);
    }

    /**
     * newInstance's parameter order differs from the constructor's: handle moves from eighth to
     * sixth, region from ninth to eighth and flag from sixth to ninth, while price stays seventh.
     * For example, the RepeatOrderUseCase passed eighth here lands in the constructor's sixth
     * slot. Keep both lists in step when either side changes.
     */
    public static OrderViewModel newInstance(long id, String title, ApiService address, CartModel basket, boolean profile, ActionCallbacks flag, ErrorMessages price, RepeatOrderUseCase handle, ErrorLogger region, TokenStore clock) {
        return new OrderViewModel(id, title, address, basket, profile, handle, price, region, flag, clock);
    }
}
