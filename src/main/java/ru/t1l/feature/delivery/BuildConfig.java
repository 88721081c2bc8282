package ru.t1l.feature.delivery;

/**
 * Build constants of the delivery module: the app's product flavor.
 */
public final class BuildConfig {
    public static final String FLAVOR = "ollis";

    private BuildConfig() {
    }
}
