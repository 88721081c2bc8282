package app.menu.data;

import app.data.region.Shop;

import kotlin.coroutines.Continuation;

public interface MenuProvider {
    abstract class MenuProviderDefaults {
        /**
         * Bit 0 of i set means shop was omitted and is passed as null; a non-null obj always
         * throws.
         */
        public static Object getMenuWithDefaults(MenuProvider receiver, Shop shop, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMenu");
            }
            if ((i & 1) != 0) {
                shop = null;
            }
            return receiver.getMenu(shop, continuation);
        }
    }

    Object getMenu(Shop shop, Continuation continuation);
}
