/*
 * Concrete binding for an order row: it maps seven view slots from the layout, stores them through
 * the parent constructor and keeps a dirty flag that invalidateAll sets and executeBindings
 * clears. There are no variables or observers, so a binding pass writes nothing to the views.
 */
package app.binding.order;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import orderbinding.OrderViewIds;

public class OrderItemBindingImpl extends OrderItemBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Seven slots: the root plus the six views listed in viewIdMap.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
   }

   private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order follows viewIdMap: 1 price, 2 status, 3 title, 4 date, 5 guideline, 6 divider;
      // slot 0 is the root ConstraintLayout.
      super(bindingComponent, root, 0, (TextView)bindings[4], (View)bindings[6], (TextView)bindings[1], (Guideline)bindings[5], (TextView)bindings[2], (TextView)bindings[3]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   public boolean setVariable(int variableId, Object variable) {
      // Every variable id is reported as handled and nothing is stored.
      return true;
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

   }

   static {
      (viewIdMap = new SparseIntArray()).put(OrderViewIds.priceView, 1);
      viewIdMap.put(OrderViewIds.statusView, 2);
      viewIdMap.put(OrderViewIds.titleView, 3);
      viewIdMap.put(OrderViewIds.dateView, 4);
      viewIdMap.put(OrderViewIds.guideline, 5);
      viewIdMap.put(OrderViewIds.divider, 6);
   }
}
