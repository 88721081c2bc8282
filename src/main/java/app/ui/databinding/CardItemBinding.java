/*
 * Binds a menu card: it shows the title and item image from a Section.Menu2 model and sends taps
 * on the separator view to the model's click callback. Setting the model marks dirty bit 0x1 and
 * requests a rebind. executeBindings later reads and clears the flags under the lock and updates
 * only the views those bits cover. The click path reads the model again when the tap happens, so
 * it uses whatever model is current at that moment, not the one bound last.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding3.ViewBindings;
import app.ui.click.ClickHandler;
import app.home.model.Section;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import menuids.BR;
import menuids.ViewIds;
import ru.t1l.feature.menu.phone.presentation.AnimatedTextView;

public class CardItemBinding extends MenuItemBinding implements ClickHandler.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CardView cardView;
    @NonNull
    private final View separatorView;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind. The field starts with every bit set, but
     * the constructor's invalidateAll replaces it with 0x2 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by these ids go to slots 4 and 5 of the mapBindings result. The constructor
        // reads slots 0 to 3 directly.
        sViewsWithIds.put(ViewIds.dividerView, 4);
        sViewsWithIds.put(ViewIds.guideline, 5);
    }

    public CardItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects six slots from the root, matching indices 0 to 5 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClick(final int position, @NonNull final View view) {
        // Reads the model when the tap happens and invokes its onClick only when both the model
        // and the callback are non-null. The position and view arguments are not used.
        final Section.Menu2 ViewModel = this.titleViewModel;
        final Function0<Unit> onClick;
        @Nullable final boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditorshowTimetable = ViewModel != null;
        if (androidxDatabindingViewDataBindingSafeUnboxViewModelEditorshowTimetable) {
            onClick = ViewModel.getOnClick();
            final Unit addressvisible;
            @Nullable final boolean androidxDatabindingViewDataBindingSafeUnboxOnClick = onClick != null;
            if (androidxDatabindingViewDataBindingSafeUnboxOnClick) {
                addressvisible = onClick.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final Section.Menu2 viewModel = this.titleViewModel;
        // The title is null when the model is null or neither bit is set. For example, flags of
        // 0x2 after invalidateAll give 0x2 & 0x3 != 0, so the title is still read.
        final String title = ((dirtyFlags & 0x3L) != 0L)
                ? (viewModel != null ? viewModel.getTitle() : null)
                : null;
        if ((dirtyFlags & 0x3L) != 0L) {
            // Image and text are both refreshed on a model change or a full rebind, even when the
            // model is null.
            ViewBindings.loadItemImage(this.iconView, viewModel, this.titleText);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The listener never changes, so it is attached only on a full rebind, such as the one set
        // up during construction.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.separatorView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is dropped. The 0x2 bit still refreshes
            // the model-dependent views through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unused")
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variableValue) {
        boolean variableSet = true;
        // Only BR.item is accepted and any other id returns false. A value of another type fails
        // the cast with ClassCastException.
        if (BR.item == variableId) {
            setViewModel((Section.Menu2) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final Section.Menu2 titleViewModel) {
        this.titleViewModel = titleViewModel;
        synchronized (this) {
            // The flag is set under the lock because executeBindings reads and clears it under the
            // same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    private CardItemBinding(final DataBindingComponent bindingComponent,
                            final View root, final Object[] bindings) {
        // Passes 0 observable local fields, which matches onFieldChange returning false
        // unconditionally.
        super(bindingComponent, root, 0
                , (Guideline) bindings[5]
                , (AppCompatImageView) bindings[1]

                , (View) bindings[4]
                , (AnimatedTextView) bindings[3]);
        // Clears the tags of the views taken from slots 1, 0, 2 and 3. The divider and guideline,
        // found by id, are not touched.
        this.iconView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.separatorView = (View) bindings[2];
        this.separatorView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Built once with this binding passed as the ItemClickCallback and reused on every bind.
        this.clickListener = new ClickHandler(this, 1);
        // Marks a full rebind so the first executeBindings sets the text, the image and the
        // listener.
        invalidateAll();
    }
}
