/*
 * Binds a TwoButtonsModel to a row of two selectable halves: minusButton with valueText, and
 * plusButton with labelText. The model's observable selectedFirst decides which pair shows as
 * selected. Three dirty bits drive executeBindings: 0x1 when selectedFirst notifies, 0x2 when
 * setItem runs, and 0x4 for a full refresh. Any of them refreshes the selection. Only 0x2 or 0x4
 * re-reads titles and images. Only 0x4 attaches the two click listeners, which call the model's
 * onClick1 and onClick2.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.text.ClickHandler;

public class CounterRowBinding extends ItemBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat container;
    private final android.widget.FrameLayout minusButton;
    private final android.widget.TextView valueText;
    private final android.widget.FrameLayout plusButton;
    private final android.widget.TextView labelText;
    // listeners
    private final android.view.View.OnClickListener minusCallback;
    private final android.view.View.OnClickListener plusCallback;
    private long mDirtyFlags = -1;

    public CounterRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: container, minusButton, valueText, plusButton and labelText, all found by
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CounterRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, used for selectedFirst.
        super(bindingComponent, root, 1
            );
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.minusButton = (android.widget.FrameLayout) bindings[1];
        this.minusButton.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.plusButton = (android.widget.FrameLayout) bindings[3];
        this.plusButton.setTag(null);
        this.labelText = (android.widget.TextView) bindings[4];
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        minusCallback = new ui.text.ClickHandler(this, 1);
        // Ids 1 and 2 pick the onClick1 and onClick2 cases in handleClick.
        plusCallback = new ui.text.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough because both the 0x7 and 0x6 masks include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so it is the only case.
        switch (localFieldId) {
            case 0 :
                return onBooleanChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChange(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification dirties the row, with bit 0x1, which leads to a
            // selection-only refresh; returning true reports the change as one that needs a
            // rebind.
            case app.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(int action, View inputView) {
        // Each case copies item into a local before checking it, so a concurrent setItem cannot
        // swap it mid-call; a null item or a null callback makes the click a no-op.
        switch(action) {
            case 1: {
                // localize variables for thread safety
                app.ui.items.TwoButtonsModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.getOnClick1()
                kotlin.jvm.functions.Function0 itemOnClick1 = null;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemOnClick1 = item.getOnClick1();

                    boolean itemGetOnClick1JavaLangObjectNull = false;
                    itemGetOnClick1JavaLangObjectNull = (itemOnClick1) != (null);
                    if (itemGetOnClick1JavaLangObjectNull) {
                        itemOnClick1.invoke();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.ui.items.TwoButtonsModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.getOnClick2()
                kotlin.jvm.functions.Function0 itemOnClick2 = null;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemOnClick2 = item.getOnClick2();

                    boolean itemGetOnClick2JavaLangObjectNull = false;
                    itemGetOnClick2JavaLangObjectNull = (itemOnClick2) != (null);
                    if (itemGetOnClick2JavaLangObjectNull) {
                        itemOnClick2.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The atomic take-and-clear lets a notification arriving mid-pass set fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        app.ui.items.TwoButtonsModel item = this.item;
        int itemImage2 = 0;
        int itemImage1 = 0;
        int itemTitle1 = 0;
        int itemTitle2 = 0;
        boolean itemSelectedFirstGet = false;
        boolean itemSelectedFirstGetNot = false;
        androidx.databinding.ObservableBoolean itemSelectedFirst = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // A selectedFirst change alone (0x1) skips these reads, and the title and image
            // setters below stay idle too.
            if ((dirtyFlags & 0x6L) != 0 && item != null) {
                // read item.getImage2()
                itemImage2 = item.getImage2();
                // read item.getImage1()
                itemImage1 = item.getImage1();
                // read item.getTitle1()
                itemTitle1 = item.getTitle1();
                // read item.getTitle2()
                itemTitle2 = item.getTitle2();
            }
            if (item != null) {
                // read item.getSelectedFirst()
                itemSelectedFirst = item.getSelectedFirst();
            }
            // Moves slot 0's listener onto the current selectedFirst, so a new item's observable
            // is watched and the previous one stops dirtying this row.
            updateRegistration(0, itemSelectedFirst);
            if (itemSelectedFirst != null) {
                // read item.getSelectedFirst().get()
                itemSelectedFirstGet = itemSelectedFirst.get();
            }
            // read !item.getSelectedFirst().get()
            itemSelectedFirstGetNot = !itemSelectedFirstGet;
        }
        // Example: selectedFirst true selects minusButton and valueText and unselects plusButton
        // and labelText. A null item or a null observable yields false, so the second pair is
        // selected.
        if ((dirtyFlags & 0x7L) != 0) {

            databinding.BindingAdaptersKt.setSelectedState(this.minusButton, itemSelectedFirstGet);
            databinding.BindingAdaptersKt.setSelectedState(this.valueText, itemSelectedFirstGet);
            databinding.BindingAdaptersKt.setSelectedState(this.plusButton, itemSelectedFirstGetNot);
            databinding.BindingAdaptersKt.setSelectedState(this.labelText, itemSelectedFirstGetNot);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // These handlers read this.item at click time, so swapping items needs no
            // re-attachment.
            this.minusButton.setOnClickListener(minusCallback);
            this.plusButton.setOnClickListener(plusCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Titles are string resource ids and images are drawable ids taken from the item.
            this.valueText.setText(itemTitle1);
            databinding.BindingAdaptersKt.setStartDrawable(this.valueText, itemImage1);
            this.labelText.setText(itemTitle2);
            databinding.BindingAdaptersKt.setStartDrawable(this.labelText, itemImage2);
        }
    }

    @Override
    public void setItem(app.ui.items.TwoButtonsModel item) {
        // Assigned before dirtying, so the rebind and the new slot registration use this item.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.BR.item);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.BR.item == variableId) {
            setItem((app.ui.items.TwoButtonsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
