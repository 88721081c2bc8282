/*
 * Binds the basket orders screen to a BasketOrdersViewModel: it maps the inflated views into
 * slots, watches the basket adapter, the kits adapter, the state and totals LiveData and the
 * included error layout, and sets visibility, enabled state, click handlers and texts from them.
 * Each watched source and the view model own one bit in dirtyFlags2; setters and change callbacks
 * raise bits, and executeBindings takes and clears them, then runs only the sections whose masks
 * hit. Some results are raised as extra local bits, so that later sections know which branch was
 * taken. Clicks come back through onItemClick with a small source id.
 */
package app.basket.databinding;

import app.menu.ErrorLayoutIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.resource.ids.BR2;
import app.resource.ids.BasketOrdersBindingIds;
import app.resource.ids.DimenIds;
import app.resource.ids.Ids2;
import app.resource.ids.StyleIds;
import app.phone.RubleFormatter;
import basket.adapter.AvailableKitsAdapter;
import basket.adapter.BasketListAdapter;
import databinding.BindingAdaptersKt;
import databinding.ErrorLayoutBinding;
import feature.basket.inject.PriceModel;
import listener.IndexedClickListener;
import ru.t1l.feature.basket.orders.ui.BasketOrdersViewModel;
import ru.t1l.feature.basket.orders.view.AvailableKitsLayout;
import ru.t1l.feature.basket.orders.view.OrdersLayout;

public class OrdersFragmentBinding2 extends OrdersFragmentBinding implements IndexedClickListener.Callback {

    /**
     * Describes the included layouts: error_layout sits under slot 2 and lands in slot 15, and
     * three basket_item_layout copies sit under slot 4 and land in slots 12 to 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the binding slots 16 to 27, so mapBindings can place views that need no
     * binding expressions.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to 28, the same slot count that mapBindings uses in the public constructor.
        sIncludes = (new ViewDataBinding.IncludedLayouts(28));
        sIncludes.setIncludes(
                2,
                new String[]{"error_layout"},
                new int[]{15},
                new int[]{ErrorLayoutIds.errorLayoutId});
        sIncludes.setIncludes(
                4,
                new String[]{"basket_item_layout", "basket_item_layout", "basket_item_layout"},
                new int[]{12, 13, 14},
                new int[]{BasketOrdersBindingIds.basketItemLayoutId, BasketOrdersBindingIds.basketItemLayoutId, BasketOrdersBindingIds.basketItemLayoutId});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids2.appBar, 16);
        sViewsWithIds.put(Ids2.toolbar, 17);
        sViewsWithIds.put(Ids2.errorText, 18);
        sViewsWithIds.put(Ids2.scrollView, 19);
        sViewsWithIds.put(Ids2.contentLayout, 20);
        sViewsWithIds.put(Ids2.hintText, 21);
        sViewsWithIds.put(Ids2.emptyText, 22);
        sViewsWithIds.put(Ids2.availableKitsLayout, 23);
        sViewsWithIds.put(Ids2.footerText, 24);
        sViewsWithIds.put(Ids2.actionText, 25);
        sViewsWithIds.put(Ids2.counterText, 26);
        sViewsWithIds.put(Ids2.divider, 27);
    }

    private final FrameLayout rootLayout2;
    private final ConstraintLayout containerLayout;
    private final BasketSummaryBinding basketItemOne;
    private final BasketSummaryBinding basketItemTwo;
    private final BasketSummaryBinding basketItemThree;
    private final AppCompatTextView titleText2;
    private final AppCompatTextView subtitleText2;
    private final View.OnClickListener backClickListener;

    private final View.OnClickListener actionClickListener;
    /**
     * Bits: 1 basket adapter, 2 state LiveData, 4 kits adapter, 8 error layout, 16 totals
     * LiveData, 32 view model, 64 full refresh. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces it with 64.
     */
    private long dirtyFlags2 = -1;

