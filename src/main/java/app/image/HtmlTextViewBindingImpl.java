/*
 * Binds a content item and a movement method onto a single HtmlTextView. Setters store the value,
 * set a dirty bit and request a rebind. executeBindings later snapshots and clears the bits, then
 * applies only what they mark: size and colour come from the item's small-text flag, while the
 * HTML text is reapplied with the movement method on any change. Bit 0x1 marks the movement
 * method, 0x2 the item and 0x4 a full invalidation.
 */
package app.image;

import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import app.ids4.BR;
import app.ids4.DimenIds;
import app.ids4.ViewIds;
import app.menu.items.ContentItem;
import databinding.BindingAdaptersKt;

public class HtmlTextViewBindingImpl extends ViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final HtmlTextView htmlView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4, so the
     * first executeBindings applies everything.
     */
    private long mDirtyFlags = -1L;

    public HtmlTextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a concurrent setter either lands in this
        // snapshot or sets fresh bits after the clear and triggers another pass, so no change is
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ContentItem itemModel = viewModel;
        String itemText = null;
        int textColor = 0;
        float textSize = 0f;
        boolean isSmallText = false;
        MovementMethod movementMethod = this.movementMethod;

        // Mask 7 covers all three bits, while mask 6 leaves out the movement-method bit. A
        // setMovementMethod call alone (flags 0x1) skips the size and colour work but still
        // re-reads the item text and resets the HTML.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (itemModel != null) {
                    isSmallText = itemModel.getSmallText();
                }
                if ((dirtyFlags & 6) != 0) {
                    dirtyFlags |= isSmallText ?
                            0x10 | 0x40 : 0x8 | 0x20;
                }

                // With a null item isSmallText stays false, so the view gets the iconId colour and
                // the regular textSize dimension; a small-text item gets titleId and smallTextSize
                // instead.
                textColor = getColorFromResource(htmlView, isSmallText ? ViewIds.titleId : ViewIds.iconId);
                textSize = htmlView.getResources().getDimension(isSmallText ? DimenIds.smallTextSize : DimenIds.textSize);
            }
            if (itemModel != null) {
                itemText = itemModel.getText();
            }
        }

        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setTextSize(htmlView, textSize);
            htmlView.setTextColor(textColor);
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs on every change, so a new movement method is always passed along with the
            // current text; a null item passes null text.
            BindingAdaptersKt.setHtmlWithLinks(htmlView, itemText, movementMethod);
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void setViewModel(@Nullable ContentItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setMovementMethod(@Nullable MovementMethod method) {
        this.movementMethod = method;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.movementMethod);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also replaces the initial -1 from the field
            // initializer.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.movementMethod == variableId) {
            setMovementMethod((MovementMethod) value);
        } else if (BR.item == variableId) {
            setViewModel((ContentItem) value);
        } else {
            return false;
        }
        return true;
    }

    private HtmlTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        htmlView = (HtmlTextView) bindings[0];
        htmlView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
