/*
 * Binds a search screen layout to a SearchViewModel. The layout has a query edit field, a results
 * list, a message text, a progress bar and an included button layout with its own binding. The
 * view model, the observed results LiveData, invalidateAll and the included binding each set bits
 * in mDirtyFlags. executeBindings reads and clears those bits in one step, then updates only the
 * views whose bits are set. Typed text flows the other way, through the inverse listener into
 * updateQuery.
 */
package app.basket3;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.ErrorLayoutIds;
import app.resource.styles.BR;
import app.resource.styles.DialogStyleIds;
import app.resource.styles.ThemeIds;
import app.search.SearchViewModel;
import app.state2.LoadState;
import app.state2.Resource;
import app.ui.images.CategoryImagesKt;

import databinding.BasketButtonBinding;

import java.util.List;

public class BasketBindingImpl extends BasketLayoutBinding {
  /**
   * Nine binding slots; slot 0, the root, includes the button layout, whose binding lands in slot
   * 5.
   */
  private static final IncludedLayouts INCLUDES;

  /**
   * Maps three view ids to slots 6, 7 and 8, which the private constructor casts to container,
   * icon and footer.
   */
  private static final SparseIntArray VIEW_ID_MAP;

  // Two-way binding: pushes the edited query text back to the view model
  private InverseBindingListener textWatcherListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The view model is copied to a local, so the null check and the updateQuery call see the
      // same object.
      String inputString = TextViewBindingAdapter.getTextString(input);
      SearchViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.updateQuery(inputString);
      }
    }
  };

  static {
    INCLUDES = new IncludedLayouts(9);
    INCLUDES.setIncludes(0, new String[] {"new_basket_button_layout"},
        new int[] {5}, new int[] {ErrorLayoutIds.new_basket_button_layout});
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(ThemeIds.firstThemeId, 6);
    VIEW_ID_MAP.put(ThemeIds.secondThemeId, 7);
    VIEW_ID_MAP.put(ThemeIds.thirdThemeId, 8);
  }

  private final ConstraintLayout mboundView0;
  private final AppCompatTextView mboundView2;
  private final ProgressBar mboundView4;

  // Dirty bits: 0x1 results LiveData, 0x2 button layout, 0x4 view model, 0x8 initial bind
  private long mDirtyFlags = -1L;

  /**
   * Maps the inflated views into the nine slots, then hands the array to the private constructor.
   */
  public BasketBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
  }

  private BasketBindingImpl(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
    // Two local fields are observed: id 0 is the results LiveData and id 1 is the included button
    // binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 2, (LinearLayoutCompat) bindings[6], (AppCompatImageView) bindings[7],
        (BasketButtonBinding) bindings[5], (RecyclerView) bindings[3], (AppCompatEditText) bindings[1],
        (View) bindings[8]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView4 = (ProgressBar) bindings[4];
    this.mboundView0.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView4.setTag(null);
    setContainedBinding(buttonLayout);
    this.list.setTag(null);
    this.input.setTag(null);
    setRootTag(root);
    // invalidateAll leaves only bit 0x8 set, and both masks in executeBindings include it, so the
    // first pass sets every view and attaches the text watcher.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true marks the matching dirty bit and tells the base class a rebind is needed;
    // unknown ids return false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelGetResults((LiveData) object, fieldId);
      case 1:
        return onChangeButtonLayout((BasketButtonBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are taken and cleared under the lock, so a change arriving while views update sets a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SearchViewModel viewModel = mViewModel;
    int messageVisibility = 0;
    // 0xd covers results, view model and initial bind; a button layout change alone (0x2) skips
    // every view below and only rebinds the included layout.
    long resultsDirty = dirtyFlags & 0xdL;
    String lastQuery;
    List resultsData;
    String messageText;
    int listVisibility;
    int progressVisibility;
    if (resultsDirty != 0L) {
      // The query is read only when the view model or the initial bind bit changed, so a new
      // results value does not reset the text in the field.
      lastQuery = (dirtyFlags & 0xcL) != 0L && viewModel != null ? viewModel.getLastQuery() : null;
      LiveData results;
      if (viewModel != null) {
        results = viewModel.getResults();
      } else {
        results = null;
      }
      // Observes the current results LiveData as local field 0, replacing any LiveData registered
      // before; with no view model, null is registered.
      updateLiveDataRegistration(0, results);
      Resource resource;
      if (results != null) {
        resource = (Resource) results.getValue();
      } else {
        resource = null;
      }
      String message;
      LoadState state;
      // With no view model or no value yet, data, message and state all stay null.
      if (resource != null) {
        resultsData = (List) resource.getData();
        message = resource.getMessage();
        state = resource.getState();
      } else {
        state = null;
        resultsData = null;
        message = null;
      }
      Resources resources = mboundView2.getResources();
      // The message is formatted into a string resource before it is shown.
      messageText = resources.getString(DialogStyleIds.dialogStyleId, message);
      boolean isError = state == LoadState.ERROR;
      boolean isLoading = state == LoadState.LOADING;
      if (resultsDirty != 0L) {
        if (isError) {
          dirtyFlags |= 0x20L | 0x80L;
        } else {
          dirtyFlags |= 0x10L | 0x40L;
        }
      }
      if ((dirtyFlags & 0xdL) != 0L) {
        dirtyFlags |= isLoading ? 0x200L : 0x100L;
      }
      // Example: ERROR hides the list and shows the message; LOADING or a null state keeps the
      // list visible and the message hidden. The progress bar shows only for LOADING and is GONE
      // otherwise.
      listVisibility = isError ? View.INVISIBLE : View.VISIBLE;
      messageVisibility = isError ? View.VISIBLE : View.INVISIBLE;
      progressVisibility = isLoading ? View.VISIBLE : View.GONE;
    } else {
      // These defaults only satisfy Java's definite assignment; they are never applied, because
      // the 0xd check below fails as well.
      progressVisibility = 0;
      messageText = null;
      lastQuery = null;
      resultsData = null;
      listVisibility = 0;
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      TextViewBindingAdapter.setText(mboundView2, messageText);
      mboundView2.setVisibility(messageVisibility);
      mboundView4.setVisibility(progressVisibility);
      // The list passed on may be null, for example before the LiveData has a value.
      CategoryImagesKt.submitRecyclerItems(list, resultsData);
      list.setVisibility(listVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      TextViewBindingAdapter.setText(input, lastQuery);
    }
    if ((dirtyFlags & 0x8L) != 0L) {
      // Tied to bit 0x8 alone, so the watcher is attached on the initial bind and after
      // invalidateAll, not on each results change.
      TextViewBindingAdapter.setTextWatcher(input, null, null, null, textWatcherListener);
    }
    // Runs on every pass so the included layout applies its own pending changes.
    executeBindingsOn(buttonLayout);
  }

  @Override
  public void setViewModel(SearchViewModel viewModel) {
    // The field is set before the dirty bit, so any pass that sees bit 0x4 also sees the new
    // model.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending if any bit is set here or if the included binding has its own pending changes.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (buttonLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, because bit 0x8 alone already makes executeBindings update every
      // view.
      mDirtyFlags = 0x8L;
    }
    buttonLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so both bindings share one lifecycle.
    buttonLayout.setLifecycleOwner(lifecycleOwner);
  }

  private boolean onChangeButtonLayout(BasketButtonBinding buttonLayout, int fieldId) {
    // Only a whole-object change (BR._all) marks the layout dirty; other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelGetResults(LiveData viewModelGetResults, int fieldId) {
    // Only BR._all sets bit 0x1; any other field id returns false and requests no rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is handled; any other id returns false to say it was not set.
    if (BR.viewModel == variableId) {
      setViewModel((SearchViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
