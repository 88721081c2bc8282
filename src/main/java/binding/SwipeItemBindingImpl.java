/*
 * Binds one MessageItem to a swipeable row. setItem, reached directly or through setVariable,
 * stores the item and sets bit 0x2. Each pass then registers the item's observedField in slot 0,
 * so a later change to that ObservableField sets bit 0x1 and reaches the row without another
 * setItem. Values from the item's getters are rewritten only for bits 0x2 or 0x4, while the
 * swipe-closing call runs for any of the three bits, all read and written under the instance lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ids.BR2;
import ids.ViewIds;

public class SwipeItemBindingImpl extends SwipeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three views are located by their IDs into slots 6 to 8 of the mapped array.
        sViewsWithIds.put(ViewIds.actionsContainer, 6);
        sViewsWithIds.put(ViewIds.deleteButton, 7);
        sViewsWithIds.put(ViewIds.leftContainer, 8);
    }
    // views
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;

    public SwipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SwipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed slot 0 used for the item's
        // observedField.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (ru.rambler.libs.swipe_layout.SwipeLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            );
        this.title.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.deleteButton.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is in both masks 0x6 and 0x7, so a full pass rewrites every view and reruns
            // the swipe-closing call.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR2.item is accepted; a null clears the item, while an object of another type fails
        // the cast with ClassCastException.
        if (BR2.item == variableId) {
            setItem((app.ui.state.ChatListItem.MessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(app.ui.state.ChatListItem.MessageItem Item) {
        // Bit 0x2 makes the next pass re-read every getter and re-register observedField. The item
        // itself is not observed, so changes behind its plain getters show only after another
        // setItem or invalidateAll.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onItemEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> androidxDatabindingObservableFieldJavaLangBooleanE, int fieldId) {
        // Only BR2._all sets bit 0x1, which lies outside mask 0x6, so a field change skips the
        // text and visibility writes and reaches only closeSwipeIfRequested.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock lets an item or field change that
            // arrives mid-pass set fresh bits for its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        int itemReplyTextNullMboundView1VISIBLE = 0;
        java.lang.String itemReplyText = null;
        java.lang.Boolean androidxDatabindingObservableFieldGetEFieldValue = null;
        int itemFlagMboundView4VISIBLEMboundView7VISIBLE = 0;
        boolean itemFlag = false;
        boolean itemEnabled = false;
        int itemEnabledMdeleteButtonVISIBLEGONE = 0;
        boolean itemReplyTextNull = false;
        app.ui.state.ChatListItem.MessageItem item = this.item;
        java.lang.String itemText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> androidxDatabindingObservableFieldJavaLangBooleanE = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemEnabled = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    // A null item leaves every value at its default: null texts, isMe false and
                    // enabled false.
                    if (item != null) {
                        // read item.replyText
                        itemReplyText = item.getReplyText();
                        // read item.flag
                        itemFlag = item.isMe();
                        // read item.text
                        itemText = item.getText();
                        // read item.enabled
                        itemEnabled = item.getEnabled();
                        // read item.date
                        itemDate = item.getDate();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemFlag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemEnabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read item.replyText == null
                itemReplyTextNull = (itemReplyText) == (null);
                // read item.flag ? View.VISIBLE : View.GONE
                itemFlagMboundView4VISIBLEMboundView7VISIBLE = ((itemFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.enabled ? View.VISIBLE : View.GONE
                itemEnabledMdeleteButtonVISIBLEGONE = ((itemEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemReplyTextNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // read item.replyText == null ? View.GONE : View.VISIBLE
                        itemReplyTextNullMboundView1VISIBLE = ((itemReplyTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Registration runs for any of bits 0x1, 0x2 and 0x4, so a new item moves the listener
            // from the old item's field to the new one; a null item or null field leaves slot 0
            // observing nothing.
            if (item != null) {
                // read item.getObservedField()
                androidxDatabindingObservableFieldJavaLangBooleanE = item.getObservedField();
            }
            updateRegistration(0, androidxDatabindingObservableFieldJavaLangBooleanE);


            // safeUnbox turns a null Boolean into false and the result is then negated: a field
            // holding TRUE passes false to closeSwipeIfRequested, while FALSE, null or no field at
            // all passes true.
            if (androidxDatabindingObservableFieldJavaLangBooleanE != null) {
                // read item.getObservedField().get()
                androidxDatabindingObservableFieldGetEFieldValue = androidxDatabindingObservableFieldJavaLangBooleanE.get();
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.getObservedField().get())
                androidxDatabindingViewDataBindingSafeUnboxItemEnabled = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingObservableFieldGetEFieldValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(item.getObservedField().get())
                androidxDatabindingViewDataBindingSafeUnboxItemEnabled = !androidxDatabindingViewDataBindingSafeUnboxItemEnabled;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: an item with isMe true, reply text "ok", text "hi" and enabled false shows
            // the title, shows mboundView1 with "ok", puts "hi" in mboundView2, hides the delete
            // button and gives setRightSwipe false. A null reply text would hide mboundView1.
            this.title.setVisibility(itemFlagMboundView4VISIBLEMboundView7VISIBLE);
            this.mboundView1.setVisibility(itemReplyTextNullMboundView1VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemReplyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDate);
            this.deleteButton.setVisibility(itemEnabledMdeleteButtonVISIBLEGONE);
            // setRightSwipe and the delete button both follow the enabled getter read from the
            // item, not the observed field.
            app.recycler.bind.RecyclerBindings.setRightSwipe(this.swipeLayout, itemEnabled);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Also runs when only bit 0x1 is set, so toggling the observed field reaches the
            // SwipeLayout without touching the item's text or visibility.
            app.recycler.bind.RecyclerBindings.closeSwipeIfRequested(this.swipeLayout, androidxDatabindingViewDataBindingSafeUnboxItemEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.observedField
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.enabled ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.enabled ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.replyText == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): item.replyText == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): item.flag ? View.VISIBLE : View.GONE
        flag 8 (0x100L): item.flag ? View.VISIBLE : View.GONE
    flag mapping end*/
}
