package app.model;

import kotlin.coroutines.Continuation;
import ru.t1l.feature.basket.checkout.domen.model.Address;
import kotlinx.coroutines.flow.StateFlow;

public interface ProfileRepository {
    Object fetchByEmail(String str, Continuation continuation);

    Object fetchProfile(Continuation continuation);

    Object logout(Continuation continuation);

    /**
     * This is the only member without a continuation parameter; it returns StateFlow directly.
     */
    StateFlow observeProfile();

    Object refresh(Continuation continuation);

    Object saveAddress(Address.UserAddress address, Continuation continuation);

    Object updatePhone(String str, Continuation continuation);
}
