/*
 * Binds an Order2 summary to the basket summary layout with the same dirty-bit scheme as the item
 * row but different bits: 1 count row change, 2 listener, 4 summary, 8 full invalidation. When the
 * summary's name is null or empty, the title is hidden and the price gets the no-title bottom
 * padding; otherwise the title shows with the with-title padding. Count text and the listener go
 * into the included count row, whose bindings run at the end of each pass.
 */
package app.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.resource.ids.BR;
import app.resource.ids.R;

import order.Order2;

public class BasketSummaryBindingImpl extends BasketSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The count row is included directly under the root (index 0) and its binding is stored at
        // index 4.
        sIncludes.setIncludes(0, new String[]{"basket_item_count_layout"}, new int[]{4}, new int[]{R.layout.basket_item_count_layout});
        sViewsWithIds = new SparseIntArray();
        // button_title has no expressions but gets a reference at slot 5, which becomes totalView.
        sViewsWithIds.put(R.id.button_title, 5);
    }

    public BasketSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private boolean onFieldChange(CountLayoutBinding countLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        View.OnClickListener clickListener;
        Order2 summary;
        // Snapshot and clear under the lock so bits set by a concurrent setter survive for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        clickListener = this.clickListener;
        summary = this.summary;
        String title = null;
        String discount = null;
        String count = null;
        String price = null;
        int titleVisibility = 0;
        float pricePaddingBottom = 0.0F;
        // Mask 12 is summary (4) or full invalidation (8).
        long summaryFlags = dirtyFlags & 12L;
        if (summaryFlags != 0L) {
            boolean titleEmpty = false;
            // A null summary leaves every text null, so the title length is 0 and the title counts
            // as empty.
            if (summary != null) {
                discount = summary.getDesc();
                count = summary.getCount();
                title = summary.getName();
                price = summary.getPrice();
            }

            // Example: a name of "Set" gives length 3, so titleEmpty is false, the title is
            // visible and price_padding_with_title applies; a null or zero-length name takes the
            // other branch.
            int titleLength = title != null ? title.length() : 0;
            titleEmpty = titleLength == 0;
            if (summaryFlags != 0L) {
                if (titleEmpty) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
            }

            if (titleEmpty) {
                // getDimension returns pixels from the price view's resources; the value is
                // applied as bottom padding below.
                pricePaddingBottom = this.priceView.getResources().getDimension(R.dimen.price_padding_no_title);
            } else {
                pricePaddingBottom = this.priceView.getResources().getDimension(R.dimen.price_padding_with_title);
            }

            int visibility;
            if (titleEmpty) {
                visibility = 8;
            } else {
                visibility = 0;
            }

            titleVisibility = visibility;
        }

        // Every summary-derived view, including the padding, is written together whenever the
        // summary or a full invalidation is pending.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
            this.countLayout.setText(count);
            ViewBindingAdapter.setPaddingBottom(this.priceView, pricePaddingBottom);
            TextViewBindingAdapter.setText(this.priceView, price);
            TextViewBindingAdapter.setText(this.discountView, discount);
        }

        // Mask 10 is listener (2) or full invalidation (8).
        if ((dirtyFlags & 10L) != 0L) {
            this.countLayout.setClickListener(clickListener);
        }

        // Runs the count row's bindings so the values pushed above show in this pass.
        executeBindingsOn(this.countLayout);
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setSummary(Order2 summary) {
        this.summary = summary;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.countLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 replaces other bits and is in both masks, so the next pass rewrites every view;
            // the child is invalidated too.
            this.mDirtyFlags = 8L;
        }

        this.countLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onFieldChange((CountLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.countLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false; a value of the wrong type raises ClassCastException.
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            if (BR.summary != variableId) {
                return false;
            }

            this.setSummary((Order2) variable);
        }
        return true;
    }

    private BasketSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indexes: 3 title, 4 count row, 5 total, 1 price, 2 discount, 0 root.
        super(bindingComponent, root, 1, (TextView) bindings[3], (CountLayoutBinding) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.titleView.setTag(null);
        this.setContainedBinding(this.countLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView.setTag(null);
        this.discountView.setTag(null);
        this.setRootTag(root);
        // Forces the first full bind once views are wired.
        this.invalidateAll();
    }
}
