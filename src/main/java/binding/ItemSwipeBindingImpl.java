/*
 * Binds a TextReplyItem onto a swipe row. The reply text, main text and date go into three text
 * views, and the visibility of the title, delete button and icon follows boolean getters on the
 * item. Separately, an observable Boolean field from the item, negated, is passed to
 * RecyclerBindings.closeSwipeIfRequested. The dirty bits are 1 for a change inside that field, 2
 * for a new view model and 4 for invalidateAll. Text and visibility are refreshed only on bits 2
 * or 4, but the field is re-read and re-registered on any bit.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.BR;
import feature.R;

import app.recycler.bind.RecyclerBindings;

import app.ui.state.ChatListItem.TextReplyItem;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class ItemSwipeBindingImpl extends ItemSwipeBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with IDs but no expressions are placed at slots 7, 8 and 9 of the ten-slot mapped
     * array; the other slots are filled by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.left_actions, 8);
        sViewsWithIds.put(R.id.right_actions, 9);
    }

    /**
     * Starts with every bit set, so a binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 4.
     */
    private long mDirtyFlags = -1L;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public ItemSwipeBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemSwipeBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // Slot mapping: 0 is the root swipe layout, 3 the icon, 4 the title, 6 the delete button
        // and 7-9 the ID-mapped containers, while slots 1, 2 and 5 become the private text views
        // below. A localFieldCount of 1 reserves observable slot 0 for the swipe flag field.
        super(component, root, 1,(TextView) objects[4], (LinearLayoutCompat) objects[8], (ImageButton) objects[6],
                (LinearLayoutCompat) objects[9], (ImageView) objects[3], (SwipeLayout) objects[0],
                (LinearLayoutCompat) objects[7]);

        titleText.setTag((Object) null);

        mboundView1 = (TextView) objects[1];
        mboundView1.setTag((Object) null);


        mboundView2 = (TextView) objects[2];
        mboundView2.setTag((Object) null);


        // This view comes from slot 5, not slot 3; its name and its index differ.
        mboundView3 = (TextView) objects[5];
        mboundView3.setTag((Object) null);

        deleteButton.setTag((Object) null);
        icon.setTag((Object) null);
        swipeLayout.setTag((Object) null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both mask 6 and mask 7, so a full invalidate refreshes the texts
            // and visibilities as well as the swipe call.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setViewModel((TextReplyItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Boolean field registered in executeBindings; every other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChanged(ObservableField viewModelField, int fieldId) {
        // Only a BR._all notification sets bit 1. A change reported under any other property id
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelFirstText = null;

        boolean flag = false;
        String viewModelSecondText = null;

        String viewModelThirdText = null;
        int viewModelTitleTextVisibilitymViewModelTitleVisibleViewGONEVISIBLE = 0;
        boolean flag1 = false;
        ObservableField viewModelSwipeAllowedField = null;
        int viewModelDeleteButtonVisibilityViewModelDeleteVisibleViewGONEVISIBLE = 0;
        int viewModelIconVisibilityViewModelIconVisibleViewINVISIBLEVISIBLE = 0;
        boolean viewModelSwipeAllowedFieldGet = false;
        int viewModelFirstTextViewGONEVISIBLE = 0;

        TextReplyItem viewModel = this.viewModel;

        boolean flag2 = false;
        boolean flag3 = false;

        // Mask 7 matches a field change (1), a new view model (2) or an invalidate (4).
        if ((dirtyFlags & 7L) != 0L) {


            // Mask 6 leaves out bit 1, so a field-only change does not re-read or re-apply the
            // texts and visibilities.
            if ((dirtyFlags & 6L) != 0L) {

                // With a null view model, every flag stays false and every text null: the title
                // and delete button become GONE, the icon INVISIBLE, and the first text view GONE
                // because its text is null.
                if (viewModel != null) {
                    viewModelFirstText = viewModel.getReplyText();
                    flag = viewModel.isRepliesVisible();
                    viewModelSecondText = viewModel.getText();
                    flag1 = viewModel.getEnabled();
                    viewModelThirdText = viewModel.getDate();
                    flag2 = viewModel.isMe();
                }


                if ((dirtyFlags & 6L) != 0L) {
                    // Bits 8 through 1024 only record the chosen branches in this local copy;
                    // afterwards only masks 6 and 7 are tested.
                    dirtyFlags |= flag ? 1024L : 512L;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= flag1 ? 64L : 32L;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= flag2 ? 16L : 8L;
                }


                // Only null reply text hides the first text view. An empty string keeps it VISIBLE
                // and shows nothing.
                flag3 = viewModelFirstText == null;
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= flag3 ? 256L : 128L;
                }

                viewModelTitleTextVisibilitymViewModelTitleVisibleViewGONEVISIBLE = flag ? View.VISIBLE : View.GONE;
                viewModelDeleteButtonVisibilityViewModelDeleteVisibleViewGONEVISIBLE = flag1 ? View.VISIBLE : View.GONE;
                // When isMe is false the icon becomes INVISIBLE rather than GONE, so it keeps its
                // space in the row.
                viewModelIconVisibilityViewModelIconVisibleViewINVISIBLEVISIBLE = flag2 ? View.VISIBLE : View.INVISIBLE;

                viewModelFirstTextViewGONEVISIBLE = flag3 ? View.GONE : View.VISIBLE;


            }

            {
                if (viewModel != null) {
                    // This runs on every pass with any bit set, so a new view model's field
                    // replaces the old one in observable slot 0.
                    viewModelSwipeAllowedField = viewModel.getObservedField();
                }

                // Re-registering each pass keeps the change listener attached to whichever field
                // the current view model returns.
                updateRegistration(0, viewModelSwipeAllowedField);


                if (viewModelSwipeAllowedField != null) {
                    // safeUnbox turns a null Boolean into false.
                    viewModelSwipeAllowedFieldGet = safeUnbox((Boolean) viewModelSwipeAllowedField.get());
                }


                // The value is inverted before use. A field holding true passes false to
                // closeSwipeIfRequested, while a missing field or a null value passes true.
                viewModelSwipeAllowedFieldGet = !viewModelSwipeAllowedFieldGet;
            }
        }
        // This uses the same mask as the read block, so views change only when their values were
        // just recomputed; on a bit-1-only pass they are left alone.
        if ((dirtyFlags & 6L) != 0L) {

            this.titleText.setVisibility(viewModelTitleTextVisibilitymViewModelTitleVisibleViewGONEVISIBLE);
            this.mboundView1.setVisibility(viewModelFirstTextViewGONEVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelFirstText);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSecondText);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelThirdText);
            this.deleteButton.setVisibility(viewModelDeleteButtonVisibilityViewModelDeleteVisibleViewGONEVISIBLE);
            this.icon.setVisibility(viewModelIconVisibilityViewModelIconVisibleViewINVISIBLEVISIBLE);



        }
        if ((dirtyFlags & 7L) != 0L) {
            // Called on any pass, including one triggered only by the observed field changing.
            RecyclerBindings.closeSwipeIfRequested(this.swipeLayout, viewModelSwipeAllowedFieldGet);
        }
    }

    public void setViewModel(TextReplyItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 covers every text and visibility as well as the field re-registration.
            mDirtyFlags |= 2L;
        }
        // This notifies under BR.item, the same id that setVariable maps to this view model.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
