/*
 * Supplies CartAnalytics objects for Dagger: get() pulls a Context from the injected provider and
 * passes it to the CartAnalytics constructor.
 */
package app.analytics3;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final
class AnalyticsTrackerFactory implements Factory<CartAnalytics>
{
    private final Provider<Context> contextProvider;

    public
    AnalyticsTrackerFactory(Provider<Context> contextProvider) { this.contextProvider = contextProvider; }

    public static
    AnalyticsTrackerFactory create(Provider<Context> contextProvider)
    {
        return new AnalyticsTrackerFactory(contextProvider);
    }

    /**
     * Static entry point that component code can call directly; it builds a new instance on every
     * call, so nothing is cached here.
     */
    public static
    CartAnalytics provideAnalyticsTracker(Context context) { return new CartAnalytics(context); }

    @Override
    public
    CartAnalytics get()
    {
        // The context is fetched from the provider on each get() call, not once at construction.
        return provideAnalyticsTracker(contextProvider.get());
    }
}
