/*
 * Dagger factory for MapKitInitializer whose own instance is a lazily created singleton: the
 * nested holder class builds it on the first getInstance call. get() still creates a new
 * MapKitInitializer on every call.
 */
package ru.talrolor;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<MapKitInitializer> {

    public static SingletonProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static MapKitInitializer newInstance() {
        return new MapKitInitializer();
    }

    @Override
    public MapKitInitializer get() {
        return newInstance();
    }

    private abstract static class SingletonHolder {
        private static final SingletonProvider instance = new SingletonProvider();

        static SingletonProvider getInstance() {
            return instance;
        }
    }
}
