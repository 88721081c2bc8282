/*
 * Builds AppMetricaAnalytics from three providers. Each get call pulls a fresh value from every
 * provider and constructs a new instance, so this factory caches nothing.
 */
package ru.talrolor.analytics.appmetrica;

import android.content.Context;

import app.basket2.CartModel;
import app.analytics.FeatureFlags;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppMetricaAnalyticsFactory implements Factory {

	private final Provider contextProvider;
	private final Provider configProvider;
	private final Provider idProvider;

	public AppMetricaAnalyticsFactory(Provider contextProvider, Provider configProvider,
	    Provider idProvider) {
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
		this.idProvider = idProvider;
	}

	@Override
	public AppMetricaAnalytics get() {
		// Provider order matters: the first must supply a Context, the second a CartModel and the
		// third a FeatureFlags, or the casts throw ClassCastException.
		return newInstance((Context) this.contextProvider.get(),
		    (CartModel) this.configProvider.get(), (FeatureFlags) this.idProvider.get());
	}

	public static AppMetricaAnalyticsFactory create(Provider contextProvider,
	    Provider configProvider, Provider idProvider) {
		return new AppMetricaAnalyticsFactory(contextProvider, configProvider, idProvider);
	}

	/**
	 * Lets callers that already hold the three values build the object without going through
	 * providers.
	 */
	public static AppMetricaAnalytics newInstance(Context context, CartModel config,
	    FeatureFlags id) {
		return new AppMetricaAnalytics(context, config, id);
	}
}
