/*
 * Binds an AddressSearchViewModel to the search screen: the query fills the SelectableEditText,
 * the suggestions LiveData fills the RecyclerView, and text edits flow back through updateQuery().
 * Changes arrive through setViewModel(), through property notices from the view model in slot 1
 * and through LiveData updates in slot 0. Each of these only ORs a bit into dirtyFlags.
 * executeBindings() then swaps the flags out under the lock and uses masks to choose which values
 * to read and which views to update.
 */
package app.searchaddress;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.RecyclerBindingAdapter;
import app.address.AddressSearchViewModel;
import binding.BR;
import binding.SearchIds;
import ru.t1l.feature.searchaddress.presentation.view.SelectableEditText;

/**
 * Binding of the address search screen.
 */
@SuppressWarnings("all")
public class SearchAddressBinding extends SearchAddressBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider has no binding expression, so it is mapped by id to slot 3 of the bindings
        // array; slots 0 to 2 hold the tagged root, input and recycler.
        sViewsWithIds.put(SearchIds.divider, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // callback listener objects
    private InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // passes the edited text on to viewModel.updateQuery()
            String viewModelQuery = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel
            @Nullable
            final AddressSearchViewModel viewModel = SearchAddressBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.updateQuery(viewModelQuery);
            }
        }
    };

    /**
     * Bits: 0x1 means the suggestions LiveData changed, 0x2 means the view model was replaced or
     * its query changed, 0x4 means its suggestions property changed, and 0x8 means a full refresh.
     * invalidateAll() in the constructor replaces the -1 with 0x8.
     */
    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Search address binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public SearchAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchAddressBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // The 2 local fields are the two observed slots: 0 for the suggestions LiveData and 1 for
        // the view model.
        super(bindingComponent, root, 2, (SelectableEditText) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.view.View) bindings[3]);
        this.searchInput.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * BR.query sets 0x2 and BR.suggestions sets 0x4. Returning true makes the base class request a
     * rebind; any other field is ignored.
     */
    private boolean onViewModelChanged(AddressSearchViewModel ViewModel, int fieldId) {
        if (fieldId == BR.query) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.suggestions) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A LiveData change arrives as BR._all. Any other fieldId from slot 0 leaves the flags unchanged.
     */
    private boolean onLiveDataChanged(LiveData SuggestionsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<app.location3.SuggestionItem> suggestionItems = null;
        androidx.lifecycle.LiveData<java.util.List<app.location3.SuggestionItem>> SuggestionsLiveData = null;
        java.lang.String viewModelQuery = null;
        app.address.AddressSearchViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers 0x1, 0x2 and 0x8. For example, after setViewModel() the flags are 0x2, so
            // the LiveData is fetched again and re-registered in slot 0 before its value is read.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.suggestions
                    SuggestionsLiveData = viewModel.getSuggestions();
                }
                // Called even when the LiveData is null, so slot 0 drops any observation of a
                // previous view model's LiveData.
                updateLiveDataRegistration(0, SuggestionsLiveData);


                if (SuggestionsLiveData != null) {
                    // read ViewModel.suggestions.getValue()
                    suggestionItems = SuggestionsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.query
                    viewModelQuery = viewModel.getQuery();
                }
            }
        }
        // 0xe covers 0x2, 0x4 and 0x8. setText compares against the current text and skips
        // identical values, so an unchanged query leaves the field as it is.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, viewModelQuery);
        }
        // Only a full refresh (0x8) attaches the watcher, so it is installed once rather than on
        // every query change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextWatcher);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // suggestionItems stays null when the view model or its LiveData is absent, and that
            // null is passed on to the adapter.
            RecyclerBindingAdapter.setItems(this.recyclerView, suggestionItems);
        }
    }

    /**
     * Sets view model.
     *
     * @param newItem the new item
     */
    @Override
    public void setViewModel(@Nullable AddressSearchViewModel newItem) {
        // Registering in slot 1 first makes property notices from the new view model reach
        // onViewModelChanged(); a null argument clears that observation.
        updateRegistration(1, newItem);
        this.viewModel = newItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending bits are replaced by 0x8, which still hits every mask
            // (0xb, 0xe and 0x8), so all views are refreshed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((androidx.lifecycle.LiveData<java.util.List<app.location3.SuggestionItem>>) object, fieldId);
            case 1:
                return onViewModelChanged((app.address.AddressSearchViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.address.AddressSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
