/*
 * Dagger factory that builds a new PaymentInfoSourceImpl from the Converter its provider returns.
 * get calls the provider on each call, and the static wrap builds an instance from a Converter
 * directly.
 */
package app.factory;

import app.mapping.Converter;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory {
	private final Provider<Converter> provider;

	public ServiceFactory(final Provider<Converter> provider) {
		this.provider = provider;
	}

	public static ServiceFactory create(final Provider<Converter> provider) {
		return new ServiceFactory(provider);
	}

	public static PaymentInfoSourceImpl wrap(final Converter converter) {
		return new PaymentInfoSourceImpl(converter);
	}

	@Override
	public PaymentInfoSourceImpl get() {
		return wrap((Converter) this.provider.get());
	}
}
