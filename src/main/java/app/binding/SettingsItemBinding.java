/*
 * Drives a button row from an OrderButton. The title text and the progress bar follow the item's
 * observable loading flag, the whole row takes its enabled state from item.isEnabled(), and clicks
 * run the item's onClick function. The loading observable is registered twice, in slot 0 for the
 * title and in slot 1 for the progress bar, and onFieldChange turns a change in each slot into
 * that slot's own dirty bit. executeBindings then uses bit masks to redo only the views affected
 * since the last pass.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.constants.StringIds;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem.OrderButton;
import databinding.BindingAdaptersKt;
import kotlin.jvm.functions.Function0;
import ui.text.ClickHandler;

@SuppressWarnings("unchecked")
public class SettingsItemBinding extends ProgressBaseBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    @NonNull
    private final View.OnClickListener clickListener;
    // runtime
    private long mDirtyFlags = -1L;

    private SettingsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local field slots are reserved for the two registrations of the loading observable.
        // In bindings, the root is at index 0, the title at index 1 and the progress bar at index
        // 2.
        super(bindingComponent, root, 2,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        // Sets bit 0x8 alone, the one bit that all four masks in executeBindings contain, so the
        // first pass sets every view.
        invalidateAll();
    }

    public SettingsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    /**
     * Changes reported from slot 0 set bit 0x1, which only the title mask 0xd contains.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean item, int fieldId) {
        if (fieldId == TypeConstants.TYPE_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Changes reported from slot 1 set bit 0x2, which only the progress mask 0xe contains.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean item, int fieldId) {
        if (fieldId == TypeConstants.TYPE_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int type, android.view.View view) {
        // item
        OrderButton item = viewModel;
        // item.onClick != null
        boolean itemOnClickAndroidViewViewOnClickListenerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        // item.onClick
        Function0 itemOnClick = null;


        itemJavaLangObjectNull = (item) != (null);
        // A click does nothing without an item or without an onClick function.
        if (itemJavaLangObjectNull) {


            itemOnClick = item.getOnClick();

            itemOnClickAndroidViewViewOnClickListenerJavaLangObjectNull = (itemOnClick) != (null);
            if (itemOnClickAndroidViewViewOnClickListenerJavaLangObjectNull) {


                itemOnClick.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        OrderButton item = viewModel;
        // item.loading, observed as field 1 for the progress bar
        androidx.databinding.ObservableBoolean itemLoading = null;
        // item.loading.get()
        boolean itemLoadingGet = false;
        // titleView
        final androidx.appcompat.widget.AppCompatTextView titleView1 = this.titleView;
        // titleView.getResources()
        android.content.res.Resources titleViewGetResources = null;
        // titleView.getResources().getString(item.loading.get() ? loading title : default title)
        java.lang.String TitleViewGetResourcesGetStringItemLoadingTitle = null;
        // item.loading.get() ? loading title : default title
        int itemLoadingTitleId = 0;
        // item != null ? item.enabled : false
        boolean ItemJavaLangObjectNullItemEnabledFalse = false;
        // item.loading.get() ? View.VISIBLE : View.GONE
        int itemLoadingGetViewVISIBLEViewGONE = 0;

        // The bits mean: 0x1 slot 0 changed, 0x2 slot 1 changed, 0x4 setItem, 0x8 invalidateAll;
        // any bit in 0xf means some view needs work.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd redoes the title when slot 0 fires, the item is replaced or everything is
            // invalidated. Example: while loading is true, the title shows the
            // StringIds.loadingTitle string and the bar is VISIBLE. When loading turns false, both
            // slots fire, bits 0x1 and 0x2 are set, and the next pass shows the default title and
            // hides the bar.
            if ((dirtyFlags & 0xdL) != 0) {
                // item.loading, observed as field 0 for the title
                androidx.databinding.ObservableBoolean itemLoadingForTitle = null;
                // item.loading.get() for the title
                boolean itemLoadingForTitleGet = false;

                if (item != null) {
                    // read item.loading
                    itemLoadingForTitle = item.isLoading();
                }
                // Registering again moves slot 0 onto the new item's observable. With a null item,
                // the slot holds null and the title falls back to the default string.
                updateRegistration(0, itemLoadingForTitle);

                if (itemLoadingForTitle != null) {
                    // read item.loading.get()
                    itemLoadingForTitleGet = itemLoadingForTitle.get();
                }
                // Bits 0x80 and 0x40 record which title branch was taken.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemLoadingForTitleGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read titleView.getResources()
                titleViewGetResources = titleView1.getResources();

                // read item.loading.get() ? loading title : default title
                itemLoadingTitleId = ((itemLoadingForTitleGet) ? (StringIds.loadingTitle) : (StringIds.defaultTitle));

                // read titleView.getResources().getString(item.loading.get() ? loading title : default title)
                TitleViewGetResourcesGetStringItemLoadingTitle = titleViewGetResources.getString(itemLoadingTitleId);
            }
            // Mask 0xc reads enabled only when the item is set or everything is invalidated,
            // because item.isEnabled() returns a plain boolean that no slot observes. A null item
            // gives false.
            if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    // read item != null ? item.enabled : false
                    ItemJavaLangObjectNullItemEnabledFalse = item.isEnabled();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item.loading
                    itemLoading = item.isLoading();
                }
                // Slot 1 holds the same loading observable for the progress bar, so one change in
                // it reports through both slots.
                updateRegistration(1, itemLoading);

                if (itemLoading != null) {
                    // read item.loading.get()
                    itemLoadingGet = itemLoading.get();
                }
                // Bits 0x20 and 0x10 record which visibility branch was taken.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (itemLoadingGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read item.loading.get() ? View.VISIBLE : View.GONE
                itemLoadingGetViewVISIBLEViewGONE = ((itemLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // The enabled value is passed to setEnabledRecursive on the root layout.
            BindingAdaptersKt.setEnabledRecursive(this.rootLayout, ItemJavaLangObjectNullItemEnabledFalse);
        }
        // Only invalidateAll sets 0x8, so the click listener is attached once rather than on every
        // setItem.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(itemLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, TitleViewGetResourcesGetStringItemLoadingTitle);
        }
    }

    public void setItem(@Nullable OrderButton item) {
        this.viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // This layout's variable id is TYPE_FOOTER, not TYPE_ITEM, and setVariable checks for the
        // same id.
        notifyPropertyChanged(TypeConstants.TYPE_FOOTER);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites any pending bits; 0x8 alone still passes every mask, so
            // nothing is skipped.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both slots hold the loading observable registered in executeBindings, and each handler
        // sets only its own slot's bit.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than TYPE_FOOTER returns false and leaves the item unchanged.
        if (TypeConstants.TYPE_FOOTER == variableId) {
            setItem((OrderButton) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
