package app.searchaddress;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.location3.SuggestionItem;

public abstract class ViewModelBinding extends ViewDataBinding {
    /**
     * The View model.
     */
    @Nullable
    protected SuggestionItem viewModel;

    /**
     * Instantiates a new View model binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     * @param localFieldCount  the number of observed local fields
     */
    protected ViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount sizes the observation slots. Assigning viewModel directly rather than
        // through setViewModel skips the rebind.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Sets view model.
     *
     * @param newItem the new item
     */
    public abstract void setViewModel(@Nullable SuggestionItem newItem);
}
