/*
 * Binds one PromoCodeModel to the item views and sends action-button clicks to the model's
 * activation action. Each setter stores its variable, raises a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, derives texts and
 * visibilities, and writes only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 mark
 * viewState, movementMethod and a full invalidate. Bits 0x8 to 0x100 live only in one pass and
 * record which branch each derived value took.
 */
package databinding2;

import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click2.ClickForwarder;

import databinding.BindingAdaptersKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import promocode.PromoCodeModel;

import resources.BR;
import resources.Strings;

public class ArticleItemBindingImpl extends ArticleItemBinding implements ClickForwarder.PositionClickListener
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout from bindings index 0, kept only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and attached to the button only on a full invalidate (bit
     * 0x4).
     */
    private final View.OnClickListener onClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public ArticleItemBindingImpl(DataBindingComponent dataBindingComponent, View view)
    {
        // mapBindings locates the five views (the root plus four children) and hands them to the
        // private constructor as an array indexed by position.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClick(int position, View emitterView)
    {
        // The state is read at click time, so the model bound now is the one acted on. The
        // position and view arguments are ignored.
        PromoCodeModel promoCodeModel = viewState;
        if(promoCodeModel != null)
        {
            // Nothing happens when there is no state or the model has no activation action.
            Function0 action = promoCodeModel.getOnActivateClick();
            if(action != null)
            {
                Unit unit = (Unit)action.invoke();
            }
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the setters use, so a bit raised
        // during this pass survives for the next pass.
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoCodeModel viewState = this.viewState;
        MovementMethod movementMethod1 = this.movementMethod;
        String viewStateTitle;
        boolean viewStateIsActivated;
        String titleTextDateValue;
        int titleTextVisibility;
        String descriptionViewViewStateDescriptionValue;
        int descriptionViewGoneVisible;
        // 0x7 means viewState, movementMethod or a full invalidate changed. If none did, every
        // derived value keeps its default and the guarded writes below are skipped.
        if((dirtyFlags & 0x7L) != 0)
        {
            // Only a viewState change or a full invalidate (0x5) recomputes the title, date and
            // activation. A change to movementMethod alone skips this block.
            if((dirtyFlags & 0x5L) != 0)
            {
                long viewStateDate;
                if(viewState != null)
                {
                    viewStateTitle = viewState.getTitle();
                    viewStateIsActivated = viewState.isActivated();
                    viewStateDate = viewState.getDate();
                }
                else
                {
                    // With no state the date is 0, so the date line is hidden and the button takes
                    // the inactive text.
                    viewStateDate = 0;
                    viewStateTitle = null;
                    viewStateIsActivated = false;
                }
                // 0x100 picks the activated button text, 0x80 the inactive one.
                if((dirtyFlags & 0x5L) != 0)
                {
                    if(viewStateIsActivated)
                    {
                        dirtyFlags |= 0x100L;
                    }
                    else
                    {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The date is formatted even when it is 0, because the visibility below is what
                // hides it in that case.
                titleTextDateValue = this.titleText.getResources().getString(Strings.dateText, Long.valueOf(viewStateDate));
                boolean viewStateDateIsZero = viewStateDate == 0;
                if((dirtyFlags & 0x5L) != 0)
                {
                    if(viewStateDateIsZero)
                    {
                        dirtyFlags |= 0x40L;
                    }
                    else
                    {
                        dirtyFlags |= 0x20L;
                    }
                }
                // 0x8 is View.GONE. For example, date 0 sets bit 0x40 and visibility 8, while date
                // 5 sets 0x20 and visibility 0.
                titleTextVisibility = viewStateDateIsZero ? 0x8 : 0;
            }
            else
            {
                titleTextDateValue = null;
                viewStateTitle = null;
                titleTextVisibility = 0;
                viewStateIsActivated = false;
            }
            // The description is read on any 0x7 change, because setHtmlWithLinks needs it even
            // when only the movement method changed.
            if(viewState != null)
            {
                descriptionViewViewStateDescriptionValue = viewState.getDescription();
            }
            else
            {
                descriptionViewViewStateDescriptionValue = null;
            }
            if((dirtyFlags & 0x5L) != 0)
            {
                boolean viewStateDescriptionIsEmpty;
                // Null does not count as empty, so a null description keeps the view visible with
                // null HTML. Only an exact empty string hides it.
                if(descriptionViewViewStateDescriptionValue != null)
                {
                    viewStateDescriptionIsEmpty = descriptionViewViewStateDescriptionValue.equals("");
                }
                else
                {
                    viewStateDescriptionIsEmpty = false;
                }
                if((dirtyFlags & 0x5L) != 0)
                {
                    if(viewStateDescriptionIsEmpty)
                    {
                        dirtyFlags |= 0x10L;
                    }
                    else
                    {
                        dirtyFlags |= 0x8L;
                    }
                }
                // For example, a description of "" sets bit 0x10 and gives GONE (8), while
                // "<b>x</b>" sets 0x8 and gives VISIBLE (0).
                descriptionViewGoneVisible = viewStateDescriptionIsEmpty ? 0x8 : 0;
            }
            else
            {
                descriptionViewGoneVisible = 0;
            }
        }
        else
        {
            titleTextDateValue = null;
            viewStateTitle = null;
            descriptionViewViewStateDescriptionValue = null;
            titleTextVisibility = 0;
            viewStateIsActivated = false;
            descriptionViewGoneVisible = 0;
        }
        String actionButtonViewStateOffActivationButtonTitleValue;
        String actionButtonViewStateOnActivationButtonTitleValue;
        // Only the activation branch above sets 0x80 or 0x100, so button text is formatted only
        // when viewState changed or on a full invalidate.
        if((dirtyFlags & 0x180L) != 0)
        {
            String viewStateValue;
            if(viewState != null)
            {
                // The value fills the placeholder of whichever button string is chosen. With a
                // null state it is passed as null.
                viewStateValue = viewState.getValue();
            }
            else
            {
                viewStateValue = null;
            }
            // Only one of the two strings is built per pass. For example, activated true sets
            // 0x100, so the activated string is formatted with the value and the inactive one
            // stays null.
            actionButtonViewStateOffActivationButtonTitleValue = (dirtyFlags & 0x80L) != 0 ? this.actionButton.getResources().getString(Strings.activateButtonText, viewStateValue) : null;
            actionButtonViewStateOnActivationButtonTitleValue = (dirtyFlags & 0x100L) != 0 ? this.actionButton.getResources().getString(Strings.activatedButtonText, viewStateValue) : null;
        }
        else
        {
            actionButtonViewStateOnActivationButtonTitleValue = null;
            actionButtonViewStateOffActivationButtonTitleValue = null;
        }
        String actionButtonText = null;
        if((dirtyFlags & 0x5L) != 0)
        {
            // Picks the string that was built for the current activation state. The other one is
            // null.
            if(viewStateIsActivated)
            {
                actionButtonText = actionButtonViewStateOnActivationButtonTitleValue;
            }
            else
            {
                actionButtonText = actionButtonViewStateOffActivationButtonTitleValue;
            }
        }
        // All plain view writes happen together, after every value is derived, under the same 0x5
        // guard that computed them.
        if((dirtyFlags & 0x5L) != 0)
        {
            BindingAdaptersKt.setActivated(this.actionButton, viewStateIsActivated);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            TextViewBindingAdapter.setText(this.titleText, titleTextDateValue);
            this.titleText.setVisibility(titleTextVisibility);
            this.descriptionView.setVisibility(descriptionViewGoneVisible);
            TextViewBindingAdapter.setText(this.infoText, viewStateTitle);
        }
        // The listener never changes, so it is attached only on a full invalidate rather than on
        // every state change.
        if((dirtyFlags & 0x4L) != 0)
        {
            this.actionButton.setOnClickListener(onClickListener);
        }
        // This also reruns when only the movement method changed, so the new link handling applies
        // to the existing description.
        if((dirtyFlags & 0x7L) != 0)
        {
            BindingAdaptersKt.setHtmlWithLinks(this.descriptionView, descriptionViewViewStateDescriptionValue, movementMethod1);
        }
    }

    @Override
    public void setViewState(PromoCodeModel viewState)
    {
        this.viewState = viewState;
        // The bit is raised before the rebind is requested, so the scheduled pass sees it.
        synchronized(this)
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setMovementMethod(MovementMethod movementMethod)
    {
        this.movementMethod = movementMethod;
        synchronized(this)
        {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.movementMethod);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        // True from any setter or invalidate call until the next executeBindings clears the bits.
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Assignment rather than OR, so a full invalidate replaces any pending bits. 0x4 alone
            // passes both the 0x5 and 0x7 masks, so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are bound, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object)
    {
        // Ids other than viewState and movementMethod return false and are left unset.
        if(BR.viewState == variableId)
        {
            setViewState((PromoCodeModel)object);
            return true;
        }
        else if(BR.movementMethod == variableId)
        {
            setMovementMethod((MovementMethod)object);
            return true;
        }
        return false;
    }

    private ArticleItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings)
    {
        // Bindings indices 1 to 4 hold infoText, descriptionView, titleText and actionButton. The
        // binding has zero local observable fields.
        super(dataBindingComponent, view, 0, (Button)bindings[4], (AppCompatTextView)bindings[3], (HtmlTextView)bindings[2], (TextView)bindings[1]);
        // The views' tags were needed only by mapBindings to find them, so they are cleared once
        // mapped.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.descriptionView.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        this.infoText.setTag(null);
        setRootTag(view);
        // The forwarder receives this binding as its PositionClickListener, whose onItemClick
        // reads the current state.
        onClickListener = new ClickForwarder(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }
}