    public OrdersFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 28-slot array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private OrdersFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of watched local fields, which matches ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[3]
                , (MaterialProgressBar) bindings[1]
                , (ScrollView) bindings[19]
                , (TextView) bindings[22]
                , (ConstraintLayout) bindings[20]
                , (ErrorLayoutBinding) bindings[15]
                , (AppCompatButton) bindings[10]
                , (AppBarLayout) bindings[16]
                , (OrdersLayout) bindings[4]
                , (AvailableKitsLayout) bindings[23]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (View) bindings[27]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[25]
                , (Toolbar) bindings[17]
                , (TextView) bindings[18]
                , (AppCompatTextView) bindings[26]
                , (TextView) bindings[21]
        );
        // Clearing the tags that mapping relied on leaves the views' tags free for other uses;
        // setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);

        setContainedBinding(this.summaryLayout);
        this.retryButton.setTag(null);
        this.ordersLayout.setTag(null);

        this.rootLayout2 = (FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[2];
        this.containerLayout.setTag(null);

        this.basketItemOne = (BasketSummaryBinding) bindings[12];
        setContainedBinding(this.basketItemOne);
        this.basketItemTwo = (BasketSummaryBinding) bindings[13];
        setContainedBinding(this.basketItemTwo);
        this.basketItemThree = (BasketSummaryBinding) bindings[14];
        setContainedBinding(this.basketItemThree);

        this.titleText2 = (AppCompatTextView) bindings[6];
        this.titleText2.setTag(null);
        this.subtitleText2 = (AppCompatTextView) bindings[7];
        this.subtitleText2.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.messageText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);

        // Both listeners report back to onItemClick, and the number is the source id that tells
        // the two apart.
        this.backClickListener = new IndexedClickListener(this, 2);

        this.actionClickListener = new IndexedClickListener(this, 1);

        // Sets bit 64, so the first executeBindings runs every section.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers of dirtyFlags2, so a bit raised on another thread is seen
        // here.
        synchronized (this) {
            if (this.dirtyFlags2 != 0) {
                return true;
            }
        }
        // Included layouts keep their own flags, so work pending in any of them also counts as
        // pending here.
        if (this.basketItemOne.hasPendingBindings()) {
            return true;
        }
        if (this.basketItemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.basketItemThree.hasPendingBindings()) {
            return true;
        }
        if (this.summaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask that executeBindings tests, so one pass rebuilds all views;
            // assigning rather than OR-ing is enough because this bit already covers everything.
            this.dirtyFlags2 = 64;
        }
        this.basketItemOne.invalidateAll();
        this.basketItemTwo.invalidateAll();
        this.basketItemThree.invalidateAll();
        this.summaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR2.viewModel is accepted; for any other id nothing is stored and false is
        // returned.
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((BasketOrdersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BasketOrdersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every section mask, so a new view model refreshes every derived value
            // and moves every registration onto the new model's sources.
            this.dirtyFlags2 |= 0x20L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.basketItemOne.setLifecycleOwner(lifecycleOwner);
        this.basketItemTwo.setLifecycleOwner(lifecycleOwner);
        this.basketItemThree.setLifecycleOwner(lifecycleOwner);
        this.summaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots handed to updateRegistration and
        // updateLiveDataRegistration in executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onBasketChanged((BasketListAdapter) object, fieldId);
            case 1:
                return onStatusChanged((LiveData<BasketOrdersViewModel.State>) object, fieldId);
            case 2:
                return onDeliveryChanged((AvailableKitsAdapter) object, fieldId);
            case 3:
                return onErrorChanged((ErrorLayoutBinding) object, fieldId);
            case 4:
                return onTotalsChanged((LiveData<PriceModel>) object, fieldId);
        }
        return false;
    }

    private boolean onErrorChanged(ErrorLayoutBinding value, int fieldId) {
        // Only a whole-object change (BR2.all) marks the binding dirty; any other property id
        // returns false, so it causes no rebind. Bit 8 is in none of the masks that
        // executeBindings tests, so after such a change only the included bindings are run again.
        if (fieldId == BR2.all) {
            synchronized (this) {
                this.dirtyFlags2 |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onBasketChanged(BasketListAdapter value, int fieldId) {
        // Bit 1 starts the basket section, mask 0x63, whose results drive the empty views and the
        // checkout state.
        if (fieldId == BR2.all) {
            synchronized (this) {
                this.dirtyFlags2 |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onDeliveryChanged(AvailableKitsAdapter value, int fieldId) {
        // Bit 4 starts the kits section, mask 0x64.
        if (fieldId == BR2.all) {
            synchronized (this) {
                this.dirtyFlags2 |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(LiveData<BasketOrdersViewModel.State> value, int fieldId) {
        // Bit 2 starts the loading and error section, mask 0x62, and through it the basket-based
        // results as well.
        if (fieldId == BR2.all) {
            synchronized (this) {
                this.dirtyFlags2 |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onTotalsChanged(LiveData<PriceModel> value, int fieldId) {
        // Bit 16 starts the totals section, mask 0x70.
        if (fieldId == BR2.all) {
            synchronized (this) {
                this.dirtyFlags2 |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source 1 comes from messageText (checkout) and source 2 from retryButton (menu), matching the ids given to
        // OrdersClickHandler in the constructor. The view model is read once so the null check and
        // the call see the same instance, and clicks before it is set do nothing.
        if (sourceId == 1) {
            BasketOrdersViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onCheckoutClick();
            }
        } else if (sourceId == 2) {
            BasketOrdersViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.showProgress();
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and cleared under the lock, so a change that arrives during this pass
        // raises fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
        }
        BasketOrdersViewModel viewModel = this.viewModel;
        // A start drawable is only chosen on a full refresh; otherwise 0, and the line that sets
        // it then does not run.
        int titleDrawable = (dirtyFlags & 0x40L) != 0 ? DimenIds.secondId : 0;
        LiveData<BasketOrdersViewModel.State> stateLiveData = null;
        BasketOrdersViewModel.State state = null;
        boolean basketNotEmpty = false;
        boolean basketEmpty = false;
        boolean loading = false;
        boolean notLoading = false;
        boolean messageClickable = false;
        int progressVisibility = 0;
        int errorVisibility = 0;
        int kitsVisibility = 0;
        int discountVisibility = 0;
        String discountText = null;
        String totalText = null;

        // 0x77 is the union of the four section masks below; each mask also holds 32 and 64, so a
        // new view model or a full refresh runs all of them.
        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x63L) != 0) {
                BasketListAdapter basketAdapter = null;
                if (viewModel != null) {
                    basketAdapter = viewModel.getCartActions();
                }
                // Registering slot 0 again moves the observation to this adapter, or drops it when
                // the adapter is null.
                updateRegistration(0, basketAdapter);
                int basketSize = 0;
                if (basketAdapter != null) {
                    basketSize = basketAdapter.getSize();
                }
                // With no view model or no adapter the size stays 0, so the basket counts as
                // empty; when not loading, this shows the empty views.
                basketNotEmpty = basketSize > 0;
                basketEmpty = basketSize == 0;
                if ((dirtyFlags & 0x63L) != 0) {
                    // The local bits 0x1000 and 0x100 record a known basket size; one of them is
                    // always raised here, which makes the 0x1100 block below run.
                    dirtyFlags |= basketNotEmpty ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x63L) != 0) {
                    dirtyFlags |= basketEmpty ? 0x100L : 0x80L;
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    stateLiveData = viewModel.getState();
                }
                // Slot 1 now follows the current state LiveData, so a new state value comes back
                // through onStatusChanged.
                updateLiveDataRegistration(1, stateLiveData);
                if (stateLiveData != null) {
                    state = stateLiveData.getValue();
                }
                boolean hasError = false;
                if (state != null) {
                    loading = state.getLoading();
                    hasError = state.getError();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= hasError ? 0x100000L : 0x80000L;
                }
                notLoading = !loading;
                // INVISIBLE keeps the progress bar's space in the layout, while the error layout
                // below uses GONE and gives its space up.
                progressVisibility = loading ? View.VISIBLE : View.INVISIBLE;
                messageClickable = !loading;
                errorVisibility = hasError ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                AvailableKitsAdapter kitsAdapter = null;
                if (viewModel != null) {
                    kitsAdapter = viewModel.getKitsAdapter();
                }
                updateRegistration(2, kitsAdapter);
                // A null adapter counts as zero items, so the kits views are hidden.
                boolean kitsEmpty = (kitsAdapter != null ? kitsAdapter.getItemCount() : 0) == 0;
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= kitsEmpty ? 0x4000L : 0x2000L;
                }
                kitsVisibility = kitsEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<PriceModel> totalsLiveData = null;
                if (viewModel != null) {
                    totalsLiveData = viewModel.getSummary();
                }
                // Slot 4 follows the totals LiveData; a new PriceModel value reruns this section
                // through bit 16.
                updateLiveDataRegistration(4, totalsLiveData);
                PriceModel totals = null;
                if (totalsLiveData != null) {
                    totals = totalsLiveData.getValue();
                }
                int minAmount = 0;
                int maxAmount = 0;
                int total = 0;
                if (totals != null) {
                    minAmount = totals.getMinPrice();
                    maxAmount = totals.getDiscount();
                    total = totals.getTotal();
                }
                // amounts are kept in kopecks
                int minAmountRubles = minAmount / 100;
                // Integer division drops the rest: 15050 kopecks give 150.
                int maxAmountRubles = maxAmount / 100;
                // Example: a PriceModel whose getDiscount returns 0 gives GONE for titleText, and
                // 30000 gives VISIBLE.
                boolean hasMaxAmount = maxAmount > 0;
                totalText = RubleFormatter.formatWhole(total);
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= hasMaxAmount ? 0x400000L : 0x200000L;
                }
                // The two whole-ruble amounts fill the format arguments of the StyleIds.styleId
                // string.
                discountText = this.titleText.getResources().getString(StyleIds.styleId, minAmountRubles, maxAmountRubles);
                discountVisibility = hasMaxAmount ? View.VISIBLE : View.GONE;
            }
        }

        // the loading state is needed again when the basket size flags were raised
        if ((dirtyFlags & 0x1100L) != 0) {
            if (viewModel != null) {
                stateLiveData = viewModel.getState();
            }
            updateLiveDataRegistration(1, stateLiveData);
            if (stateLiveData != null) {
                state = stateLiveData.getValue();
            }
            if (state != null) {
                loading = state.getLoading();
            }
            // This tests 0x62 and not 0x1100, so the extra loading bits are raised only when a
            // state section bit is also set.
            if ((dirtyFlags & 0x62L) != 0) {
                dirtyFlags |= loading ? 0x10000L : 0x8000L;
            }
            notLoading = !loading;
        }

        boolean canCheckout = false;
        int emptyVisibility = 0;
        if ((dirtyFlags & 0x63L) != 0) {
            // The empty views show only when the basket is empty and not loading, and checkout is
            // allowed only when it has items and is not loading; while loading, both are false.
            boolean showEmpty = basketEmpty ? notLoading : false;
            canCheckout = basketNotEmpty ? notLoading : false;
            if ((dirtyFlags & 0x63L) != 0) {
                dirtyFlags |= showEmpty ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x63L) != 0) {
                if (canCheckout) {
                    // 0x400 marks that checkout is possible, which makes the next block read the
                    // state's alert flag.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            emptyVisibility = showEmpty ? View.VISIBLE : View.GONE;
        }

        boolean actionEnabled = false;
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                stateLiveData = viewModel.getState();
            }
            updateLiveDataRegistration(1, stateLiveData);
            if (stateLiveData != null) {
                state = stateLiveData.getValue();
            }
            // Example: basket with 2 items, not loading, alert false gives true; alert true gives
            // false; a null state counts as no alert.
            actionEnabled = !(state != null ? state.getAlert() : false);
        }
        long basketDirty = dirtyFlags & 0x63L;
        // When no basket bit was set this pass, or checkout is not possible, the button is forced
        // off; the result is applied only when a basket bit is set.
        if (basketDirty == 0 || !canCheckout) {
            actionEnabled = false;
        }

        if ((dirtyFlags & 0x64L) != 0) {
            // rootLayout and the two second titles share the kits visibility.
            this.rootLayout.setVisibility(kitsVisibility);
            this.titleText2.setVisibility(kitsVisibility);
            this.subtitleText2.setVisibility(kitsVisibility);
        }

        if ((dirtyFlags & 0x62L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            // The included error layout shows only while the state reports an error.
            this.summaryLayout.getRoot().setVisibility(errorVisibility);
            // Turns the orders list and its children off while loading.
            ViewEnabler.setEnabledRecursively(this.ordersLayout, notLoading);
            // messageText triggers the checkout and takes clicks only while not loading.
            ViewBindingAdapter.setOnClick(this.messageText, actionClickListener, messageClickable);
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // The listener and the drawable never change after construction, so they are set only
            // on a full refresh.
            this.retryButton.setOnClickListener(backClickListener);
            BindingAdaptersKt.setStartDrawable(this.titleText, titleDrawable);
        }

        if (basketDirty != 0) {
            // Retry button and status text follow the empty-basket visibility.
            this.retryButton.setVisibility(emptyVisibility);
            this.statusText.setVisibility(emptyVisibility);
            this.messageText.setEnabled(actionEnabled);
        }

        if ((dirtyFlags & 0x70L) != 0) {
            // titleText gets the formatted discount as HTML, and subtitleText gets the total
            // formatted by RubleFormatter.formatWhole.
            BindingAdaptersKt.setHtml(this.titleText, discountText);
            this.titleText.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, totalText);
        }
        // Runs any pending work of the included layouts after this layout's own views, including
        // work raised only by their own flags.
        executeBindingsOn(this.basketItemOne);
        executeBindingsOn(this.basketItemTwo);
        executeBindingsOn(this.basketItemThree);
        executeBindingsOn(this.summaryLayout);
    }
}
