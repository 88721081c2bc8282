package ru.t1l.feature.profile.invitation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import android.widget.Button;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import app.state2.LoadState;
import invitationui.ProfileInvitationViewModel;
import databinding.ErrorLayoutBinding;
import ru.ollis.R;

/**
 * Binding for profile_invitation: the link (viewModel.link) and the share and change buttons bound
 * to the view model; the error panel.
 */
public class ProfileInvitationBindingImpl extends ProfileInvitationBinding {
    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"error_layout"}, new int[]{2}, new int[]{R.layout.error_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.titleText, 1);
        viewIds.put(R.id.linkText, 3);
        viewIds.put(R.id.shareButton, 4);
        viewIds.put(R.id.changeButton, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long dirtyFlags = -1L;

    public ProfileInvitationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private ProfileInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[1], (ErrorLayoutBinding) bindings[2], (TextView) bindings[3], (Button) bindings[4], (Button) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProfileInvitationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileInvitationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileInvitationViewModel viewModel = this.viewModel;
        LiveData<String> link = viewModel != null ? viewModel.getLink() : null;
        // Slot 0 follows the link, so a new value rebinds the text.
        updateLiveDataRegistration(0, link);
        TextViewBindingAdapter.setText(linkText, link != null ? link.getValue() : null);
        // Slot 1 follows the load state: the error panel shows only when the load failed.
        LiveData<LoadState> state = viewModel != null ? viewModel.getState() : null;
        updateLiveDataRegistration(1, state);
        errorLayout.getRoot().setVisibility(state != null && state.getValue() == LoadState.ERROR ? View.VISIBLE : View.GONE);
        if ((dirtyFlags & 0x6L) != 0) {
            shareButton.setOnClickListener(viewModel == null ? null : v -> viewModel.share());
            changeButton.setOnClickListener(viewModel == null ? null : v -> viewModel.change());
        }
        executeBindingsOn(errorLayout);
    }
}
