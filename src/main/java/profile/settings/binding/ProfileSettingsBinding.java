/*
 * Holds the typed view references of the profile settings layout, along with the view model and
 * click listener variables that the binding subclass reads. The subclass maps the inflated views
 * once, hands them to this constructor already cast, and these final fields never change
 * afterwards. Screen state flows in through setViewModel. The subclass then pushes profile values,
 * visibilities and enabled states into these views on each binding pass.
 */
package profile.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

import databinding.ErrorLayoutBinding;

import ru.t1l.feature.profile.settings.ui.SettingsViewModel;

public abstract class ProfileSettingsBinding extends ViewDataBinding {

  /**
   * Read by the subclass's binding pass and by its click and refresh callbacks; the subclass's
   * setViewModel writes it.
   */
  protected SettingsViewModel mViewModel;

  protected View.OnClickListener mClickListener;

  /**
   * Visible when the profile has saved or deleted addresses, and gone when both lists are null or
   * empty.
   */
  public final Group userDeletedAddressGroup;

  public final TextView titleTextView;

  public final TextInputLayout inputLayoutBirthday;

  public final AppCompatImageView imageClearPhone;

  /**
   * Enabled only while the profile has no birthday date; it shows a hint string when the birthday
   * text is null or empty.
   */
  public final AppCompatEditText editViewBirthday;

  public final TextView userNameTextView;

  public final ConstraintLayout layoutSettings;

  /**
   * Shows a string resource formatted with the profile's discount value, and its selected state
   * follows getBirthdayNear.
   */
  public final TextView userPhoneTextView;

  public final AppCompatEditText inputViewNickname;

  public final TextInputLayout inputLayoutEmail;

  /**
   * Included layout binding whose root is shown only while the screen state reports an error.
   */
  public final ErrorLayoutBinding userErrorRoot;

  public final ImageView image_settings_user;

  public final AppCompatEditText inputViewEmail;

  public final AppCompatImageView imageClearBirthday;

  public final TextInputLayout inputLayoutNickname;

  public final AppCompatEditText inputViewPhone;

  public final AppCompatImageView imageClearName;

  public final TextInputLayout inputLayoutPhone;

  /**
   * A click here calls save on the bound view model, if one is set.
   */
  public final AppCompatButton buttonSave;

  public final NestedScrollView scrollView;

  /**
   * Its spinner follows the state's loading flag, and a pull calls loadProfile on the view model.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final LinearLayout layoutFooter;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, which is four in the
   * implementation; all views arrive already mapped and cast.
   */
  protected ProfileSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group userDeletedAddressGroup, TextView titleTextView,
      TextInputLayout inputLayoutBirthday, AppCompatImageView imageClearPhone,
      AppCompatEditText editViewBirthday, TextView userNameTextView,
      ConstraintLayout layoutSettings, TextView userPhoneTextView,
      AppCompatEditText inputViewNickname, TextInputLayout inputLayoutEmail,
      ErrorLayoutBinding userErrorRoot, ImageView image_settings_user,
      AppCompatEditText inputViewEmail, AppCompatImageView imageClearBirthday,
      TextInputLayout inputLayoutNickname, AppCompatEditText inputViewPhone,
      AppCompatImageView imageClearName, TextInputLayout inputLayoutPhone,
      AppCompatButton buttonSave, NestedScrollView scrollView,
      SwipeRefreshLayout swipeRefresh, LinearLayout layoutFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userDeletedAddressGroup = userDeletedAddressGroup;
    this.titleTextView = titleTextView;
    this.inputLayoutBirthday = inputLayoutBirthday;
    this.imageClearPhone = imageClearPhone;
    this.editViewBirthday = editViewBirthday;
    this.userNameTextView = userNameTextView;
    this.layoutSettings = layoutSettings;
    this.userPhoneTextView = userPhoneTextView;
    this.inputViewNickname = inputViewNickname;
    this.inputLayoutEmail = inputLayoutEmail;
    this.userErrorRoot = userErrorRoot;
    this.image_settings_user = image_settings_user;
    this.inputViewEmail = inputViewEmail;
    this.imageClearBirthday = imageClearBirthday;
    this.inputLayoutNickname = inputLayoutNickname;
    this.inputViewPhone = inputViewPhone;
    this.imageClearName = imageClearName;
    this.inputLayoutPhone = inputLayoutPhone;
    this.buttonSave = buttonSave;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.layoutFooter = layoutFooter;
  }

  /**
   * The implementation registers the model for change tracking, marks its dirty bit and schedules
   * a rebind.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);
}
