package basket;

import kotlin.coroutines.Continuation;

import ru.t1l.feature.basket.checkout.domen.model.BasketData;
import ru.t1l.feature.basket.checkout.domen.model.BasketModel;

/**
 * Every method takes its continuation last; callers are promised only an Object result.
 */
public interface BasketCheckoutRepository {
  Object applyPromo(String code, String token, Continuation continuation);
  Object clearBasket(Continuation continuation);
  Object fetchBasket(Continuation continuation);
  Object removeItem(String code, Continuation continuation);
  Object submitOrder(BasketModel data, boolean remember, String text, Continuation continuation);
  Object updateBasket(BasketData data, Continuation continuation);
  Object validateBasket(BasketData data, Continuation continuation);
}
