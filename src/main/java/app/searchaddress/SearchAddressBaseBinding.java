package app.searchaddress;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.AddressSearchViewModel;
import ru.t1l.feature.searchaddress.presentation.view.SelectableEditText;

/**
 * Base binding of the address search screen.
 */
@SuppressWarnings("all")
public abstract class SearchAddressBaseBinding extends ViewDataBinding {
    /**
     * The Divider.
     */
    @NonNull
    public final View divider;
    /**
     * The Recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The Search input.
     */
    @NonNull
    public final SelectableEditText searchInput;
    /**
     * The View model.
     */
    @Nullable
    protected AddressSearchViewModel viewModel;

    /**
     * Instantiates a new Search address base binding.
     * @param bindingComponent the binding component
     * @param root             the root view
     * @param localFieldCount  the number of observed local fields
     * @param searchInput the search input
     * @param recyclerView the recycler view
     * @param divider    the divider
     */
    protected SearchAddressBaseBinding(Object bindingComponent, View root, int localFieldCount, SelectableEditText searchInput,
                                       RecyclerView recyclerView, View divider) {
        // The views come from the subclass's bindings array and must be non-null. viewModel stays
        // null until setViewModel.
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    /**
     * Sets view model.
     *
     * @param newItem the new item
     */
    public abstract void setViewModel(@Nullable AddressSearchViewModel newItem);
}
