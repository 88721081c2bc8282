/*
 * Renders one Dish2 into a card: title, price on a button, a weight/volume description, a category
 * image and an availability badge. It also routes two click targets back to the item's callbacks.
 * setItem stores the item, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets 0x2.
 * executeBindings reads the item once and applies every view when either bit is present. The
 * binding is its own PositionClickHandler: listener id 1 on the card and id 2 on the button both
 * reach handleClick, which reads the current item at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BR;

public class ItemBindingImpl extends ItemBaseBinding implements app.listeners.position.PositionClickListener.PositionClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.cardview.widget.CardView cardView;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView badgeView;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener1;
  @Nullable
  private final android.view.View.OnClickListener clickListener2;

  /**
   * -1 keeps the binding pending until the constructor's invalidateAll sets the full-refresh bit
   * 0x2.
   */
  private long dirtyFlags = -1;

  public ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 views are mapped: card at index 0, title 1, description 2, image 3, divider 4, button 5
    // and badge 6, matching the casts passed to the super constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clears the layout tags on each mapped view before setRootTag associates the root with this
    // binding.
    this.button.setTag(null);
    this.imageView.setTag(null);
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.badgeView = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.badgeView.setTag(null);
    this.titleText.setTag(null);
    this.divider.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener1 = new app.listeners.position.PositionClickListener(this, 1);
    clickListener2 = new app.listeners.position.PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-refresh bit 0x2 is the only bit that reinstalls the button's click listener in
        // executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((dishes.MenuItem2.Dish2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@androidx.annotation.Nullable dishes.MenuItem2.Dish2 Item) {
    // Stored before the bit is set, so the next rebind and any later click see the new item.
    this.item = Item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a setItem that arrives during binding is
    // applied on the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    dishes.MenuItem2.Dish2 item = this.item;
    float buttonAlphaAsFloat = 0f;
    java.lang.String itemPriceFormatted = null;
    java.lang.String itemName2 = null;
    java.lang.String itemDescription = null;
    java.lang.String itemImageUrl = null;
    int itemBinding = 0;
    int itemBadgeVisible = 0;
    int dividerVisibility = 0;
    boolean itemStop = false;
    boolean itemNot = false;
    int itemVolume = 0;
    int itemPrice = 0;
    int itemWeight = 0;
    app.phone.Quantity itemQuantity = null;
    boolean itemAdded = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item these reads are skipped and the defaults apply: weight, volume and price
      // 0 and stop false. The card then shows as available, with a null title and a null image
      // URL.
      if (item != null) {
        // read item.volume
        itemVolume = item.getVolume();
        // read item.binding
        itemBinding = item.getCatId();
        // read item.weight
        itemWeight = item.getWeight();
        // read item.stop
        itemStop = item.isStop();
        // read item.added
        itemAdded = item.isAdded();
        // read item.name2
        itemName2 = item.getName();
        // read item.imageUrl
        itemImageUrl = item.getImage();
        // read item.price
        itemPrice = item.getPrice();
      }
      // read Quantity.of(item.weight,item.volume)
      itemQuantity = app.phone.Quantity.of(itemWeight, itemVolume);
      if((dirtyFlags & 0x3L) != 0) {
        if(itemStop) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
      }
      // read !item.stop
      itemNot = !itemStop;
      // read item.stop ? 0.4f : 1f
      buttonAlphaAsFloat = ((itemStop) ? (0.4f) : (1f));
      // read item.stop ? View.VISIBLE : View.GONE
      itemBadgeVisible = ((itemStop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read item.stop ? View.INVISIBLE : View.VISIBLE
      dividerVisibility = ((itemStop) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
      // read RubleFormatter.formatWhole(item.price)
      itemPriceFormatted = app.phone.RubleFormatter.formatWhole(itemPrice);
      // read Quantity.of(item.weight,item.volume).toString()
      if (itemQuantity != null) {
        // Guarded because Quantity.of may yield null, and in that case the description stays null.
        itemDescription = itemQuantity.toString();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Items on stop are dimmed to 0.4 alpha on the button, image and description; available
      // items use alpha 1.
      if(getBuildSdkInt() >= 11) {            this.button.setAlpha(buttonAlphaAsFloat);            this.imageView.setAlpha(buttonAlphaAsFloat);            this.descriptionText.setAlpha(buttonAlphaAsFloat);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, itemPriceFormatted);
      // Shows the button as selected when the item is already added.
      databinding.BindingAdaptersKt.setSelectedState(this.button, itemAdded);
      app.ui.images.CategoryImagesKt.loadCategoryImage(this.imageView, itemImageUrl, itemBinding);
      // The card accepts clicks only when the item is not on stop, because itemNot is passed as
      // the clickable flag.
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cardView, clickListener1, itemNot);
      // For example, stop true gives a VISIBLE badge and an INVISIBLE divider, while stop false
      // gives a GONE badge and a VISIBLE divider. The divider keeps its layout space in both
      // cases.
      this.badgeView.setVisibility(itemBadgeVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName2);
      this.divider.setVisibility(dividerVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
    }
    // The button listener does not depend on item data, so it is set only on a full refresh; the
    // item is read later, when the button is tapped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.button.setOnClickListener(clickListener2);
    }
  }

  @Override
  public final void handleClick(int positioned, android.view.View button) {
    // localize variables for thread safety
    dishes.MenuItem2.Dish2 item = this.item;
    // item != null
    boolean callbackJavaLangObjectNull = false;
    // (item::onClick)?.invoke()
    kotlin.Unit onClick1 = null;
    // item::onCountUp
    kotlin.jvm.functions.Function0 itemOnCountUp = null;
    // item::onClick
    kotlin.jvm.functions.Function0 itemOnClick = null;
    // (item::onCountUp)?.invoke()
    kotlin.Unit onCountUp1 = null;

// Id 1 comes from the card listener and calls onClick, and id 2 comes from the button and calls
// onCountUp. A null item or a null callback does nothing, and any other id matches no case.
switch(positioned) {
    case 1: {
        // item != null
        callbackJavaLangObjectNull = (item) != (null);
        if (callbackJavaLangObjectNull) {
            // read item::onClick
            itemOnClick = item.getOnClick();
            // read (item::onClick)?.invoke()
            onClick1 = ((itemOnClick) != (null) ? (kotlin.Unit) (itemOnClick).invoke() : (null));
        }
        break;
    }
    case 2: {
        // item != null
        callbackJavaLangObjectNull = (item) != (null);
        if (callbackJavaLangObjectNull) {
            // read item::onCountUp
            itemOnCountUp = item.getOnCountUp();
            // read (item::onCountUp)?.invoke()
            onCountUp1 = ((itemOnCountUp) != (null) ? (kotlin.Unit) (itemOnCountUp).invoke() : (null));
        }
        break;
    }
    }
  }
}
