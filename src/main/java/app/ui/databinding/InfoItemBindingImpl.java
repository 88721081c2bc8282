/*
 * Binds one AddressItem.Address to a five-view item layout and keeps the views in sync with it.
 * Setters and observable callbacks set bits in mDirtyFlags under the object lock, and
 * requestRebind schedules a pass. executeBindings then snapshots and clears the bits, and
 * recomputes and applies only the view properties whose bits are set. Four observables on the item
 * (subtitle, editMode, isStop, selected) are registered as local fields 0 to 3, so their changes
 * come back through onFieldChange. Clicks on the action button reach onItemClick, which runs the
 * item's delete callback.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;

import app.home.model.AddressItem;
import app.ui.click.ClickHandler;

import databinding.BindingAdaptersKt;

public class InfoItemBindingImpl extends InfoItemBinding implements ClickHandler.ItemClickCallback {

  /**
   * Both tables are null, so mapBindings is given no included-layout list and no id-only view
   * list.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Pending-work bits: 0x1 subtitle, 0x2 editMode, 0x4 isStop and 0x8 selected changed; 0x10 the
   * view model was replaced; 0x20 full rebind. The -1 start value is overwritten with 0x20 by
   * invalidateAll in the constructor. Bits from 0x40 up are only ever set on the local copy inside
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final AppCompatImageView iconView;

  /**
   * Shared listener built with this binding as callback and id 1; it forwards clicks to
   * onItemClick and is attached to actionButton only on a full rebind.
   */
  private final android.view.View.OnClickListener clickListener;

  public InfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the number of views mapBindings collects; the private constructor reads indexes 0 to 4
    // from the result.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private InfoItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the local field count, one slot per observable registered in executeBindings. Index 4
    // becomes actionButton, 2 titleView and 1 subtitleView.
    super(bindingComponent, root, 4
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Each mapped view's tag is reset to null once it has been looked up; setRootTag then
    // associates the root view with this binding.
    this.actionButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickHandler(this, 1);
    // The listener must exist before invalidateAll, because the first pass it schedules attaches
    // clickListener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x20 is part of every mask in executeBindings, so it alone
        // forces every view property to be recomputed and the click listener to be attached.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, and again whenever a setter or
        // observable callback has set a bit.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((app.home.model.AddressItem.Address) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the item and marks bit 0x10, which every read mask includes, so all expressions rerun
   * against the new item. It then notifies BR.viewModel listeners and schedules a rebind.
   */
  public void setViewModel(app.home.model.AddressItem.Address ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 subtitle, 1 editMode, 2 isStop, 3
    // selected. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeStringField1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeBoolField2((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeBoolField4((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeStringField8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStringField1(androidx.databinding.ObservableField<java.lang.String> StringField1, int fieldId) {
    // Only a whole-object change (BR._all) sets a bit and returns true; any other property id is
    // ignored. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBoolField2(androidx.databinding.ObservableBoolean BoolField2, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBoolField4(androidx.databinding.ObservableBoolean BoolField4, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStringField8(androidx.databinding.ObservableField<java.lang.String> StringField8, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are read and cleared in one locked step, so bits set by another thread during this
    // pass survive for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AddressItem.Address viewModel = mViewModel;
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelSubtitleGet = null;
    boolean subtitleIsNotNull = false;
    boolean subtitleIsNull = false;
    int viewModelEditModeViewVISIBLEViewGONE = 0;
    boolean viewModelIsStopGet = false;
    int viewModelIsStopViewVISIBLEViewGONE = 0;
    ObservableField<java.lang.String> viewModelSelected = null;
    java.lang.String viewModelId = null;
    java.lang.String viewModelSelectedGet = null;
    boolean viewModelSelectedEqualsId = false;
    boolean notSelectedOrNoSubtitle = false;
    boolean showSubtitle = false;
    int subtitleViewVISIBLEViewGONE = 0;
    float rootPadding = 0f;

    // 0x3f covers all six input bits. Each read below uses a narrower mask that still includes
    // 0x10 and 0x20, so replacing the item or a full rebind rereads everything.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            ObservableField<java.lang.String> viewModelSubtitle = null;
            if (viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
            }
            // Slot 0 is registered again on each pass so later subtitle changes set bit 0x1. A
            // null item or null field leaves viewModelSubtitleGet null.
            updateRegistration(0, viewModelSubtitle);
            if (viewModelSubtitle != null) {
                // read viewModel.subtitle.get()
                viewModelSubtitleGet = viewModelSubtitle.get();
            }
            subtitleIsNotNull = viewModelSubtitleGet != null;
            subtitleIsNull = viewModelSubtitleGet == null;
            // On the local copy, 0x800/0x400 and 0x4000/0x8000 record which side of the subtitle
            // null test was taken, so the 0x4800 block below runs only for a non-null subtitle.
            if ((dirtyFlags & 0x39L) != 0) {
                if (subtitleIsNotNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x39L) != 0) {
                if (subtitleIsNull) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableBoolean viewModelEditMode = null;
            boolean viewModelEditModeGet = false;
            if (viewModel != null) {
                // read viewModel.editMode
                viewModelEditMode = viewModel.getEditMode();
            }
            updateRegistration(1, viewModelEditMode);
            if (viewModelEditMode != null) {
                // read viewModel.editMode.get()
                viewModelEditModeGet = viewModelEditMode.get();
            }
            // actionButton is VISIBLE only when editMode is true; false, a null item or a null
            // field gives GONE.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelEditModeGet) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read viewModel.editMode.get() ? View.VISIBLE : View.GONE
            viewModelEditModeViewVISIBLEViewGONE = ((viewModelEditModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableBoolean viewModelIsStop = null;
            if (viewModel != null) {
                // read viewModel.isStop
                viewModelIsStop = viewModel.isStop();
            }
            updateRegistration(2, viewModelIsStop);
            if (viewModelIsStop != null) {
                // read viewModel.isStop.get()
                viewModelIsStopGet = viewModelIsStop.get();
            }
            // A true isStop shows iconView and activates rootLayout; false or null hides the icon
            // with GONE and deactivates the root.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModelIsStopGet) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read (viewModel.isStop.get()) ? View.VISIBLE : View.GONE
            viewModelIsStopViewVISIBLEViewGONE = ((viewModelIsStopGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // selectedEqualsId is true only when selected.get() is non-null and equals the item's id;
        // a null item or null selected value leaves it false.
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.selected
                viewModelSelected = viewModel.getSelected();
                // read viewModel.id
                viewModelId = viewModel.getId();
            }
            updateRegistration(3, viewModelSelected);
            if (viewModelSelected != null) {
                // read viewModel.selected.get()
                viewModelSelectedGet = viewModelSelected.get();
            }
            if (viewModelSelectedGet != null) {
                // read viewModel.selected.get().equals(viewModel.id)
                viewModelSelectedEqualsId = viewModelSelectedGet.equals(viewModelId);
            }
        }
    }
    // Runs for a non-null subtitle. It repeats the selected read so selectedEqualsId is known even
    // when only the subtitle changed (bit 0x1) and the 0x38 block was skipped. It also keeps slot
    // 3 registered.
    if ((dirtyFlags & 0x4800L) != 0) {
        if (viewModel != null) {
            viewModelSelected = viewModel.getSelected();
            viewModelId = viewModel.getId();
        }
        updateRegistration(3, viewModelSelected);
        if (viewModelSelected != null) {
            viewModelSelectedGet = viewModelSelected.get();
        }
        if (viewModelSelectedGet != null) {
            viewModelSelectedEqualsId = viewModelSelectedGet.equals(viewModelId);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // read !viewModel.selected.get().equals(viewModel.id)
            notSelectedOrNoSubtitle = !viewModelSelectedEqualsId;
        }
    }
    // Example: subtitle "A" with selected equal to id gives showSubtitle true and
    // notSelectedOrNoSubtitle false, so titleView is VISIBLE and the padding is 3f. A null
    // subtitle, or a selected value that differs from id, gives GONE and 12f.
    if ((dirtyFlags & 0x39L) != 0) {
        // read (subtitle != null) ? viewModel.selected.get().equals(viewModel.id) : false
        showSubtitle = subtitleIsNotNull ? viewModelSelectedEqualsId : false;
        if (subtitleIsNull) {
            notSelectedOrNoSubtitle = true;
        }
        if ((dirtyFlags & 0x39L) != 0) {
            if (showSubtitle) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            if (notSelectedOrNoSubtitle) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        subtitleViewVISIBLEViewGONE = ((showSubtitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        rootPadding = ((notSelectedOrNoSubtitle) ? (12f) : (3f));
    }

    // The click listener is attached only on a full rebind; later passes leave it in place.
    if ((dirtyFlags & 0x20L) != 0) {
        this.actionButton.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        this.actionButton.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        BindingAdaptersKt.setActivated(this.rootLayout, viewModelIsStopGet);
        this.iconView.setVisibility(viewModelIsStopViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        BindingAdaptersKt.setSelectedState(this.rootLayout, viewModelSelectedEqualsId);
    }
    if ((dirtyFlags & 0x39L) != 0) {
        // The same rootPadding is passed as the second and fourth arguments, with null for the
        // first and third.
        BindingAdaptersKt.setPadding(this.rootLayout, null, rootPadding, null, rootPadding);
        this.titleView.setVisibility(subtitleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // titleView gets the subtitle text, while its visibility above follows showSubtitle. The
        // 0x31 mask leaves out selection changes (0x8), so those do not reset the text.
        TextViewBindingAdapter.setText(this.titleView, viewModelSubtitleGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // subtitleView gets the item's title, refreshed only when the item is replaced or fully
        // rebound.
        TextViewBindingAdapter.setText(this.subtitleView, viewModelTitle);
    }
  }

  @Override
  public final void onItemClick(int position, android.view.View clickHandler) {
    // viewModel
    app.home.model.AddressItem.Address viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.onDeleteClick != null
    boolean viewModelOnDeleteClickJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModelOnDeleteClickJavaLangObjectNull = (viewModel.getOnDeleteClick()) != (null);
        if (viewModelOnDeleteClickJavaLangObjectNull) {


            viewModel.getOnDeleteClick().invoke();
        }
    }
  }
}
