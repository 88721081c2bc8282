/*
 * Drives the orders screen from an OrderViewModel: it maps twenty view slots, nests three
 * order-row bindings and an error-layout binding, and turns the view model's state LiveData into
 * texts, visibilities and the refresh indicator. setViewModel, invalidateAll and changes in the
 * observed LiveData or error layout each set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads the view model, writes only the views
 * whose bits call for it, and runs the nested bindings. The retry button and the pull-to-refresh
 * gesture call back into handleClick and handleRefresh, which forward to the view model.
 */
package app.binding.order;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.menu.ErrorLayoutIds;
import app.listeners.index.IndexedClickListener;
import app.listeners.index.IndexedRefreshListener;
import app.state2.LoadState;
import app.state2.Resource;

import databinding.ErrorLayoutBinding;

import orderbinding.OrderBindingIds;
import orderbinding.OrderLayoutIds;
import orderbinding.OrderViewIds;

import app.di.order.OrderModel;

import ru.t1l.feature.profile.order.ui.OrderViewModel;
import ru.t1l.feature.profile.order.ui.OrdersLinearLayout;
import ru.t1l.view.RubleFixTextView;

public class OrdersBindingImpl extends OrdersBinding implements IndexedClickListener.ClickHandler, IndexedRefreshListener.RefreshHandler {
   private static final ViewDataBinding.IncludedLayouts includes;
   private static final SparseIntArray viewIdMap;
   private final View.OnClickListener retryClickListener;
   private final SwipeRefreshLayout.OnRefreshListener refreshListener;
   /**
    * Bits: 1 error layout changed, 2 state LiveData changed, 4 view model replaced, 8 full
    * invalidation.
    */
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;
   private final OrderItemBinding firstItem;
   private final OrderItemBinding secondItem;
   private final OrderItemBinding thirdItem;
   private final ConstraintLayout footerLayout;

   /**
    * Called by the retry button's listener; the index is ignored, and repeatOrder runs only when a
    * view model is set, so a tap before setViewModel does nothing.
    */
   @Override
   public final void handleClick(int index, View view) {
      OrderViewModel viewModel = this.viewModel;
      boolean hasViewModel;
      if (viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      if (hasViewModel) {
         viewModel.repeatOrder();
      }

   }

   /**
    * Called by the refresh listener; the index is ignored and loadOrder runs only when a view
    * model is present.
    */
   @Override
   public final void handleRefresh(int index) {
      OrderViewModel viewModel = this.viewModel;
      boolean hasViewModel;
      if (viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      if (hasViewModel) {
         viewModel.loadOrder();
      }

   }

   public OrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Twenty slots: the root at 0 and every mapped view or included binding at the index used in
      // the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdMap));
   }

   private OrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 2 reserves observer slot 0 for the error layout binding and slot 1 for the
      // state LiveData, matching onFieldChange; searchInput comes from slot 6 and dateInput from
      // slot 5.
      super(bindingComponent, root, 2, (RubleFixTextView)bindings[4], (AppCompatEditText)bindings[6], (TextInputLayout)bindings[18], (ErrorLayoutBinding)bindings[13], (View)bindings[16], (OrdersLinearLayout)bindings[3], (TextView)bindings[8], (AppCompatButton)bindings[9], (ScrollView)bindings[14], (AppCompatEditText)bindings[5], (TextInputLayout)bindings[17], (SwipeRefreshLayout)bindings[1], (AppCompatTextView)bindings[15], (Space)bindings[7], (View)bindings[19]);
      this.dirtyFlags = -1L;
      this.totalView.setTag(null);
      this.searchInput.setTag(null);
      // Contained bindings route their rebind requests through this binding.
      this.setContainedBinding(this.errorLayout);
      this.ordersList.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.footerLayout = (ConstraintLayout)bindings[2];
      this.footerLayout.setTag(null);
      this.firstItem = (OrderItemBinding)bindings[10];
      this.setContainedBinding(this.firstItem);
      this.secondItem = (OrderItemBinding)bindings[11];
      this.setContainedBinding(this.secondItem);
      this.thirdItem = (OrderItemBinding)bindings[12];
      this.setContainedBinding(this.thirdItem);
      this.emptyText.setTag(null);
      this.retryButton.setTag(null);
      this.dateInput.setTag(null);
      this.refreshLayout.setTag(null);
      this.spacer.setTag(null);
      this.setRootTag(root);
      // Both listeners wrap this binding as their handler; executeBindings attaches them only when
      // bit 8 is set.
      this.retryClickListener = new IndexedClickListener(this, 2);
      this.refreshListener = new IndexedRefreshListener(this, 1);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         // Overwrites rather than ORs, because bit 8 alone lies inside both masks 14 and 12 and so
         // selects every update in executeBindings.
         this.dirtyFlags = 8L;
      }

