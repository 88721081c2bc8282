package restaurantbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the tablet variant of restaurants_layout (layout-sw600dp). It has the same views as
 * the phone layout, so it binds them the same way.
 */
public class RestaurantsLayoutSw600dpBinding extends RestaurantsLayoutBinding {
    public RestaurantsLayoutSw600dpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
