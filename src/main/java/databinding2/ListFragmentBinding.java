/*
 * Data-binding base for a list screen: an included error layout binding, a RecyclerView, and the
 * ListViewModel whose resource state controls what is shown.
 */
package databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ErrorLayoutBinding;

import io.ListViewModel;

public abstract class ListFragmentBinding extends ViewDataBinding
{
    public final ErrorLayoutBinding errorLayout;
    public final RecyclerView recyclerView;
    /**
     * Null until setViewModel runs. With no model, the state is null and both the progress bar and
     * the error layout are hidden.
     */
    protected ListViewModel viewModel;

    protected ListFragmentBinding(Object obj, View view, int i, ErrorLayoutBinding errorLayoutBinding, RecyclerView recyclerView)
    {
        super(obj, view, i);
        errorLayout = errorLayoutBinding;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ListViewModel listViewModel);
}
