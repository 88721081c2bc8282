/*
 * Abstract binding for the basket orders screen. It exposes references to the toolbar, app bar,
 * progress bar, scroll area, order and available-kit layouts, several text views, a retry button
 * and an included error-layout binding, plus a BasketOrdersViewModel variable. Code that inflates
 * the layout reaches views through these fields, and setViewModel is the single bound input
 * declared here; how the model drives the views is left to the implementation.
 */
package app.basket.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import databinding.ErrorLayoutBinding;

import ru.t1l.feature.basket.orders.ui.BasketOrdersViewModel;
import ru.t1l.feature.basket.orders.view.AvailableKitsLayout;
import ru.t1l.feature.basket.orders.view.OrdersLayout;

public abstract class OrdersFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialProgressBar progressBar;
    public final ScrollView scrollView;
    public final TextView emptyText;
    public final ConstraintLayout contentLayout;
    /**
     * A nested binding object for an included layout, not a plain view, so its own views are
     * reached through it.
     */
    public final ErrorLayoutBinding summaryLayout;
    public final AppCompatButton retryButton;
    public final AppBarLayout appBar;
    /**
     * View classes from the orders feature; the binding only holds the references.
     */
    public final OrdersLayout ordersLayout;
    public final AvailableKitsLayout availableKitsLayout;
    public final AppCompatTextView titleText;
    public final TextView statusText;
    public final TextView messageText;
    public final View divider;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView actionText;
    public final Toolbar toolbar;
    public final TextView errorText;
    public final AppCompatTextView counterText;
    public final TextView hintText;

    /**
     * Set by setViewModel and read by the implementation's binding pass.
     */
    protected BasketOrdersViewModel viewModel;

    /**
     * Each view reference is final and assigned once here from the views the implementation finds
     * in the inflated layout, so the argument order must match the implementation's call.
     */
    protected OrdersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, MaterialProgressBar progressBar, ScrollView scrollView, TextView emptyText, ConstraintLayout contentLayout, ErrorLayoutBinding summaryLayout, AppCompatButton retryButton, AppBarLayout appBar, OrdersLayout ordersLayout, AvailableKitsLayout availableKitsLayout, AppCompatTextView titleText, TextView statusText, TextView messageText, View divider, AppCompatTextView subtitleText, AppCompatTextView footerText, AppCompatTextView actionText, Toolbar toolbar, TextView errorText, AppCompatTextView counterText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.summaryLayout = summaryLayout;
        this.retryButton = retryButton;
        this.appBar = appBar;
        this.ordersLayout = ordersLayout;
        this.availableKitsLayout = availableKitsLayout;
        this.titleText = titleText;
        this.statusText = statusText;
        this.messageText = messageText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.toolbar = toolbar;
        this.errorText = errorText;
        this.counterText = counterText;
        this.hintText = hintText;
    }

    /**
     * The single bindable input for this screen.
     */
    public abstract void setViewModel(BasketOrdersViewModel viewModel);

}
