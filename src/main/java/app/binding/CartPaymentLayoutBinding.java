package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;
import kotlin.jvm.functions.Function0;
import ru.ollis.R;
import ui.text.ClickHandler;

/**
 * Binding of cart_payment_layout: one payment type row of the payment list. The title shows the
 * type's name, the row is selected when the type is, and a click runs the type's onClick.
 */
public class CartPaymentLayoutBinding extends ImageTextBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The icon has no expressions and is found by id into slot 2.
        viewIdMap.put(R.id.icon, 2);
    }

    /**
     * Flag bits: 0x1 is a new item and 0x2 is a full rebind.
     */
    private long dirtyFlags;

    private final View rootLayout;

    private final View.OnClickListener clickListener;

    public CartPaymentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the title and 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private CartPaymentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        dirtyFlags = -1L;
        this.rootLayout = (View) bindings[0];
        rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setData(CheckoutItem.PaymentTypeItem data) {
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (TypeConstants.TYPE_ITEM == variableId) {
            setData((CheckoutItem.PaymentTypeItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        CheckoutItem.PaymentTypeItem item = this.mData;
        if (item != null) {
            Function0 action = item.getOnClick();
            if (action != null) {
                action.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckoutItem.PaymentTypeItem item = this.mData;
        String name = null;
        boolean selected = false;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            name = item.getNameResource();
            selected = item.isSelected();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, name);
            this.rootLayout.setSelected(selected);
        }
    }
}
