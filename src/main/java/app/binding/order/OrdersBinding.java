/*
 * Declares the views of the orders screen as public final fields, among them the search and date
 * inputs, the total label, the swipe-to-refresh container, the retry button and an included
 * error-layout binding, plus the OrderViewModel that a subclass binds to them. The constructor
 * only stores what the subclass passes in. Applying the view model is left to the subclass through
 * setViewModel.
 */
package app.binding.order;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

import databinding.ErrorLayoutBinding;

import ru.t1l.feature.profile.order.ui.OrderViewModel;
import ru.t1l.feature.profile.order.ui.OrdersLinearLayout;
import ru.t1l.view.RubleFixTextView;

public abstract class OrdersBinding extends ViewDataBinding {
   public final View bottomView;
   public final AppCompatEditText dateInput;
   public final TextInputLayout dateLayout;
   public final View divider;
   /**
    * A nested binding for an included layout rather than a View; the subclass registers it as a
    * contained binding.
    */
   public final ErrorLayoutBinding errorLayout;
   public final TextView emptyText;
   public final OrdersLinearLayout ordersList;
   public final AppCompatButton retryButton;
   public final SwipeRefreshLayout refreshLayout;
   public final AppCompatEditText searchInput;
   public final TextInputLayout searchLayout;
   public final Space spacer;
   public final ScrollView scrollView;
   public final AppCompatTextView titleView;
   public final RubleFixTextView totalView;
   /**
    * Stays null until setViewModel is called; the subclass reads it during binding passes and in
    * its click and refresh handlers.
    */
   protected OrderViewModel viewModel;

   /**
    * Parameters arrive in a different order from the field declarations, so a subclass must match
    * views by parameter position.
    */
   protected OrdersBinding(Object _bindingComponent, View _root, int _localFieldCount, RubleFixTextView totalView, AppCompatEditText searchInput, TextInputLayout searchLayout, ErrorLayoutBinding errorLayout, View divider, OrdersLinearLayout ordersList, TextView emptyText, AppCompatButton retryButton, ScrollView scrollView, AppCompatEditText dateInput, TextInputLayout dateLayout, SwipeRefreshLayout refreshLayout, AppCompatTextView titleView, Space spacer, View bottomView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.totalView = totalView;
      this.searchInput = searchInput;
      this.searchLayout = searchLayout;
      this.errorLayout = errorLayout;
      this.divider = divider;
      this.ordersList = ordersList;
      this.emptyText = emptyText;
      this.retryButton = retryButton;
      this.scrollView = scrollView;
      this.dateInput = dateInput;
      this.dateLayout = dateLayout;
      this.refreshLayout = refreshLayout;
      this.titleView = titleView;
      this.spacer = spacer;
      this.bottomView = bottomView;
   }

   public abstract void setViewModel(OrderViewModel viewModel);
}
