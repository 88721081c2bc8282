package ru.t1l.feature.profile.changeinvitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.profile2.ProfileViewModel;
import ru.ollis.R;

/**
 * Binding for profile_change_invitation_layout: the screen that changes an invitation.
 */
public abstract class ProfileChangeInvitationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final Button saveButton;

    @Bindable
    protected ProfileViewModel viewModel;

    protected ProfileChangeInvitationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, EditText inputText, Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.inputText = inputText;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ProfileChangeInvitationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_change_invitation_layout, root, attachToRoot);
    }

    @NonNull
    public static ProfileChangeInvitationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_change_invitation_layout, null, false);
    }
}
