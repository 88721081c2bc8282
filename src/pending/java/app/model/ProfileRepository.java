package app.model;

import eb.d_2;
import ru.t1l.feature.basket.checkout.domen.model.Address;
import app.flow.f_2;

public interface ProfileRepository {
    Object fetchByEmail(String str, d_2 continuation);

    Object fetchProfile(d_2 continuation);

    Object logout(d_2 continuation);

    /**
     * This is the only member without a continuation parameter; it returns f_2 directly.
     */
    f_2 observeProfile();

    Object refresh(d_2 continuation);

    Object saveAddress(Address.UserAddress address, d_2 continuation);

    Object updatePhone(String str, d_2 continuation);
}
