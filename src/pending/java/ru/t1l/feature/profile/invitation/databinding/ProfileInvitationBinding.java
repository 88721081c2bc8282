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
import checkout.CheckoutViewModel;
import databinding.ErrorLayoutBinding;
import ru.ollis.R;

/**
 * Binding for profile_invitation: the invitation text and the error panel.
 */
public abstract class ProfileInvitationBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ErrorLayoutBinding errorLayout;

    @Bindable
    protected CheckoutViewModel viewModel;

    protected ProfileInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ErrorLayoutBinding errorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.errorLayout = errorLayout;
    }

    public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

    @Nullable
    public CheckoutViewModel getViewModel() {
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
