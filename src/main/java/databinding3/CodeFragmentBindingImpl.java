/*
 * Binds a CodeViewModel to the code entry layout. The code length and entered length go to the
 * CodeLayout, the keypad listener goes to the NumberPad, and the loading flag of the state
 * LiveData switches between the code layout and a progress bar. Setters and change callbacks only
 * OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose inputs changed.
 */
package databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;
import res.BindingVariables;
import res.Ids;
import ru.t1l.codelayout.CodeLayout;
import ru.t1l.feature.login.ui.code.CodeViewModel;
import ru.t1l.numberpad.NumberPad;

public class CodeFragmentBindingImpl extends CodeFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps ids of views that have no binding expression to their slot in the bindings array. Slots 0
   * to 3 are the tagged root, code layout, number pad and progress bar.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(Ids.guideline_top, 4);
    sViewsWithIds.put(Ids.guideline_bottom, 5);
    sViewsWithIds.put(Ids.toolbar, 6);
    sViewsWithIds.put(Ids.back_button, 7);
    sViewsWithIds.put(Ids.title_text, 8);
  }
  // views
  private final CoordinatorLayout coordinator;
  private final ProgressBar progressBar;

  public CodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed fields: slot 0 is the state LiveData and slot 1 is the view
    // model, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (ImageButton) bindings[7]
      , (CodeLayout) bindings[1]
      , (Guideline) bindings[4]
      , (TextView) bindings[8]
      , (Guideline) bindings[5]
      , (NumberPad) bindings[2]
      , (Toolbar) bindings[6]
      );
    this.codeLayout.setTag(null);
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.progressBar = (ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    this.numberPad.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 3, which falls inside every mask that executeBindings tests (0xf, 0xe,
        // 0xb, 0xa), so the next pass recomputes and applies every binding.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((CodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CodeViewModel ViewModel) {
    // Registers the new view model in observed slot 1, so its property change notifications reach
    // onViewModelChanged.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 1 marks every value derived from the view model as stale, because it falls in masks
      // 0xe, 0xb and 0xa.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLiveDataChanged((LiveData) object, fieldId);
      case 1 :
        return onViewModelChanged((CodeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChanged(LiveData LiveDataState, int fieldId) {
    // A change of the state LiveData arrives as _all and sets flag 0, which only the visibility
    // branch (mask 0xb) reacts to.
    if (fieldId == BindingVariables._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onViewModelChanged(CodeViewModel ViewModel, int fieldId) {
    if (fieldId == BindingVariables._all) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    // An enteredLength change sets flag 2 (0x4), which lies in 0xe but not in 0xb or 0xa. The next
    // pass therefore only resets the entered length on the code layout and leaves visibility and
    // the keypad alone.
    if (fieldId == BindingVariables.enteredLength) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a change that arrives during this pass sets
    // fresh bits for the next rebind and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData stateLiveData = null;
    CodeViewModel.CodeModel stateGetValue = null;
    NumberPad.Listener viewModelKeypadListener = null;
    boolean stateGetValueIsLoading = false;
    int enteredLength = 0;
    int stateGetValueIsLoadingViewVISIBLEViewGONE = 0;
    int codeLength = 0;
    CodeViewModel viewModel = mViewModel;
    int stateGetValueIsLoadingViewINVISIBLEViewVISIBLE = 0;

    if ((dirtyFlags & 0xfL) != 0) {



        // Mask 0xe covers flags 1, 2 and 3: a new view model, an enteredLength change, or a full
        // invalidation. With no view model the length stays 0.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enteredLength
                    enteredLength = viewModel.getEnteredLength();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    stateLiveData = viewModel.getState();
                }
                // Re-registers slot 0 on every pass through this branch, so swapping the view
                // model moves the observer to the new state LiveData. With a null view model the
                // LiveData passed here is null, and isLoading stays false.
                updateLiveDataRegistration(0, stateLiveData);


                if (stateLiveData != null) {
                    // read viewModel.state.getValue()
                    stateGetValue = (CodeViewModel.CodeModel) stateLiveData.getValue();
                }
            if (stateGetValue != null) {
                // read viewModel.state.getValue().isLoading()
                stateGetValueIsLoading = stateGetValue.getLoading();
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(stateGetValueIsLoading) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.state.getValue().isLoading() ? View.VISIBLE : View.GONE
            stateGetValueIsLoadingViewVISIBLEViewGONE = ((stateGetValueIsLoading) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.state.getValue().isLoading() ? View.INVISIBLE : View.VISIBLE
            stateGetValueIsLoadingViewINVISIBLEViewVISIBLE = ((stateGetValueIsLoading) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Mask 0xa covers only flags 1 and 3, so state or length changes don't reread the listener
        // and code length. Without a view model they stay null and 0.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.keypadListener
                    viewModelKeypadListener = viewModel.getKeypadLHandler();
                    // read viewModel.getCodeLength()
                    codeLength = viewModel.getCodeLength();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {

        // When loading is true, the code layout becomes INVISIBLE and the progress bar VISIBLE.
        // When it is false, the code layout becomes VISIBLE and the progress bar GONE. INVISIBLE
        // keeps the code layout's space in the layout while it is hidden.
        this.codeLayout.setVisibility(stateGetValueIsLoadingViewINVISIBLEViewVISIBLE);
        this.progressBar.setVisibility(stateGetValueIsLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        BindingAdapters.setEnteredLength(this.codeLayout, enteredLength);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.codeLayout.setNumberCount(codeLength);
        BindingAdapters.setKeypadListener(this.numberPad, viewModelKeypadListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.state
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): viewModel.enteredLength
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.state.getValue().isLoading() is false
      flag 5 (0x20L): viewModel.state.getValue().isLoading() is true
      flag 6 (0x40L): viewModel.state.getValue().isLoading() is false
      flag 7 (0x80L): viewModel.state.getValue().isLoading() is true
    flag mapping end*/
}
