package basket;

import eb.d_2;

import ru.t1l.feature.basket.checkout.domen.model.BasketData;
import ru.t1l.feature.basket.checkout.domen.model.BasketModel;

/**
 * Every method takes its continuation last; callers are promised only an Object result.
 */
public interface BasketCheckoutRepository {
  Object applyPromo(String code, String token, d_2 continuation);
  Object clearBasket(d_2 continuation);
  Object fetchBasket(d_2 continuation);
  Object removeItem(String code, d_2 continuation);
  Object submitOrder(BasketModel data, boolean remember, String text, d_2 continuation);
  Object updateBasket(BasketData data, d_2 continuation);
  Object validateBasket(BasketData data, d_2 continuation);
}
