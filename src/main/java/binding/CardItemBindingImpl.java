/*
 * Shows one NamedImageItem in a card layout. setCardItem, reached directly or through setVariable,
 * stores the item and sets dirty bit 0x1. executeBindings then reads the item's name, enabled flag
 * and image, sizes and loads the image, and switches the card and mboundView1 against mboundView5
 * and the progress bar. The item is a plain field, not an observed source, so changes made inside
 * it appear only after another setCardItem or invalidateAll.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ids.BR2;

public class CardItemBindingImpl extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView5;

    public CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has six slots, which the private constructor casts: 0 root layout, 1 and 3
        // image views, 2 card, 4 progress bar and 5 text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.cardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies inside the 0x3 mask that executeBindings tests, so a full pass redoes
            // the same reads and writes as a new item would.
            mDirtyFlags = 0x2L;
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
        // Only BR2.item is accepted and routed to setCardItem; a null clears the item, while an
        // object of another type fails the cast with ClassCastException.
        if (BR2.item == variableId) {
            setCardItem((app.ui.state.ChatListItem.NamedImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardItem(app.ui.state.ChatListItem.NamedImageItem CardItem) {
        // The item is stored before bit 0x1 is raised so that the pass requested below reads the
        // new value; notifyPropertyChanged reports BR2.item to this binding's own listeners.
        this.cardItem = CardItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.state.ChatListItem.NamedImageItem cardItem = this.cardItem;
        java.lang.String cardItemNameCardItemImageImage = null;
        java.lang.String cardItemName = null;
        int cardItemImageHeight = 0;
        boolean cardItemEnabled = false;
        int cardItemEnabledMboundView1GONEVISIBLE = 0;
        int cardItemEnabledVISIBLEGONE = 0;
        app.ui.state.ChatListItem.Image cardItemImage = null;
        int cardItemImageWidth = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                    // With a null item every read keeps its default: null name, null image and
                    // enabled false.
                    if (cardItem != null) {
                        // read cardItem.image
                        cardItemImage = cardItem.getImage();
                        // read cardItem.enabled
                        cardItemEnabled = cardItem.getEnabled();
                        // read cardItem.name
                        cardItemName = cardItem.getName();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(cardItemEnabled) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(cardItemEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // Without an image, width and height stay 0 and the image source stays null.
                    if (cardItemImage != null) {
                        // read cardItem.image.width
                        cardItemImageWidth = cardItemImage.getWidth();
                        // read cardItem.image.image
                        cardItemNameCardItemImageImage = cardItemImage.getImage();
                        // read cardItem.image.height
                        cardItemImageHeight = cardItemImage.getHeight();
                    }
                        // read cardItem.enabled ? View.GONE : View.VISIBLE
                        cardItemEnabledMboundView1GONEVISIBLE = ((cardItemEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read cardItem.enabled ? View.VISIBLE : View.GONE
                        cardItemEnabledVISIBLEGONE = ((cardItemEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: enabled true hides the card and mboundView1 and shows mboundView5 and the
            // progress bar; enabled false, or a null item, does the reverse. The two visibility
            // values come from one boolean, so the two groups are never shown together.
            this.cardView.setVisibility(cardItemEnabledMboundView1GONEVISIBLE);
            // setSize runs whatever the visibility, so the card keeps the image dimensions, or 0
            // by 0 without an image, even while hidden.
            databinding.BindingAdaptersKt.setSize(this.cardView, cardItemImageWidth, cardItemImageHeight);
            this.mboundView1.setVisibility(cardItemEnabledMboundView1GONEVISIBLE);
            databinding.BindingAdaptersKt.loadImage(this.mboundView3, cardItemNameCardItemImageImage, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, cardItemName);
            this.mboundView5.setVisibility(cardItemEnabledVISIBLEGONE);
            this.progressBar.setVisibility(cardItemEnabledVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardItem
        flag 1 (0x2L): null
        flag 2 (0x4L): cardItem.enabled ? View.GONE : View.VISIBLE
        flag 3 (0x8L): cardItem.enabled ? View.GONE : View.VISIBLE
        flag 4 (0x10L): cardItem.enabled ? View.VISIBLE : View.GONE
        flag 5 (0x20L): cardItem.enabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
