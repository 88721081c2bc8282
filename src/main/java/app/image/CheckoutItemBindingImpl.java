/*
 * Binds one DishItem to a card row. Name, image, weight and price go into their views; stopped
 * items are dimmed and lose their button and divider; a base price above the current price appears
 * in a struck-through view. Setters store a variable, set a dirty bit under the object's lock and
 * request a rebind. executeBindings then takes and clears all bits at once and rewrites only the
 * views those bits cover. The two click callbacks are attached once and read the current item and
 * listener on each click.
 */
package app.image;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import databinding.BindingAdaptersKt;
import app.ids4.BindingVariables;
import app.ids4.StyleIds;
import app.menu.items.DishItem;
import app.phone.ContentViewModel;
import app.ui.binding2.ItemBinder;

import callback.OnClickListener;

public class CheckoutItemBindingImpl extends CheckoutItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final androidx.cardview.widget.CardView cardView;
    private final androidx.appcompat.widget.AppCompatTextView priceText;
    private final android.view.View.OnClickListener firstClickCallback;
    private final android.view.View.OnClickListener secondClickCallback;

    private long dirtyFlags = -1L;

    public CheckoutItemBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CheckoutItemBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // bindings[4] becomes titleView, 6 actionButton, 2 iconView, 1 subtitleView, 3 divider and
        // 5 priceView. Entries 0 and 7 stay in this class as the card and a text shown only for
        // stopped items.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.priceText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.priceText.setTag(null);
        this.subtitleView.setTag(null);
        this.divider.setTag(null);
        this.priceView.setTag(null);
        this.setRootTag(root);
        // listeners
        firstClickCallback = new OnClickListener(this, 2);
        // These ids return to onItemClick: 2 is the action button's callback, created just above,
        // and 1 is the card's.
        secondClickCallback = new OnClickListener(this, 1);
        // Replaces the initial -1 with only the full-refresh bit, so the first pass attaches the
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked step, so a setter that runs during the bind
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DishItem item = this.item;
        String basePriceString = null;
        int basePriceVisibility = 0;
        // 0x1 marks a new item and 0x8 a full refresh; either one recomputes every value derived
        // from the item. A listener change alone (0x4) leaves this at zero.
        long dirtyFlags9 = dirtyFlags & 0x9L;
        boolean itemAdded;
        int stopInvisibility;
        String priceString;
        int categoryId;
        String image;
        String name;
        String weight;
        int stopVisibility;
        int weightVisibility;
        float stopAlpha;
        if (dirtyFlags9 != 0L) {
            String itemWeight = null;
            boolean itemStop;
            int itemBasePrice;
            int itemPrice;
            // A null item binds as a row that is not stopped, not added and not discounted, with
            // zero prices and null text and image.
            if (item != null) {
                categoryId = item.getCatId();
                itemWeight = item.getWeight();
                itemStop = item.isStop();
                itemBasePrice = item.getBasePrice();
                itemAdded = item.isAdded();
                name = item.getName();
                image = item.getImage();
                itemPrice = item.getPrice();
            } else {
                name = null;
                image = null;
                itemPrice = 0;
                categoryId = 0;
                itemStop = false;
                itemBasePrice = 0;
                itemAdded = false;
            }
            if (dirtyFlags9 != 0L) {
                if (itemStop) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            boolean itemWeightEmpty;
            // A null weight counts as not empty, so the weight view stays visible with null text;
            // only "" hides it.
            if (itemWeight != null) {
                itemWeightEmpty = itemWeight.equals("");
            } else {
                itemWeightEmpty = false;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (itemWeightEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // stopped items are dimmed and their button is hidden
            stopAlpha = itemStop ? 0.4f : 1.0f;
            // Stopped items show the extra text. Their button and divider become INVISIBLE, which
            // keeps the space those views take in the layout.
            stopVisibility = itemStop ? View.VISIBLE : View.GONE;
            stopInvisibility = itemStop ? View.INVISIBLE : View.VISIBLE;
            // With basePrice 25000 and price 19900 the item is discounted and the base price view
            // is shown. Equal prices, or a base price below the price, hide that view.
            boolean discounted = itemBasePrice > itemPrice;
            if ((dirtyFlags & 0x9L) != 0L) {
                if (discounted) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            weightVisibility = itemWeightEmpty ? View.GONE : View.VISIBLE;
            // prices are stored in hundredths
            Resources resources = this.titleView.getResources();
            // Integer division truncates, so 19999 formats as 199. The StyleIds.defaultStyle
            // resource is used as a format string with one integer argument.
            basePriceString = resources.getString(StyleIds.defaultStyle, Integer.valueOf(itemBasePrice / 100));
            basePriceVisibility = discounted ? View.VISIBLE : View.INVISIBLE;
            priceString = this.actionButton.getResources().getString(StyleIds.defaultStyle, Integer.valueOf(itemPrice / 100));
            weight = itemWeight;
        } else {
            priceString = null;
            image = null;
            name = null;
            weight = null;
            stopInvisibility = 0;
            categoryId = 0;
            stopVisibility = 0;
            itemAdded = false;
            weightVisibility = 0;
            stopAlpha = 0.0f;
        }
        // This runs only on a full refresh: setItem never sets 0x8, so the strike-through and both
        // click listeners are set once.
        if ((dirtyFlags & 0x8L) != 0L) {
            BindingAdaptersKt.setStrikeThrough(this.titleView, true);
            this.actionButton.setOnClickListener(this.firstClickCallback);
            this.cardView.setOnClickListener(secondClickCallback);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            this.titleView.setVisibility(basePriceVisibility);
            TextViewBindingAdapter.setText(this.titleView, basePriceString);
            TextViewBindingAdapter.setText(this.actionButton, priceString);
            this.actionButton.setVisibility(stopInvisibility);
            BindingAdaptersKt.setSelectedState(this.actionButton, itemAdded);
            ImageUtils.loadCategoryImage(this.iconView, image, categoryId);
            this.priceText.setVisibility(stopVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, name);
            this.divider.setVisibility(stopInvisibility);
            TextViewBindingAdapter.setText(this.priceView, weight);
            this.priceView.setVisibility(weightVisibility);
            // Alpha is applied only on API level 11 or newer, so on older builds stopped items are
            // not dimmed.
            if (getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(stopAlpha);
                this.subtitleView.setAlpha(stopAlpha);
                this.priceView.setAlpha(stopAlpha);
            }
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int pos, View view) {
        // Case 1 comes from the card and calls unbind with the item. Case 2 comes from the action
        // button and calls bind with the clicked view and the item. Both do nothing when no
        // listener is set, and the item passed may be null.
        switch(pos) {
            case 1: {
                DishItem contentItem = this.item;
                ItemBinder contentListener = this.listener;
                if (contentListener != null) {
                    contentListener.unbind(contentItem);
                }
                break;
            }
            case 2: {
                DishItem contentItem = this.item;
                ItemBinder contentListener = this.listener;
                if (contentListener != null) {
                    contentListener.bind(view, contentItem);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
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
        	// This is an assignment, not an OR, yet no pending work is lost: 0x8 reaches both
        	// update blocks, which cover everything 0x1 would.
        	dirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((DishItem) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setDeliveryModel((ContentViewModel) variable);
        }
        else if (BindingVariables.listener == variableId) {
            setListener((ItemBinder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(DishItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    /**
     * Sets 0x4, which executeBindings never tests. The new listener still takes effect because
     * onItemClick reads the field on each click.
     */
    @Override
    public void setListener(ItemBinder Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }
    /**
     * Only stores the view model: no dirty bit, notification or rebind follows, and
     * executeBindings never reads it.
     */
    public void setDeliveryModel(ContentViewModel DeliveryModel) {
        this.viewModel = DeliveryModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
