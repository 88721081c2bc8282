/*
 * Hands out a fresh ResponseChecker on each get() or createHolder() call, while the factory itself
 * is one shared instance created lazily by the nested Holder class.
 */
package app.network;

import dagger.internal.Factory;

public final class ComponentFactory implements Factory {
    public static ComponentFactory getInstance() {
        return Holder.getInstance();
    }

    public static ResponseChecker createHolder() {
        return new ResponseChecker();
    }

    @Override
    public ResponseChecker get() {
        return createHolder();
    }

    private static abstract class Holder {
        private static final ComponentFactory INSTANCE = new ComponentFactory();

        static ComponentFactory getInstance() {
            return INSTANCE;
        }
    }
}
