/*
 * Binds the profile settings screen to a SettingsViewModel. It observes the view model, its state
 * LiveData and the profile inside that state, and records each change as a bit in mDirtyFlags. On
 * the next pass it recomputes only the view values whose bits are set. Changes arrive through
 * onFieldChange and setViewModel, which set bits and request a rebind. executeBindings snapshots
 * and clears the bits, reads the state, writes texts, visibilities and enabled states, then runs
 * the two included bindings. Save clicks and pull-to-refresh go back to the view model through
 * onClick and onRefresh.
 */
package profile.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.menu.ErrorLayoutIds;

import databinding.BindingAdaptersKt;
import databinding.ErrorLayoutBinding;

import listeners.ClickListener;
import listeners.RefreshListener;

import app.profile.CustomerProfile;

import profilesettings.BR;
import profilesettings.Ids;
import profilesettings.Layouts;
import profilesettings.Strings;

import app.refresh.SwipeRefreshUtils;

import ru.t1l.feature.profile.settings.ui.SettingsModel;
import ru.t1l.feature.profile.settings.ui.SettingsViewModel;

import java.util.Date;
import java.util.List;

public class ProfileSettingsBindingImpl extends ProfileSettingsBinding implements ClickListener.ClickHandler, RefreshListener.RefreshHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 24 binding slots in all; the root (slot 0) includes error_layout bound in slot 13,
    // and the footer (slot 7) includes profile_user_address bound in slot 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(0,
            new String[] {"error_layout"},
            new int[] {13},
            new int[] {ErrorLayoutIds.error_layout});
    sIncludes.setIncludes(7,
            new String[] {"profile_user_address"},
            new int[] {12},
            new int[] {Layouts.profile_user_address});
    // Views with an id but no binding expression are mapped by id to slots 14 through 23.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(Ids.scrollView, 14);
    sViewsWithIds.put(Ids.imageClearBirthday, 15);
    sViewsWithIds.put(Ids.inputLayoutNickname, 16);
    sViewsWithIds.put(Ids.imageClearPhone, 17);
    sViewsWithIds.put(Ids.inputLayoutBirthday, 18);
    sViewsWithIds.put(Ids.imageClearName, 19);
    sViewsWithIds.put(Ids.inputLayoutPhone, 20);
    sViewsWithIds.put(Ids.inputLayoutEmail, 21);
    sViewsWithIds.put(Ids.image_settings_user, 22);
    sViewsWithIds.put(Ids.titleTextView, 23);
  }
  // views
  private final RelativeLayout mboundView0;
  /**
   * Included address binding, registered as a contained binding so invalidation, pending checks
   * and the lifecycle owner are forwarded to it.
   */
  private final ProfileUserAddressBinding mboundView7;
  // listeners
  private final View.OnClickListener mCallback8;
  /**
   * mCallback7 is a refresh callback with id 1 and mCallback8 a click callback with id 2; each
   * kind has a single listener, so the handlers below ignore the id.
   */
  private final SwipeRefreshLayout.OnRefreshListener mCallback7;

  public ProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated view tree once and fills a 24-slot array indexed as sIncludes
    // and sViewsWithIds declare.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields are tracked: 0 the state LiveData, 1 an ErrorLayoutBinding, 2 the profile
    // and 3 the view model, matching the cases in onFieldChange.
    super(bindingComponent, root, 4
      , (Group) bindings[11]
      , (TextView) bindings[23]
      , (TextInputLayout) bindings[18]
      , (AppCompatImageView) bindings[17]
      , (AppCompatEditText) bindings[4]
      , (TextView) bindings[10]
      , (ConstraintLayout) bindings[2]
      , (TextView) bindings[9]
      , (AppCompatEditText) bindings[6]
      , (TextInputLayout) bindings[21]
      , (ErrorLayoutBinding) bindings[13]
      , (ImageView) bindings[22]
      , (AppCompatEditText) bindings[3]
      , (AppCompatImageView) bindings[15]
      , (TextInputLayout) bindings[16]
      , (AppCompatEditText) bindings[5]
      , (AppCompatImageView) bindings[19]
      , (TextInputLayout) bindings[20]
      , (AppCompatButton) bindings[8]
      , (NestedScrollView) bindings[14]
      , (SwipeRefreshLayout) bindings[1]
      , (LinearLayout) bindings[7]
      );
    // mapBindings has already located these views, so their tags are cleared.
    this.userDeletedAddressGroup.setTag(null);
    this.editViewBirthday.setTag(null);
    this.userNameTextView.setTag(null);
    this.layoutSettings.setTag(null);
    this.userPhoneTextView.setTag(null);
    this.inputViewNickname.setTag(null);
    setContainedBinding(this.userErrorRoot);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (ProfileUserAddressBinding) bindings[12];
    setContainedBinding(this.mboundView7);
    this.inputViewEmail.setTag(null);
    this.inputViewPhone.setTag(null);
    this.buttonSave.setTag(null);
    this.swipeRefresh.setTag(null);
    this.layoutFooter.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    this.mCallback8 = new ClickListener(this, 2);
    this.mCallback7 = new RefreshListener(this, 1);
    // Schedules the first full pass. The field initializer set mDirtyFlags to all ones after super
    // returned, and this call replaces that value with 0x80.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is the full-refresh bit: each of the masks 0xed, 0x89, 0xcd, 0x8d, 0xad and 0x80
        // contains it, so every value is recomputed and the listeners are attached.
        mDirtyFlags = 0x80L;
    }
    // The included bindings keep their own flags, so they must be invalidated separately.
    mboundView7.invalidateAll();
    userErrorRoot.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's bits first, then each included binding, and returns at the first one
    // that has work pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView7.hasPendingBindings()) {
        return true;
    }
    if (userErrorRoot.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, telling the caller this layout has no such variable.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passed down so LiveData observed inside the included layouts follows the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView7.setLifecycleOwner(lifecycleOwner);
    userErrorRoot.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot of the changed object; an unknown slot returns false,
    // meaning no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelData((LiveData<SettingsModel>) object, fieldId);
      case 1 :
        return onChangeUserAddress((ErrorLayoutBinding) object, fieldId);
      case 2 :
        return onChangeProfileData((CustomerProfile) object, fieldId);
      case 3 :
        return onChangeViewModel((SettingsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelData(LiveData<SettingsModel> ViewModelData, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1; any other field id on the LiveData is
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUserAddress(ErrorLayoutBinding UserAddress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileData(CustomerProfile ProfileData, int fieldId) {
    // The profile uses three bits: 0x4 for any change, 0x20 for birthdayStr alone and 0x40 for
    // semFriends alone, so those single-property notifications refresh only the birthday text or
    // the selected states.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.birthdayStr) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.semFriends) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingsViewModel viewModel = mViewModel;
    List userAddresses = null;
    boolean viewModelDataValueProgressVisible;
    int userErrorRootVisibility;
    CustomerProfile profileDataValue;
    boolean profileDataValueSemFriends;
    String userPhoneText;
    boolean profileDataValueBirthdayNull;
    int layoutSettingsVisibility;
    boolean hasDeletedAddresses;
    String profileDataValueBirthdayStr;
    boolean profileDataValueBirthdayStrEmpty;
    String profileDataValueName;
    String profileDataValueEmail;
    String profileDataValuePhone;

    // 0xed combines 0x1, 0x4, 0x8, 0x20, 0x40 and 0x80, so any tracked change reads the state;
    // with no bit set, every value falls to a default and nothing below is written.
    if ((dirtyFlags & 0xedL) != 0) {
        // read viewModel.data
        LiveData<SettingsModel> viewModelData = viewModel != null ? viewModel.getState() : null;
        // Observes the current LiveData in slot 0, replacing any earlier registration, so a new
        // value reaches onFieldChange with id 0.
        updateLiveDataRegistration(0, viewModelData);
        // read viewModel.data.getValue()
        SettingsModel viewModelDataValue = viewModelData != null ? viewModelData.getValue() : null;

        // 0x89 is 0x1 | 0x8 | 0x80, since loading and error depend only on the state value and not
        // on profile property changes.
        if ((dirtyFlags & 0x89L) != 0) {
            boolean viewModelDataValueHasError;
            if (viewModelDataValue != null) {
                viewModelDataValueProgressVisible = viewModelDataValue.getLoading();
                viewModelDataValueHasError = viewModelDataValue.getError();
            }
            else {
                viewModelDataValueProgressVisible = false;
                viewModelDataValueHasError = false;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModelDataValueHasError) {
                        // Bits above 0x80 exist only in this local copy and record which branch
                        // was taken; they never reach mDirtyFlags.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the error layout appears only while
            // getError is true.
            userErrorRootVisibility = viewModelDataValueHasError ? 0 : 8;
        }
        else {
            // These are only placeholders: they are written to views solely under mask 0x89, which
            // is unset on this path.
            viewModelDataValueProgressVisible = false;
            userErrorRootVisibility = 0;
        }

        // read viewModel.data.getValue().profile
        profileDataValue = viewModelDataValue != null ? viewModelDataValue.getUserModel() : null;
        // Observing the profile in slot 2 lets its birthdayStr and semFriends notifications reach
        // onChangeProfileData.
        updateRegistration(2, profileDataValue);

        // 0xcd adds semFriends' bit 0x40 to the profile, view model, state and full-refresh bits;
        // a null profile gives false.
        if ((dirtyFlags & 0xcdL) != 0 && profileDataValue != null) {
            profileDataValueSemFriends = profileDataValue.getBirthdayNear();
        }
        else {
            profileDataValueSemFriends = false;
        }

        // 0x8d leaves out 0x20 and 0x40, so the texts and visibilities below are recomputed only
        // for whole-object changes, never for a single-property notification.
        if ((dirtyFlags & 0x8dL) != 0) {
            String profileDataValueEmailCode;
            Date profileDataValueBirthdayDate;
            List deletedAddresses;
            if (profileDataValue != null) {
                profileDataValueName = profileDataValue.getName();
                profileDataValueEmail = profileDataValue.getNote();
                profileDataValuePhone = profileDataValue.getPhone();
                profileDataValueEmailCode = profileDataValue.getDiscount();
                profileDataValueBirthdayDate = profileDataValue.getBirthday();
                deletedAddresses = profileDataValue.getDeletedAddresses();
            }
            else {
                profileDataValueName = null;
                profileDataValueEmail = null;
                profileDataValuePhone = null;
                profileDataValueEmailCode = null;
                profileDataValueBirthdayDate = null;
                deletedAddresses = null;
            }
            boolean profileDataValueNotNull = profileDataValue != null;
            if ((dirtyFlags & 0x8dL) != 0) {
                if (profileDataValueNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Formats the resource string with getDiscount's value; a null profile passes null as
            // the argument.
            userPhoneText = userPhoneTextView.getResources().getString(Strings.android_string_default_credit, profileDataValueEmailCode);
            profileDataValueBirthdayNull = profileDataValueBirthdayDate == null;
            // 4 is View.INVISIBLE: the settings layout keeps its space but is hidden while there
            // is no profile.
            layoutSettingsVisibility = profileDataValueNotNull ? 0 : 4;
            // A null list counts as size 0, so a null list and an empty list both give false.
            hasDeletedAddresses = (deletedAddresses != null ? deletedAddresses.size() : 0) > 0;
            if ((dirtyFlags & 0x8dL) != 0) {
                if (hasDeletedAddresses) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            userPhoneText = null;
            profileDataValueName = null;
            profileDataValueEmail = null;
            profileDataValuePhone = null;
            profileDataValueBirthdayNull = false;
            layoutSettingsVisibility = 0;
            hasDeletedAddresses = false;
        }

        if ((dirtyFlags & 0xadL) != 0) {
            // read viewModel.data.getValue().profile.birthdayStr
            profileDataValueBirthdayStr = profileDataValue != null ? profileDataValue.getBirthdayText() : null;
            // A null string counts as length 0, so null and empty both select the hint text below.
            profileDataValueBirthdayStrEmpty = (profileDataValueBirthdayStr != null ? profileDataValueBirthdayStr.length() : 0) == 0;
            if ((dirtyFlags & 0xadL) != 0) {
                if (profileDataValueBirthdayStrEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            profileDataValueBirthdayStr = null;
            profileDataValueBirthdayStrEmpty = false;
        }
    }
    else {
        profileDataValue = null;
        profileDataValueName = null;
        userPhoneText = null;
        profileDataValueEmail = null;
        profileDataValueBirthdayStr = null;
        profileDataValuePhone = null;
        viewModelDataValueProgressVisible = false;
        userErrorRootVisibility = 0;
        profileDataValueBirthdayNull = false;
        profileDataValueSemFriends = false;
        layoutSettingsVisibility = 0;
        hasDeletedAddresses = false;
        profileDataValueBirthdayStrEmpty = false;
    }

    // an empty birthday shows the hint text instead
    String editViewBirthdayText = (dirtyFlags & 0xadL) != 0
        ? (profileDataValueBirthdayStrEmpty ? editViewBirthday.getResources().getString(Strings.string_profile_hint) : profileDataValueBirthdayStr)
        : null;

    boolean hasAddresses;
    // Bit 0x10000 was set above only when there are no deleted addresses, so the address list is
    // read only then; for example, two deleted addresses skip this read and rely on the forced
    // true below.
    if ((dirtyFlags & 0x10000L) != 0) {
        if (profileDataValue != null) {
            userAddresses = profileDataValue.getAddresses();
        }
        hasAddresses = (userAddresses != null ? userAddresses.size() : 0) > 0;
    }
    else {
        hasAddresses = false;
    }

    int userDeletedAddressGroupVisibility;
    if ((dirtyFlags & 0x8dL) != 0) {
        if (hasDeletedAddresses) {
            // A deleted address on its own is enough to show the address group.
            hasAddresses = true;
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            if (hasAddresses) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // The group is visible (0) when either list is non-empty and gone (8) when both are null
        // or empty.
        userDeletedAddressGroupVisibility = hasAddresses ? 0 : 8;
    }
    else {
        userDeletedAddressGroupVisibility = 0;
    }

    // batch finished
    if ((dirtyFlags & 0x8dL) != 0) {
        this.userDeletedAddressGroup.setVisibility(userDeletedAddressGroupVisibility);
        // The field is enabled only when getBirthday is null, so a stored birthday locks it.
        this.editViewBirthday.setEnabled(profileDataValueBirthdayNull);
        this.layoutSettings.setVisibility(layoutSettingsVisibility);
        TextViewBindingAdapter.setText(this.userPhoneTextView, userPhoneText);
        TextViewBindingAdapter.setText(this.inputViewNickname, profileDataValueName);
        TextViewBindingAdapter.setText(this.inputViewEmail, profileDataValueEmail);
        TextViewBindingAdapter.setText(this.inputViewPhone, profileDataValuePhone);
    }
    // 0xad adds birthdayStr's 0x20; a birthdayStr-only change (0x20) fails the 0x8d, 0xcd and 0x89
    // checks and rewrites just this text.
    if ((dirtyFlags & 0xadL) != 0) {
        TextViewBindingAdapter.setText(this.editViewBirthday, editViewBirthdayText);
    }
    if ((dirtyFlags & 0xcdL) != 0) {
        // The name and phone views both take their selected state from getBirthdayNear, which is
        // reapplied on a semFriends notification (0x40).
        BindingAdaptersKt.setSelectedState(this.userNameTextView, profileDataValueSemFriends);
        BindingAdaptersKt.setSelectedState(this.userPhoneTextView, profileDataValueSemFriends);
    }
    if ((dirtyFlags & 0x89L) != 0) {
        this.userErrorRoot.getRoot().setVisibility(userErrorRootVisibility);
        // The spinner follows getLoading, and a null state stops it.
        SwipeRefreshUtils.setRefreshing(this.swipeRefresh, viewModelDataValueProgressVisible);
    }
    // Only the full-refresh bit attaches the listeners, so they are set on the first pass and
    // after any later invalidateAll, not on every data change.
    if ((dirtyFlags & 0x80L) != 0) {
        this.buttonSave.setOnClickListener(mCallback8);
        SwipeRefreshUtils.setRefreshListener(this.swipeRefresh, mCallback7);
    }
    // The included bindings run their own pending work after this binding's views are written.
    executeBindingsOn(mboundView7);
    executeBindingsOn(userErrorRoot);
  }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // The view model is read once; a click before any view model is bound does nothing.
        SettingsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.save();
        }
    }
    @Override
    public final void onRefresh(int callbackId) {
        // Pull-to-refresh reloads through loadProfile, and is likewise skipped while no view model
        // is bound.
        SettingsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadProfile();
        }
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        // Registers the new model in slot 3, replacing any previous one. It sets bit 0x8 so the
        // next pass recomputes everything that depends on it, notifies observers of the viewModel
        // property, then schedules that pass.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // dirty flag: each bit marks a binding expression that must be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
