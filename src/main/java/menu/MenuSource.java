package menu;

import app.data.region.Shop;

public interface MenuSource {
    Object getMenu(Shop shop, kotlin.coroutines.Continuation continuation);

    abstract class MenuSourceDefaults {
        /**
         * Bit 0 of mask means shop was omitted and is passed as null. A non-null handler always
         * throws.
         */
        public static Object getMenu(MenuSource source, Shop shop, kotlin.coroutines.Continuation continuation, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    shop = null;
                }

                return source.getMenu(shop, continuation);
            } else {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMenu");
            }
        }
    }
}
