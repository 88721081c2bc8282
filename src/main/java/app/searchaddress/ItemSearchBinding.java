/*
 * Data-binds one SuggestionItem to a single AppCompatTextView: the item's title becomes the text,
 * and a click on the view runs the item's action. setViewModel() and invalidateAll() set bits in
 * mDirtyFlags and request a rebind. executeBindings() later takes and clears those bits under the
 * lock and applies only the parts they mark. Clicks go from the stored ClickListener into
 * onItemClick().
 */
package app.searchaddress;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.location3.SuggestionItem;
import binding.BR;
import app.click.ClickListener;

/**
 * Binding of a single search suggestion item.
 */
@SuppressWarnings("all")
public class ItemSearchBinding extends ViewModelBinding implements ClickListener.ItemClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a changed item and 0x2 a full refresh. The constructor's invalidateAll()
     * replaces the initial -1 with 0x2. Either bit makes executeBindings() set the title, while
     * only 0x2 attaches the click listener.
     */
    private long mDirtyFlags = -1L;

    /**
     * The click listener of the title view.
     */
    @NonNull
    private final View.OnClickListener clickListener;
    @NonNull
    private final AppCompatTextView titleView;

    /**
     * Instantiates a new Item search binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ItemSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 1 bound view, and slot 0 of the resulting array is the
        // title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSearchBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (AppCompatTextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener is created once and reused; onItemClick ignores the position 1 it carries.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads the item at click time, not bind time, so a later setViewModel() changes what runs.
     * With no item or a null action, the click does nothing.
     */
    @Override
    public final void onItemClick(int offset, View view) {
        // localize variables for thread safety
        @Nullable
        final SuggestionItem suggestionItem = this.viewModel;
        // viewModel.getAction()
        @Nullable
        final kotlin.jvm.functions.Function0 item = suggestionItem != null ? suggestionItem.getAction() : null;
        // action != null
        boolean item_JavaLangObjectNull = false;


        item_JavaLangObjectNull = (item) != (null);
        if (item_JavaLangObjectNull) {
            // action.invoke()
            item.invoke();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        app.location3.SuggestionItem item = null;

        item = viewModel;

        // Mask 0x3 covers both bits. For example, if only setViewModel() ran, the flags are 0x1,
        // so the title is refreshed but the listener is not set again.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read itemTitle
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleView.setOnClickListener(clickListener);
        }
    }

    /**
     * Sets view model.
     *
     * @param newItem the new item
     */
    @Override
    public void setViewModel(@Nullable SuggestionItem newItem) {
        // Only bit 0x1 is added, so a new item updates the text without rebinding the click
        // listener.
        this.viewModel = newItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR.item variable is accepted; any other id returns false so the caller knows it
        // was not applied.
        if (BR.item == variableId) {
            setViewModel((app.location3.SuggestionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
