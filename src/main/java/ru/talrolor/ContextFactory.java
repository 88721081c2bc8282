/*
 * Dagger factory for FirebaseServices. get() takes a Context from its provider on each call and
 * builds a new FirebaseServices around it, while create and newInstance offer static entry points
 * that need no factory instance.
 */
package ru.talrolor;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<FirebaseServices> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public FirebaseServices get() {
        return newInstance(this.contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> context) {
        return new ContextFactory(context);
    }

    public static FirebaseServices newInstance(Context context) {
        return new FirebaseServices(context);
    }
}
