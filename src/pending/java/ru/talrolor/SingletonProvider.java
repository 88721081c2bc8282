package ru.talrolor;

import p9.c;

/**
 * The factory is shared, but get() still creates a new MapKitInitializer on every call.
 */
public final class SingletonProvider implements c<MapKitInitializer> {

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

    /**
     * The holder delays creating the instance until the first getInstance call, and JVM class
     * initialization runs it once even under concurrent first calls.
     */
    private abstract static class SingletonHolder {
        private static final SingletonProvider instance = new SingletonProvider();

        static SingletonProvider getInstance() {
            return instance;
        }
    }
}
