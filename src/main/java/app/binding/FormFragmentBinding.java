/*
 * Binds a DeliveryForm both ways. executeBindings copies the form's time, comment, door, flat and
 * floor strings into the label and four inputs, and gives its delay model to the included buttons
 * binding. Four InverseBindingListener fields write edited text back into the form, and a tap on
 * the label runs the form's onTimeClick action through onClick. In mDirtyFlags, setData sets bit
 * 2, invalidateAll sets 4 and a buttons change sets bit 1. Watchers and the click listener attach
 * only in a pass with bit 4, so invalidateAll must run first, as the constructor does.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.constants.CartBindingIds;
import app.constants.Ids2;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;
import app.ui.items.TwoButtonsModel;
import kotlin.jvm.functions.Function0;
import ui.text.ClickHandler;

public class FormFragmentBinding extends FormBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Copies the nameInput text into the form's comment on every edit; with no form set, the edit
     * is dropped.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(nameInput);
            CheckoutItem.DeliveryForm deliveryform = mData;
            if (deliveryform != null) {
                deliveryform.setComment(s);
            }

        }
    };
    /**
     * Copies the phoneInput text into the form's door field; with no form set, the edit is
     * dropped.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(phoneInput);
            CheckoutItem.DeliveryForm deliveryform = mData;
            if (deliveryform != null) {
                deliveryform.setDoor(s);
            }


        }
    };
    /**
     * Copies the codeInput text into the form's flat field; with no form set, the edit is dropped.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(codeInput);
            CheckoutItem.DeliveryForm deliveryform = mData;
            if (deliveryform != null) {
                deliveryform.setFlat(s);
            }


        }
    };
    /**
     * Copies the passwordInput text into the form's floor field; with no form set, the edit is
     * dropped.
     */
    private InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(passwordInput);
            CheckoutItem.DeliveryForm deliveryform = mData;
            if (deliveryform != null) {
                deliveryform.setFloor(s);
            }


        }
    };
    /**
     * Built in the constructor with this binding as its ClickCallback and id 1, then attached to
     * the label during executeBindings.
     */
    private final View.OnClickListener labelClickListener;
    private final FrameLayout rootFrame;
    private final ConstraintLayout contentLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        // The content layout at index 1 includes two_buttons_layout, whose binding takes index 7.
        includedLayouts.setIncludes(1, new String[]{"two_buttons_layout"}, new int[]{7}, new int[]{CartBindingIds.twoButtonsLayout});
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        // These two views are located by their ids rather than by tags, and land at indexes 8 and
        // 9 of the bound-view array.
        sparseintarray.put(Ids2.hintText, 8);
        sparseintarray.put(Ids2.errorText, 9);
    }

    public FormFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        // Maps all ten views into an array, then hands that array to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private FormFragmentBinding(DataBindingComponent databindingcomponent, View view, Object[] boundViews) {
        // Bound-view order: 5 nameInput, 7 buttons, 6 label, 3 phoneInput, 2 codeInput, 9
        // errorText, 4 passwordInput, 8 hintText; 0 and 1 are the frame and the content layout.
        super(databindingcomponent, view, 1, (AppCompatEditText) boundViews[5],
                (ItemBindingBase) boundViews[7], (AppCompatTextView) boundViews[6], (AppCompatEditText) boundViews[3],
                (AppCompatEditText) boundViews[2], (TextView) boundViews[9], (AppCompatEditText) boundViews[4], (TextView) boundViews[8]);
        this.mDirtyFlags = -1L;


        // Tags serve only to locate views during mapping, so they are cleared once the views are
        // stored.
        nameInput.setTag(null);
        setContainedBinding(buttons);
        label.setTag(null);
        phoneInput.setTag(null);
        codeInput.setTag(null);
        passwordInput.setTag(null);
        rootFrame = (FrameLayout) boundViews[0];
        rootFrame.setTag(null);
        contentLayout = (ConstraintLayout) boundViews[1];
        contentLayout.setTag(null);
        setRootTag(view);
        // The listener must exist before the first binding pass runs, because that pass attaches
        // it to the label.
        labelClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * The viewId argument is ignored. With no form set or a null onTimeClick action, a click does
     * nothing.
     */
    @Override
    public final void onClick(int viewId, View view) {
        CheckoutItem.DeliveryForm data = mData;
        if (data != null) {
            Function0 action = data.getOnTimeClick();
            if (action != null) {
                action.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        String time;
        String comment;
        String flat;
        String floor;
        String door;
        TwoButtonsModel delayModel;
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckoutItem.DeliveryForm data = mData;
        // Mask 6 is bit 2 or bit 4; a buttons change alone (flags 1) leaves the texts and the
        // delay model untouched.
        long dataDirty = 6L & mDirtyFlags;
        delayModel = null;
        if (dataDirty != 0L) {
            // A null form blanks every text view and gives the buttons binding a null model.
            if (data != null) {
                time = data.getTime();
                comment = data.getComment();
                flat = data.getFlat();
                floor = data.getFloor();
                door = data.getDoor();
                delayModel = data.getDelayModel();
            } else {
                comment = null;
                time = null;
                flat = null;
                floor = null;
                door = null;
            }
        } else {
            floor = null;
            door = null;
            time = null;
            comment = null;
            flat = null;


        }
        if (dataDirty != 0L) {
            // setText leaves a view alone when its current text already matches. Text the watchers
            // just stored therefore comes back without disturbing typing.
            TextViewBindingAdapter.setText(nameInput, comment);

            buttons.setItem(delayModel);
            TextViewBindingAdapter.setText(label, time);
            TextViewBindingAdapter.setText(phoneInput, door);
            TextViewBindingAdapter.setText(codeInput, flat);
            TextViewBindingAdapter.setText(passwordInput, floor);

        }
        // Only invalidateAll sets bit 4, so listeners are attached once per full invalidation, not
        // on every data change.
        if ((mDirtyFlags & 4L) != 0L) {
            // The before, on and after text callbacks are null; only the InverseBindingListener is
            // registered, and it fires on each text change.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameWatcher);
            label.setOnClickListener(labelClickListener);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, codeWatcher);

        }
        // Flushes the buttons binding on every pass, whatever this binding's flags were.
        ViewDataBinding.executeBindingsOn(buttons);


    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the buttons binding also counts.
        if (buttons.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits; the value 4 both rebinds the data (mask 6) and reattaches
            // the listeners.
            this.mDirtyFlags = 4;
        }


        // The buttons binding is invalidated too, so it rebuilds alongside this one.
        buttons.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return switch (localFieldId) {
            default -> false;
            case 0 -> this.onChangeButtons((ItemBindingBase) obj, fieldId);
        };
    }

    public void setData(CheckoutItem.DeliveryForm deliveryForm) {
        this.mData = deliveryForm;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        // Notifies TYPE_ITEM observers, then schedules the rebind.
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleowner) {
        super.setLifecycleOwner(lifecycleowner);
        this.buttons.setLifecycleOwner(lifecycleowner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only TYPE_ITEM is accepted, and its value must be a DeliveryForm or null.
        if (TypeConstants.TYPE_ITEM == variableId) {
            this.setData((CheckoutItem.DeliveryForm) obj);
            return true;
        }
        return false;
    }

    private boolean onChangeButtons(ItemBindingBase itembindingbase, int fieldId) {
        // Only a TYPE_NONE change from the buttons binding sets bit 1; any other id returns false.
        if (fieldId != TypeConstants.TYPE_NONE) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
