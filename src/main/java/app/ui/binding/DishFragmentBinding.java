/*
 * Binds the dish screen: mapBindings fills a 28-slot array from the view tree, and the private
 * constructor passes most slots to BaseScreenBinding while keeping the root ScrollView and a
 * second delimiter include itself. Three included layouts (the dish image card and two delimiter
 * layouts) are child bindings, so invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each fan out to all three. A single long of dirty bits, read and written only
 * under this object's lock, records what to redo: bit 4 for a full invalidation, and bits 1 and 2
 * for self-changes reported by the two local fields handled in onFieldChange.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.ids.DishLayoutIds;
import app.ids.ViewIds;
import databinding.BindingAdaptersKt;

public class DishFragmentBinding extends BaseScreenBinding {
    /**
     * There is one entry per binding slot, and only slots 1 and 3 receive include entries,
     * registered in the static block below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(
                    28);
    private static final android.util.SparseIntArray SPARSE_VIEW_IDS =
            new android.util.SparseIntArray();

    static {
        // These are the includes under slot 1: the dish image layout fills slot 4 and a delimiter
        // fills slot 5. The three arrays are parallel, so the n-th name pairs with the n-th slot
        // and the n-th id.
        final String[] _includes1 = {"dish_image_layout", "dish_delimiter"};
        final int[] _includeLayouts1 = {4, 5};
        final int[] _includeIds1 = {
                DishLayoutIds.dishImageLayout,
                DishLayoutIds.dishDelimiter};
        INCLUDES.setIncludes(
                1, _includes1, _includeLayouts1, _includeIds1);
        // Slot 3 holds one more delimiter include, which lands in slot 6. It uses the same layout
        // name and id as slot 5 but is a separate binding, kept in delimiterBinding.
        final String[] _includes3 = {"dish_delimiter"};
        final int[] _includeLayouts3 = {6};
        final int[] _includeIds3 = {
                DishLayoutIds.dishDelimiter};
        INCLUDES.setIncludes(
                3, _includes3, _includeLayouts3, _includeIds3);

        // Slots 7 to 27 are views found by id. Slots 0 to 6 come from the root, the tagged views
        // and the include entries above.
        SPARSE_VIEW_IDS.put(ViewIds.ratingText, 7);
        SPARSE_VIEW_IDS.put(ViewIds.oldPriceText, 8);
        SPARSE_VIEW_IDS.put(ViewIds.divider, 9);
        SPARSE_VIEW_IDS.put(ViewIds.backButton, 10);
        SPARSE_VIEW_IDS.put(ViewIds.closeButton, 11);
        SPARSE_VIEW_IDS.put(ViewIds.priceText, 12);
        SPARSE_VIEW_IDS.put(ViewIds.actionButton, 13);
        SPARSE_VIEW_IDS.put(ViewIds.rubleText, 14);
        SPARSE_VIEW_IDS.put(ViewIds.subtitleText, 15);
        SPARSE_VIEW_IDS.put(ViewIds.detailsLayout, 16);
        SPARSE_VIEW_IDS.put(ViewIds.nameView, 17);
        SPARSE_VIEW_IDS.put(ViewIds.flowLayout, 18);
        SPARSE_VIEW_IDS.put(ViewIds.footerLayout, 19);
        SPARSE_VIEW_IDS.put(ViewIds.iconImage, 20);
        SPARSE_VIEW_IDS.put(ViewIds.discountText, 21);
        SPARSE_VIEW_IDS.put(ViewIds.badgeImage, 22);
        SPARSE_VIEW_IDS.put(ViewIds.expandableLayout, 23);
        SPARSE_VIEW_IDS.put(ViewIds.bottomLayout, 24);
        SPARSE_VIEW_IDS.put(ViewIds.labelText, 25);
        SPARSE_VIEW_IDS.put(ViewIds.counterText, 26);
        SPARSE_VIEW_IDS.put(ViewIds.endText, 27);
    }

    /**
     * Root view of the layout, taken from slot 0.
     */
    private final android.widget.ScrollView scrollView;
    /**
     * The second delimiter include, from slot 6. It is registered with setContainedBinding and is
     * invalidated, checked, executed and given a lifecycle owner alongside the base class's two
     * includes.
     */
    private final BaseContentBinding delimiterBinding;

    public DishFragmentBinding(DataBindingComponent bindingComponent,
                               @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 28, INCLUDES, SPARSE_VIEW_IDS));
    }
    private DishFragmentBinding(DataBindingComponent bindingComponent, android.view.View root,
                                Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 18 goes first
        // and slot 2 second. The local field count of 2 matches the two ids, 0 and 1, that
        // onFieldChange handles.
        super(bindingComponent, root, 2, (org.apmem.tools.layouts.FlowLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.TextView) bindings[26]
                , (android.widget.Button) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (com.github.aakira.expandablelayout.ExpandableLinearLayout) bindings[23]
                , (BaseCardBinding) bindings[4]
                , (android.widget.ImageView) bindings[20]
                , (BaseContentBinding) bindings[5]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (android.widget.TextView) bindings[7]
                , (ru.t1l.view.RubleFixTextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[27]);
        // Clears the binding tags that mapBindings read to place these views in their slots.
        titleText.setTag(null);
        contentLayout.setTag(null);
        // setContainedBinding makes this binding the container of each include, so the includes'
        // rebind requests are routed through this one.
        setContainedBinding(cardInclude);
        setContainedBinding(contentInclude);
        headerLayout.setTag(null);
        scrollView = ((android.widget.ScrollView) bindings[0]);
        scrollView.setTag(null);
        delimiterBinding = ((BaseContentBinding) bindings[6]);
        setContainedBinding(this.delimiterBinding);
        setRootTag(root);
        // Marks this binding and all three includes dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: the all-ones starting value, or any mix of bits 1 and 2,
            // collapses to 4, which is the only bit executeBindings tests.
            mDirtyFlags = 4L;
        }
        cardInclude.invalidateAll();
        contentInclude.invalidateAll();
        delimiterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flags may be zero while an include still has work, so each child is asked in
        // turn and the first true answer is returned.
        if (cardInclude.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        if (delimiterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the delimiter binding and 1 is the dish image binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onDelimiterChanged((BaseContentBinding) object, fieldId);
            case 1 :
                return onDishImageChanged((BaseCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDelimiterChanged(BaseContentBinding object, int test) {
        // Only a change of the whole object (BR.self) counts, and it sets bit 1. Other field ids
        // return false and leave the flags alone.
        if(test == BR.self) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDishImageChanged(BaseCardBinding object, int test) {
        // Follows the same rule as the delimiter case but sets bit 2. Neither bit 1 nor bit 2
        // alone triggers the strike-through in executeBindings.
        if(test == BR.self) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during the bind
        // sets fresh bits for the next pass instead of being wiped. Example: with bits 1 and 2 set
        // the value is 3, and 3 & 4 is 0, so the title is left as it is and only the includes run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // applied only after a full invalidation
        if ((dirtyFlags & 4L) != 0) {
            // The adapter receives the constant true, so this step only ever turns strike-through
            // on, never off.
            BindingAdaptersKt.setStrikeThrough(this.titleText, true);
        }
        // Runs each include's pending bindings after this binding's own work, in the same order
        // they are invalidated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.cardInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.contentInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.delimiterBinding);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all three includes so they observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.cardInclude.setLifecycleOwner(lifecycleOwner);
        this.contentInclude.setLifecycleOwner(lifecycleOwner);
        this.delimiterBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
