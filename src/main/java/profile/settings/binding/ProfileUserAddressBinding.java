/*
 * Holds the two view references of a single address row, an address text and a delete button. Its
 * subclass uses the row item and the removal callback, set through the abstract setters, to fill
 * these views.
 */
package profile.settings.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.ProfileData;

import ru.t1l.feature.profile.settings.ui.SettingsAdapter;

public abstract class ProfileUserAddressBinding extends ViewDataBinding {

  protected ProfileData.BasketItem2 mViewModel;

  protected SettingsAdapter.OnRemoveListener mHandler;

  public final TextView userAddress;

  public final ImageButton buttonDeleteAddress;

  protected ProfileUserAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView userAddress, ImageButton buttonDeleteAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAddress = userAddress;
    this.buttonDeleteAddress = buttonDeleteAddress;
  }

  public abstract void setViewModel(ProfileData.BasketItem2 viewModel);

  /**
   * Supplies the removal callback stored in mHandler for the delete button.
   */
  public abstract void setHandler(SettingsAdapter.OnRemoveListener handler);
}
