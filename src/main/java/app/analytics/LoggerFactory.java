/*
 * Dagger factory with a single dependency. Each get() resolves the GalvenorTracker provider at
 * call time and passes the tracker to newInstance.
 */
package app.analytics;

import javax.inject.Provider;

import galvenor.tracking.GalvenorTracker;
import dagger.internal.Factory;

/**
 * Supplies a new GalvenorEventSink per get(), around the provided GalvenorTracker.
 */
public final class LoggerFactory implements Factory {
    private final Provider<GalvenorTracker> storageProvider;

    public LoggerFactory(Provider<GalvenorTracker> provider) {
        this.storageProvider = provider;
    }

    public static LoggerFactory create(Provider<GalvenorTracker> provider) {
        return new LoggerFactory(provider);
    }

    /**
     * Builds the sink directly from a tracker that is already resolved, without a Provider.
     */
    public static GalvenorEventSink newInstance(GalvenorTracker galvenorTracker) {
        return new GalvenorEventSink(galvenorTracker);
    }

    @Override
    public GalvenorEventSink get() {
        return newInstance(this.storageProvider.get());
    }
}