      // Nested bindings are invalidated too, so a full rebind also refreshes the three order rows
      // and the error layout.
      this.firstItem.invalidateAll();
      this.secondItem.invalidateAll();
      this.thirdItem.invalidateAll();
      this.errorLayout.invalidateAll();
      this.requestRebind();
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in any nested binding also counts; they are checked in the order first,
      // second and third row, then error layout, and the first hit returns true.
      if (this.firstItem.hasPendingBindings()) {
         return true;
      } else if (this.secondItem.hasPendingBindings()) {
         return true;
      } else if (this.thirdItem.hasPendingBindings()) {
         return true;
      } else if (this.errorLayout.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      // The owner is passed to every nested binding so the LiveData they observe follows the same
      // lifecycle; LiveData observation by data binding needs an owner to be set.
      super.setLifecycleOwner(owner);
      this.firstItem.setLifecycleOwner(owner);
      this.secondItem.setLifecycleOwner(owner);
      this.thirdItem.setLifecycleOwner(owner);
      this.errorLayout.setLifecycleOwner(owner);
   }

   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only the viewModel id is handled; any other id returns false and changes nothing.
      if (OrderBindingIds.viewModel == variableId) {
         this.setViewModel((OrderViewModel)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   public void setViewModel(OrderViewModel viewModel) {
      // The field is written outside the lock; only bit 4 is set under it, then listeners are
      // notified and a rebind is scheduled.
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(OrderBindingIds.viewModel);
      super.requestRebind();
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot numbers match localFieldCount 2: 0 is the error layout binding, 1 is the state
      // LiveData registered in executeBindings.
      switch (localFieldId) {
         case 0:
            return this.onChangeErrorLayout((ErrorLayoutBinding)object, fieldId);
         case 1:
            return this.onChangeLoadState((LiveData)object, fieldId);
         default:
            return false;
      }
   }

   private boolean onChangeErrorLayout(ErrorLayoutBinding binding, int fieldId) {
      // Only a whole-object change (the _all id) sets bit 1; any other id returns false, so no
      // rebind follows.
      if (fieldId != OrderBindingIds._all) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   private boolean onChangeLoadState(LiveData state, int fieldId) {
      // A change reported with the _all id sets bit 2, which lies inside mask 14 and so reruns the
      // state-driven updates.
      if (fieldId != OrderBindingIds._all) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Bits are taken and cleared in one locked step, so a change arriving during the pass
         // sets fresh bits for the next pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      OrderViewModel viewModel = this.viewModel;
      int visible = 0;
      int spacerVisibility;
      int emptyTextVisibility;
      int retryButtonVisibility;
      String searchText;
      String dateText;
      int errorLayoutVisibility;
      String totalText;
      OrderViewModel.ViewModel uiModel;
      boolean isLoading;
      // Mask 14 is 2|4|8: the state, the view model or everything changed. With bit 1 alone the
      // defaults below are used, and because every setter is guarded by the same masks, only the
      // nested bindings run.
      if ((dirtyFlags & 14L) != 0L) {
         // The error layout defaults to GONE (8) and becomes VISIBLE (0) only for ERROR.
         errorLayoutVisibility = 8;
         // Mask 12 is 4|8: isEnabled is re-read only when the view model was replaced or
         // everything was invalidated, not on a plain state emission.
         long enabledDirty = dirtyFlags & 12L;
         if (enabledDirty != 0L) {
            boolean isEnabled;
            if (viewModel != null) {
               isEnabled = viewModel.isEnabled();
            } else {
               isEnabled = false;
            }

            if (enabledDirty != 0L) {
               long enabledFlags;
               long enabledBits;
               if (isEnabled) {
                  enabledFlags = dirtyFlags | 128L;
                  enabledBits = 2048L;
               } else {
                  enabledFlags = dirtyFlags | 64L;
                  enabledBits = 1024L;
               }

               dirtyFlags = enabledFlags | enabledBits;
            }

            // Enabled shows the spacer and hides the empty text (0 and 8); disabled swaps them.
            spacerVisibility = isEnabled ? 0 : 8;
            emptyTextVisibility = isEnabled ? 8 : 0;
         } else {
            // Placeholders only: with no bit of mask 12 set, the setters that use these values do
            // not run.
            emptyTextVisibility = 0;
            spacerVisibility = 0;
         }

         LiveData stateData;
         if (viewModel != null) {
            stateData = viewModel.getState();
         } else {
            stateData = null;
         }

         // Points observer slot 1 at the view model's current state LiveData so its later
         // emissions reach onChangeLoadState; without a view model the slot is given null.
         updateLiveDataRegistration(1, stateData);
         Resource resource;
         if (stateData != null) {
            resource = (Resource)stateData.getValue();
         } else {
            resource = null;
         }

         LoadState loadState;
         // A missing resource leaves loadState and uiModel null, so loading, success and error are
         // all false.
         if (resource != null) {
            loadState = resource.getState();
            uiModel = (OrderViewModel.ViewModel)resource.getData();
         } else {
            uiModel = null;
            loadState = null;
         }

         isLoading = loadState == LoadState.LOADING;
         boolean isSuccess = loadState == LoadState.SUCCESS;
         boolean isError = loadState == LoadState.ERROR;
         if ((dirtyFlags & 14L) != 0L) {
            if (isLoading) {
               // Bit 256 records the not-loading case; it is read below when the footer visibility
               // is decided.
               dirtyFlags |= 512L;
            } else {
               dirtyFlags |= 256L;
            }
         }

         if ((dirtyFlags & 14L) != 0L) {
            dirtyFlags |= isSuccess ? 32768L : 16384L;
         }

         if ((dirtyFlags & 14L) != 0L) {
            dirtyFlags |= isError ? 32L : 16L;
         }

         OrderModel summary;
         if (uiModel != null) {
            summary = uiModel.getModel();
         } else {
            summary = null;
         }

         // The retry button is VISIBLE only for SUCCESS and GONE for LOADING, ERROR or no state.
         retryButtonVisibility = isSuccess ? 0 : 8;
         if (isError) {
            errorLayoutVisibility = 0;
         }

         // searchInput gets the status, totalView the total sum and dateInput the date; without a
         // summary all three are set to null.
         if (summary != null) {
            searchText = summary.getStatus();
            totalText = summary.getTotalSum();
            dateText = summary.getDate();
         } else {
            searchText = null;
            totalText = null;
            dateText = null;
         }
      } else {
         // Reached only when bit 1 alone is set; these defaults never reach the views, because
         // each setter below needs a bit from mask 14 or 12.
         isLoading = false;
         emptyTextVisibility = 0;
         spacerVisibility = 0;
         retryButtonVisibility = 0;
         searchText = null;
         totalText = null;
         uiModel = null;
         dateText = null;
         errorLayoutVisibility = 0;
      }

      // The footer is hidden (INVISIBLE) while loading or when there is no data
      boolean hideFooter = (256L & dirtyFlags) != 0L && uiModel == null;
      // Example: LOADING with no data gives hideFooter true, so the footer is INVISIBLE (4), with
      // retry GONE, error layout GONE and refreshing true. SUCCESS with a model sets bit 256, but
      // uiModel is non-null, so the footer is VISIBLE (0).
      long stateDirty = dirtyFlags & 14L;
      int footerVisibility;
      if (stateDirty != 0L) {
         if (isLoading) {
            hideFooter = true;
         }

         if (stateDirty != 0L) {
            dirtyFlags |= hideFooter ? 8192L : 4096L;
         }

         // INVISIBLE (4) keeps the footer's space in the layout, unlike GONE (8).
         footerVisibility = hideFooter ? 4 : visible;
      } else {
         footerVisibility = 0;
      }

      // All state-driven views are written together, so they always reflect the same Resource.
      if ((14L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.totalView, totalText);
         TextViewBindingAdapter.setText(this.searchInput, searchText);
         this.errorLayout.getRoot().setVisibility(errorLayoutVisibility);
         this.footerLayout.setVisibility(footerVisibility);
         this.retryButton.setVisibility(retryButtonVisibility);
         TextViewBindingAdapter.setText(this.dateInput, dateText);
         SwipeRefreshBindings.setRefreshing(this.refreshLayout, isLoading);
      }

      if ((12L & dirtyFlags) != 0L) {
         this.emptyText.setVisibility(emptyTextVisibility);
         this.spacer.setVisibility(spacerVisibility);
      }

      // The listeners never change, so they are attached only on a full invalidation, which the
      // constructor triggers.
      if ((dirtyFlags & 8L) != 0L) {
         this.retryButton.setOnClickListener(this.retryClickListener);
         SwipeRefreshBindings.setOnRefreshListener(this.refreshLayout, this.refreshListener);
      }

      // Nested bindings run on every pass, after this binding's own setters, whatever bits were
      // set.
      ViewDataBinding.executeBindingsOn(this.firstItem);
      ViewDataBinding.executeBindingsOn(this.secondItem);
      ViewDataBinding.executeBindingsOn(this.thirdItem);
      ViewDataBinding.executeBindingsOn(this.errorLayout);
   }

   static {
      // Twenty slots match the mapBindings size; the error layout is included under slot 0, the
      // root, at index 13.
      includes = new ViewDataBinding.IncludedLayouts(20);
      includes.setIncludes(0, new String[]{"error_layout"}, new int[]{13}, new int[]{ErrorLayoutIds.errorLayout});
      // Three copies of the same row layout are included under slot 3, the orders list, at indexes
      // 10 to 12, giving firstItem, secondItem and thirdItem.
      String[] itemLayouts = new String[]{"order_item_layout", "order_item_layout", "order_item_layout"};
      int[] itemIndexes = new int[]{10, 11, 12};
      int[] itemLayoutIds = new int[3];
      int itemLayoutId = OrderLayoutIds.orderItemLayout;
      itemLayoutIds[0] = itemLayoutId;
      itemLayoutIds[1] = itemLayoutId;
      itemLayoutIds[2] = itemLayoutId;
      includes.setIncludes(3, itemLayouts, itemIndexes, itemLayoutIds);
      // Views found by id fill slots 14 to 19; executeBindings writes to none of them.
      viewIdMap = new SparseIntArray();
      viewIdMap.put(OrderViewIds.scrollView, 14);
      viewIdMap.put(OrderViewIds.ordersTitle, 15);
      viewIdMap.put(OrderViewIds.ordersDivider, 16);
      viewIdMap.put(OrderViewIds.dateLayout, 17);
      viewIdMap.put(OrderViewIds.searchLayout, 18);
      viewIdMap.put(OrderViewIds.bottomView, 19);
   }
}
