/*
 * Binds an ErrorModel presenter to a scrolling panel that has a call button, a retry button and a
 * message line. setPresenter marks a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the object's lock, then pushes the presenter's phone text and
 * call-button flag into the views. Clicks from both buttons reach onClick with ids 1 and 2 and are
 * forwarded to the presenter when one is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingClickListener;

import error.ErrorModel;

import app.menu.BindingVariables;
import app.menu.IdConstants;

public class ActionPanelBinding extends ActionsBinding implements BindingClickListener.ClickHandler {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Bit 1 marks a new presenter and bit 2 a full refresh; the starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final AppCompatTextView messageView;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public ActionPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects seven views: slots 0 to 3 are found by their binding tags, and slots 4 to 6
        // through the ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private ActionPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[4], (Button)bindings[2], (Button)bindings[3], (TextView)bindings[5], (TextView)bindings[6]);
        this.firstButton.setTag((Object)null);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag((Object)null);
        this.messageView = (AppCompatTextView)bindings[1];
        this.messageView.setTag((Object)null);
        this.secondButton.setTag((Object)null);
        this.setRootTag(root);
        // Each listener carries the id that onClick switches on: 1 for the call button, 2 for the
        // retry button.
        this.firstClickListener = new BindingClickListener(this, 1);
        this.secondClickListener = new BindingClickListener(this, 2);
        this.invalidateAll();
    }

    /**
     * With a null presenter both cases do nothing, so clicks before setPresenter are dropped.
     */
    public final void onClick(int id, View view) {
        switch(id) {
        case 1:
            ErrorModel presenter = this.presenter;
            boolean hasPresenter = false;
            if (presenter != null) {
                hasPresenter = true;
            }

            if (hasPresenter) {
                presenter.callPhone();
            }
            break;
        case 2:
            presenter = this.presenter;
            hasPresenter = false;
            if (presenter != null) {
                hasPresenter = true;
            }

            if (hasPresenter) {
                presenter.retry();
            }
        }

    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorModel presenter = this.presenter;
        String phone = (String) null;
        // Mask 3 covers bit 1 (setPresenter) and bit 2 (invalidateAll). For example, after
        // invalidateAll the flags are 2, and 2 & 3 = 2, so the views refresh even without a
        // recorded presenter change.
        long presenterDirty = dirtyFlags & (long) 3;
        int buttonVisibility = 0;
        int messageVisibility = 0;

        if (presenterDirty != 0L) {
            boolean showCallButton;
            if (presenter != null) {
                showCallButton = presenter.getShowCallButton();
                phone = presenter.getPhoneString();
            } else {
                showCallButton = false;
            }

            if (presenterDirty != 0L) {
                if (showCallButton) {
                    dirtyFlags = dirtyFlags | (long) 8 | (long) 32;
                } else {
                    dirtyFlags = dirtyFlags | (long) 4 | (long) 16;
                }
            }

            // The call button and the message text are shown alternately
            buttonVisibility = showCallButton ? 0 : 4;
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden view keeps its space; with
            // no presenter the button is hidden and the message shows null text.
            messageVisibility = showCallButton ? 4 : 0;
        }

        // Listeners are attached on a full refresh (bit 2); the listener objects are final and set
        // in the constructor.
        if ((dirtyFlags & (long) 2) != 0L) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }

        if ((dirtyFlags & (long) 3) != 0L) {
            this.firstButton.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.messageView, phone);
            this.messageView.setVisibility(messageVisibility);
        }
    }

    public void setPresenter(@Nullable ErrorModel presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        // requestRebind schedules executeBindings rather than running it at once.
        this.notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Replaces any pending bits with bit 2 alone, which executeBindings treats as covering every
     * view.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = (long) 2;
        }

        this.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so this never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BindingVariables.presenter == variableId) {
            this.setPresenter((ErrorModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        // Only the icon and the two labels are found by id; they receive no data and are exposed
        // as fields.
        viewIds = new SparseIntArray();
        viewIds.put(IdConstants.icon, 4);
        viewIds.put(IdConstants.firstLabel, 5);
        viewIds.put(IdConstants.secondLabel, 6);
    }
}
