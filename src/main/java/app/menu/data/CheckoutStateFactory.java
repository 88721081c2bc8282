/*
 * A stateless Dagger factory for BannerRotator: a single factory instance is held in a holder
 * class that loads lazily, while get() builds a new BannerRotator on each call.
 */
package app.menu.data;

import dagger.internal.Factory;

public final class CheckoutStateFactory implements Factory {
    private abstract static class SingletonHolder {
        private static final CheckoutStateFactory INSTANCE = new CheckoutStateFactory();

        static CheckoutStateFactory getInstance() {
            return INSTANCE;
        }
    }

    public static CheckoutStateFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static BannerRotator createState() {
        return new BannerRotator();
    }

    @Override
    public BannerRotator get() {
        return createState();
    }
}
