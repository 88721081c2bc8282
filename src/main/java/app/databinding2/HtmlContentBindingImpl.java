/*
 * Binds a static-page view model to a layout that holds an HTML text view, a progress bar, a
 * scroll view and an included error layout. Setters and LiveData callbacks only set bits in a
 * dirty mask and request a rebind. executeBindings later takes and clears the mask, reads
 * viewModel.state once, and updates only the views whose bits are set. The bits are 0x1 error
 * layout, 0x2 state LiveData, 0x4 movement method, 0x8 view model and 0x10 full invalidation.
 */
package app.databinding2;

import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.staticpage.BR;
import app.staticpage.StaticPageViewIds;

import app.staticpage.di.PageViewModel;

import databinding.BindingAdaptersKt;

/**
 * Implementation of {@link AbstractHtmlContentBinding} abstract class.
 */
public class HtmlContentBindingImpl extends AbstractHtmlContentBinding {

  /**
   * Declares binding slot 3, under the root in slot 0, as the included error layout built from the
   * given layout id.
   */
  private static final IncludedLayouts includedLayouts;

  /**
   * Starts with all bits set, so the binding counts as pending before any setter runs; the
   * constructor's invalidateAll replaces it with 0x10. Guarded by this.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final org.sufficientlysecure.htmltextview.HtmlTextView htmlTextView;

  static {
    includedLayouts = new IncludedLayouts(5);
    includedLayouts
        .setIncludes(0,
            new String[] {
                "error_layout"},
            new int[] {
                3},
            new int[] {
                app.menu.ErrorLayoutIds.ERROR_LAYOUT});
  }

  private static final SparseIntArray sparseIntArray;

  static {
    sparseIntArray = new SparseIntArray();
    // Maps the scroll view's id to slot 4, so mapBindings finds it even though no expression binds
    // it.
    sparseIntArray.put(StaticPageViewIds.SCROLL_VIEW, 4);
  }

  /**
   * Implementation of {@link HtmlContentBindingImpl} class.
   */
  public HtmlContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree into 5 slots: 0 root, 1 HTML text view, 2 progress bar, 3
    // error layout binding, 4 scroll view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
  }

  private HtmlContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are observed, 0 the error layout and 1 the state LiveData, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (databinding.ErrorLayoutBinding) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.ScrollView) bindings[4]
    );
    // Links the included binding to this one, so its rebind requests go through this binding.
    this.setContainedBinding(this.errorLayout);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.htmlTextView = (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[1];
    this.htmlTextView.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings.
    invalidateAll();
  }

  /**
   * Pending when any of this binding's own bits is set or the error layout has pending work; the
   * lock covers only the own mask.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 lies in both the 0x1e and 0x1a masks, so the next pass refreshes the text and both
      // visibilities.
      dirtyFlags = 16L;
    }
    errorLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Returning true makes the framework schedule a rebind for the changed field.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeErrorLayout((databinding.ErrorLayoutBinding) object, fieldId);
      case 1 :
        return onChangeViewModelData((androidx.lifecycle.LiveData<app.state2.Resource<app.page2.StaticPage>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeErrorLayout(databinding.ErrorLayoutBinding ErrorLayout,
      int fieldId) {
    // Only a whole-object change (BR._all) is recorded; other field ids leave the mask alone and
    // return false.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelData(
      androidx.lifecycle.LiveData<app.state2.Resource<app.page2.StaticPage>> ViewModelData,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included binding can observe LiveData too.
    errorLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.movementMethod == variableId) {
      setMovementMethod((android.text.method.MovementMethod) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((app.staticpage.di.PageViewModel) variable);
    }
    else {
      // Unknown ids return false, so the caller knows this layout has no such variable.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMovementMethod(MovementMethod MovementMethod) {
    this.movementMethod = MovementMethod;
    synchronized(this) {
      // 0x4 is in 0x1e but not in 0x1a, so a new movement method re-applies the HTML and leaves
      // the visibilities alone.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.movementMethod);
    super.requestRebind();
  }

  @Override
  public void setViewModel(PageViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x8 falls in both masks, so a new view model refreshes the LiveData registration, the text
      // and the visibilities.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the mask under the lock; changes made during this pass set fresh bits and
    // request another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.text.method.MovementMethod movementMethod = this.movementMethod;
    app.staticpage.di.PageViewModel viewModel = this.viewModel;
    int viewModelStateErrorInt0Int8 = 0;
    boolean viewModelStateLoading = false;
    boolean viewModelStateError = false;
    java.lang.String viewModelDataContent = null;
    app.state2.LoadState viewModelStateGetValueStatus = null;
    androidx.lifecycle.LiveData<app.state2.Resource<app.page2.StaticPage>> viewModelState = null;
    app.page2.StaticPage viewModelData = null;
    app.state2.Resource<app.page2.StaticPage> viewModelStateGetValue = null;
    int viewModelStateLoadingInt0Int8 = 0;

    if ((dirtyFlags & 0x1eL) != 0) {



        if (viewModel != null) {
          // read viewModel.state
          viewModelState = viewModel.getState();
        }
        // Re-registers local field 1 on the current state LiveData; with no view model the value
        // is null, which drops the old observer.
        updateLiveDataRegistration(1, viewModelState);


        if (viewModelState != null) {
          // read viewModel.state.getValue()
          viewModelStateGetValue = viewModelState.getValue();
        }

      // Status is read only when a visibility may change, that is for view model, state or full
      // invalidation, but not for a movement method change alone.
      if ((dirtyFlags & 0x1aL) != 0) {

        // A null resource leaves the status null, so loading and error both come out false.
        if (viewModelStateGetValue != null) {
          // read viewModel.state.getValue().getStatus()
          viewModelStateGetValueStatus = viewModelStateGetValue.getStatus();
        }


        // read viewModel.state.getValue().getStatus() == LOADING
        viewModelStateLoading = (viewModelStateGetValueStatus) == (app.state2.LoadState.LOADING);
        // read viewModel.state.getValue().getStatus() == ERROR
        viewModelStateError = (viewModelStateGetValueStatus) == (app.state2.LoadState.ERROR);
    if((dirtyFlags & 0x1aL) != 0) {
        if(viewModelStateLoading) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
    }
    if((dirtyFlags & 0x1aL) != 0) {
        if(viewModelStateError) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
    }

        // read viewModel.state.getValue().getStatus() == LOADING ? 0 : 8
        viewModelStateLoadingInt0Int8 = ((viewModelStateLoading) ? (0) : (8));
        // read viewModel.state.getValue().getStatus() == ERROR ? 0 : 8
        viewModelStateErrorInt0Int8 = ((viewModelStateError) ? (0) : (8));
      }


        // Content stays null when the resource or its data is null, and that null is still passed
        // to the text view.
        if (viewModelStateGetValue != null) {
          // read viewModel.state.getValue().getData()
          viewModelData = viewModelStateGetValue.getData();
        }


        if (viewModelData != null) {
          // read viewModel.state.getValue().getData().getContent()
          viewModelDataContent = viewModelData.getContent();
        }
    }
    // 0 and 8 are View.VISIBLE and View.GONE: status LOADING shows only the progress bar, ERROR
    // shows only the error layout, and any other status hides both.
    if ((dirtyFlags & 0x1aL) != 0) {
      this.errorLayout.getRoot().setVisibility(viewModelStateErrorInt0Int8);
      this.progressBar.setVisibility(viewModelStateLoadingInt0Int8);
    }
    // Skipped when only the error layout bit (0x1) is set.
    if ((dirtyFlags & 0x1eL) != 0) {
      BindingAdaptersKt.setHtmlWithLinks(this.htmlTextView, viewModelDataContent, movementMethod);
    }
    // Runs the included error layout's own pending bindings on every pass, whatever bits were set
    // here.
    ViewDataBinding.executeBindingsOn(errorLayout);
  }
}
