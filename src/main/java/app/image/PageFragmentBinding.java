/*
 * Abstract binding for a category page layout that exposes its error layout binding, progress bar
 * and recycler view as public final fields and keeps the bindable CategoryPageViewModel for
 * subclasses. The constructor only forwards the local field count to ViewDataBinding and stores
 * the three views, while setViewModel is left to the concrete binding.
 */
package app.image;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ErrorLayoutBinding;
import ru.t1l.feature.page.ui.CategoryPageViewModel;

public abstract class PageFragmentBinding extends ViewDataBinding {

    @Bindable
    protected CategoryPageViewModel viewModel;

    @NonNull
    public final ErrorLayoutBinding errorLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    protected PageFragmentBinding(Object bindingComponent, View root, @IntRange(from = 0L) int localFieldCount, ErrorLayoutBinding errorLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CategoryPageViewModel viewModel);


}
