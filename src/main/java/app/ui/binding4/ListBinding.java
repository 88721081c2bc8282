/*
 * Abstract base for the menu list screen: a RecyclerView, a ViewPager, a ProgressBar and an
 * included error layout, all final and set once from the subclass's mapped views. A MenuViewModel
 * is stored through the abstract setViewModel. The subclass reads that view model on each binding
 * pass to decide which views are visible.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dishlist.MenuViewModel;

import databinding.ErrorLayoutBinding;

public abstract class ListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    @Nullable
    public final ErrorLayoutBinding includedError;

    public final ProgressBar progressBar;

    @NonNull
    public final ViewPager pager;

    /**
     * The subclass reads this on each pass to get the state LiveData; it may be null.
     */
    @Nullable
    protected MenuViewModel viewModel;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
                          ErrorLayoutBinding includedError, ProgressBar progressBar, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedError = includedError;
        this.progressBar = progressBar;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable MenuViewModel viewModel);
}
