/*
 * Abstract data binding for the order list screen that exposes the bound views as public final
 * fields. It keeps the OrdersViewModel in mViewModel so a subclass can read it while binding. The
 * constructor gives the root and the local field count to ViewDataBinding, and
 * OrderListBindingImpl implements setViewModel.
 */
package app.orderlist.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ErrorLayoutBinding;

import ru.t1l.feature.orderlist.ui.OrdersViewModel;

public abstract class OrderListBinding extends ViewDataBinding {

    public final ErrorLayoutBinding errorLayoutBinding;

    public final View emptyView;

    public final ProgressBar progressBar;

    public final RecyclerView ordersRecyclerView;

    public final TextView statusText;

    protected OrdersViewModel mViewModel;

    /**
     * The views arrive in this parameter order, which is not the field order, and
     * OrderListBindingImpl follows it when it unpacks its bindings array.
     */
    protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,ErrorLayoutBinding errorLayoutBinding, RecyclerView ordersRecyclerView,
                               TextView statusText, ProgressBar progressBar, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.errorLayoutBinding = errorLayoutBinding;
        this.ordersRecyclerView = ordersRecyclerView;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(OrdersViewModel viewModel);
}
