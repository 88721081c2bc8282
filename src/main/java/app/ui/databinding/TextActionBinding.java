/*
 * Binds a single text view to an AddressItem.NewAddressButton model and uses the view only as a
 * tap target, sending clicks to the model's onClick callback. The click listener is attached once,
 * on a full rebind. Setting the model marks bit 0x1 and requests a rebind, but no view property
 * depends on the model, because the click path reads it only when a tap happens.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickHandler;
import app.home.model.AddressItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import menuids.BR;

public class TextActionBinding extends SingleFieldBinding implements ClickHandler.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final AppCompatTextView textView;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind. The initial all-ones value is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public TextActionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects one slot, the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClick(final int position, @NonNull final View view) {
        // Reads the model when the tap happens. Nothing runs if the model or its onClick is null,
        // and the position and view arguments are ignored.
        final AddressItem.NewAddressButton viewModel = this.viewModel;
        final Function0<Unit> onClick;
        @Nullable final boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditorshowTimetable = viewModel != null;
        if (androidxDatabindingViewDataBindingSafeUnboxViewModelEditorshowTimetable) {
            onClick = viewModel.getOnClick();
            final Unit unit;
            @Nullable final boolean androidxDatabindingViewDataBindingSafeUnboxOnClick = onClick != null;
            if (androidxDatabindingViewDataBindingSafeUnboxOnClick) {
                unit = onClick.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A model change alone (0x1) leaves the view untouched, because the listener reads the
        // model only when clicked.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.textView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. executeBindings never checks
            // that bit anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unused")
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        // No observable local fields are declared (the constructor passes 0), so nothing is
        // handled here.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variableValue) {
        boolean variableSet = true;
        // Only BR.item is accepted and other ids return false. A value of another type fails the
        // cast with ClassCastException.
        if (BR.item == variableId) {
            setViewModel((AddressItem.NewAddressButton) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final AddressItem.NewAddressButton viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Requests a rebind even though executeBindings does nothing for bit 0x1 alone.
        super.requestRebind();
    }

    private TextActionBinding(final DataBindingComponent bindingComponent,
                              final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (AppCompatTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // Built once with this binding passed as the ItemClickCallback and reused on every bind.
        this.clickListener = new ClickHandler(this, 1);
        // Marks a full rebind so the first executeBindings attaches the listener.
        invalidateAll();
    }
}
