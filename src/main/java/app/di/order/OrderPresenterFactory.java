/*
 * Dagger factory for ErrorMessages, built from three untyped providers. Unlike the other factories
 * here, get() passes the Provider objects themselves to newInstance rather than values taken from
 * them, so nothing is fetched when get() runs. The constructor, create and newInstance all take
 * handle, args and dispatcher in that order, and ErrorMessages receives them in the same order.
 */
package app.di.order;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderPresenterFactory implements Factory<ErrorMessages> {
    private final Provider argsProvider;
    private final Provider dispatcherProvider;
    private final Provider handleProvider;

    public OrderPresenterFactory(Provider handle, Provider args, Provider dispatcher) {
        this.handleProvider = handle;
        this.argsProvider = args;
        this.dispatcherProvider = dispatcher;
    }

    @Override
    public ErrorMessages get() {
        return newInstance(this.handleProvider, this.argsProvider, this.dispatcherProvider);
    }

    public static OrderPresenterFactory create(Provider handle, Provider args, Provider dispatcher) {
        return new OrderPresenterFactory(handle, args, dispatcher);
    }

    public static ErrorMessages newInstance(Provider handle, Provider args, Provider dispatcher) {
        return new ErrorMessages(handle, args, dispatcher);
    }
}
