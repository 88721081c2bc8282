/*
 * Sets dependencies into a T1lApplication one field at a time, with each static method writing
 * only the one field for its argument. No method reads another field or checks its argument. They
 * can be called in any order, a null argument is stored as is, and a later call overwrites an
 * earlier value. The class is abstract and holds no state of its own.
 */
package ru.talrolor;

import authstore.TokenStore;
import app.basket2.CartModel;
import cloud.galvenor.mobile_sdk.GalvenorConfiguration;
import config.ConfigRepository;
import app.engineering.EngineeringModeRepository;
import app.analytics2.AnalyticsLogger;
import logging.Logger;
import galvenor.tracking.GalvenorTracker;
import app.phone.PreferencesStore;
import app.push2.PushBuilder;
import app.analytics.FeatureFlags;
import app.analytics.FragmentAnalytics;
import analytics4.UserXTracker;

/**
 * Field injection for {@link T1lApplication}.
 */
public abstract class ApplicationMembersInjector {

	/**
	 * Fields are assigned directly, so they must be visible from this package; T1lApplication is
	 * referenced without an import, so it lives in this package.
	 */
	public static void injectAnalyticProperties(final T1lApplication instance,
	    final FeatureFlags analyticProperties) {
		instance.analyticProperties = analyticProperties;
	}

	public static void injectBasket(final T1lApplication instance, final CartModel basket) {
		instance.basket = basket;
	}

	public static void injectClientConfig(final T1lApplication instance,
	    final ConfigRepository clientConfig) {
		// The clientConfig argument is stored in the configRepository field, whose name differs
		// from the method's name.
		instance.configRepository = clientConfig;
	}

	public static void injectEngineeringModeTask(final T1lApplication instance,
	    final EngineeringModeRepository engineeringModeTask) {
		instance.engineeringModeTask = engineeringModeTask;
	}

	public static void injectExponeaAnalytics(final T1lApplication instance,
	    final AnalyticsLogger exponeaAnalytics) {
		instance.exponeaAnalytics = exponeaAnalytics;
	}

	public static void injectGalvenorAnalytics(final T1lApplication instance,
	    final GalvenorTracker galvenorAnalytics) {
		instance.galvenorAnalytics = galvenorAnalytics;
	}

	public static void injectGalvenorConfiguration(final T1lApplication instance,
	    final GalvenorConfiguration galvenorConfiguration) {
		instance.galvenorConfiguration = galvenorConfiguration;
	}

	/**
	 * StartupCallbacks is not imported, so it resolves to the type of that name in this package.
	 */
	public static void injectMobileServices(final T1lApplication instance,
	    final StartupCallbacks mobileServices) {
		instance.mobileServices = mobileServices;
	}

	public static void injectNotificationSdk(final T1lApplication instance,
	    final PushBuilder notificationSdk) {
		instance.notificationSdk = notificationSdk;
	}

	public static void injectPreferencesHelper(final T1lApplication instance,
	    final PreferencesStore preferencesHelper) {
		instance.preferencesHelper = preferencesHelper;
	}

	public static void injectShowScreenAnalytics(final T1lApplication instance,
	    final FragmentAnalytics showScreenAnalytics) {
		instance.showScreenAnalytics = showScreenAnalytics;
	}

	public static void injectTokenStore(final T1lApplication instance, final TokenStore tokenStore) {
		instance.tokenStore = tokenStore;
	}

	/**
	 * The argument is the nested Tree type of the imported Logger and is stored unchanged.
	 */
	public static void injectTree(final T1lApplication instance, final Logger.Tree tree) {
		instance.tree = tree;
	}

	public static void injectUserXAnalytics(final T1lApplication instance,
	    final UserXTracker userXAnalytics) {
		// Like every other method here, this leaves all fields except userXAnalytics untouched.
		instance.userXAnalytics = userXAnalytics;
	}
}
