package ru.t1l.feature.profile.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import invitationui.ProfileInvitationViewModel;
import databinding.ErrorLayoutBinding;
import ru.ollis.R;

/**
 * Binding for profile_invitation: the invitation text, the link with its share and change buttons,
 * and the error panel.
 */
public abstract class ProfileInvitationBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ErrorLayoutBinding errorLayout;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final Button changeButton;

    @Bindable
    protected ProfileInvitationViewModel viewModel;

    protected ProfileInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ErrorLayoutBinding errorLayout, TextView linkText, Button shareButton, Button changeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.errorLayout = errorLayout;
        this.linkText = linkText;
        this.shareButton = shareButton;
        this.changeButton = changeButton;
    }

    public abstract void setViewModel(@Nullable ProfileInvitationViewModel viewModel);

    @Nullable
    public ProfileInvitationViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ProfileInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_invitation, root, attachToRoot);
    }

    @NonNull
    public static ProfileInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_invitation, null, false);
    }
}
