/*
 * Binds a DishHeaderItem to a list layout. The item's name goes into the text view, and the
 * RecyclerView is hidden with extra text padding when the item's list is empty or missing. setList
 * stores the item and sets bit 0x1, and invalidateAll sets 0x2. executeBindings clears both under
 * the lock and, when either was set, rewrites visibility, text and padding together.
 */
package app.image;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import databinding.BindingAdaptersKt;
import app.ids4.BindingVariables;
import app.menu.items.DishHeaderItem;

import java.util.List;

public class ListBindingImpl extends ListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }


    private final androidx.constraintlayout.widget.ConstraintLayout root;

    private long dirtyFlags = -1L;

    public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout is expected to map three views: index 0 is the root layout, 1 the text view
        // and 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.emptyText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DishHeaderItem item = this.item;
        int recyclerVisibility = 0;
        // 0x1 is a new item and 0x2 a full refresh; neither the recycler adapter nor its contents
        // are touched here.
        long dirtyFlags3 = dirtyFlags & 0x3L;
        java.lang.String name;
        float emptyTextPadding;
        if (dirtyFlags3 != 0L) {
            List<?> itemList;
            if(item != null) {
                // read item.name
                name = item.getName();
                // read item.list
                itemList = item.getList();
            } else {
                itemList = null;
                name = null;
            }
            // A null item or a null list counts as size 0. For example, a list of 3 leaves the
            // RecyclerView visible with padding 8, while a null item hides it and uses padding 16
            // with null text.
            boolean itemListEmpty = (itemList != null ? itemList.size() : 0) == 0;
            if (dirtyFlags3 != 0L) {
                if(itemListEmpty) {
                    dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read item.list.size() == 0 ? 16 : 8
            emptyTextPadding = itemListEmpty ? 16.0f : 8.0f;
            // read (item.list.size() == 0) ? (View.GONE) : (View.VISIBLE)
            if (itemListEmpty) {
                // Otherwise the initial 0 stays, which is View.VISIBLE.
                recyclerVisibility = View.GONE;
            }
        } else {
            emptyTextPadding = 0.0f;
            name = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setVisibility(recyclerVisibility);
            TextViewBindingAdapter.setText(this.emptyText, name);
            // Only the fourth padding argument is set; the three nulls are passed to
            // BindingAdaptersKt.setPadding as given.
            BindingAdaptersKt.setPadding(this.emptyText, null, null, null, emptyTextPadding);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
        	// Replacing pending bits is harmless here, because 0x2 triggers the same update as
        	// 0x1.
        	dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable id is named item but is routed to setList, which stores into the item
        // field.
        if (BindingVariables.item == variableId) {
            setList((app.menu.items.DishHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setList(app.menu.items.DishHeaderItem List) {
        this.item = List;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
