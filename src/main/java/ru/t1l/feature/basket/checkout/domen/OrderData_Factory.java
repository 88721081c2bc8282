/*
 * Dagger factory that creates a new OrderData on every get(). It passes in the Boolean provider
 * itself and an OrderDataStorage taken from its provider at that moment.
 */
package ru.t1l.feature.basket.checkout.domen;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderData_Factory implements Factory {
    private final Provider<Boolean> _isSberPayAvailableProvider;
    private final Provider<OrderDataStorage> orderDataStorageProvider;

    public OrderData_Factory(
            Provider<Boolean> _isSberPayAvailableProvider,
            Provider<OrderDataStorage> orderDataStorageProvider) {
        this._isSberPayAvailableProvider = _isSberPayAvailableProvider;
        this.orderDataStorageProvider = orderDataStorageProvider;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static OrderData_Factory create(
            Provider<Boolean> _isSberPayAvailableProvider,
            Provider<OrderDataStorage> orderDataStorageProvider) {
        return new OrderData_Factory(_isSberPayAvailableProvider, orderDataStorageProvider);
    }

    /**
     * Builds OrderData from a storage instance the caller already holds, bypassing the storage
     * provider.
     */
    public static OrderData newInstance(
            Provider<Boolean> _isSberPayAvailableProvider, OrderDataStorage orderDataStorage) {
        return new OrderData(_isSberPayAvailableProvider, orderDataStorage);
    }

    /**
     * Only storage is resolved here; the Boolean provider reaches OrderData unresolved, so its
     * value is read whenever OrderData asks for it.
     */
    @Override
    public OrderData get() {
        return newInstance(_isSberPayAvailableProvider, orderDataStorageProvider.get());
    }
}
