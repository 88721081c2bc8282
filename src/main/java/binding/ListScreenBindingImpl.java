/*
 * Binds a ChatViewModel to a screen with a message list, load-state indicators, a header overlay,
 * a text input and three buttons. setViewModel registers the model as observed slot 3, and each
 * binding pass registers the model's three LiveData sources as slots 0 to 2. A change in any of
 * them, or the model's inputText notification, arrives at onFieldChange as a dirty bit that
 * executeBindings turns into view updates. Text typed into mboundView9 flows back through
 * searchTextWatcher to setInputText, and clicks reach onCallbackClick through ClickHandler
 * instances carrying source IDs 1, 2 or 3.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;
import chat.ChatViewModel;
import ids.BR2;
import ids.ViewIds;
import app.ui.state.OverlayMessage;

public class ListScreenBindingImpl extends ListScreenBinding implements click.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with ID contentLayout goes to slot 11, which the constructor passes on as
        // container.
        sViewsWithIds.put(ViewIds.contentLayout, 11);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageButton mboundView1;
    private final android.widget.ProgressBar mboundView2;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    private final android.widget.EditText mboundView9;
    // listeners
    private final android.view.View.OnClickListener mBackClickListener;
    /**
     * Each listener is a ClickHandler built in the constructor with this binding as callback and a
     * fixed source ID (back 1, search 2, submit 3), which onCallbackClick branches on.
     */
    private final android.view.View.OnClickListener mSearchClickListener;
    private final android.view.View.OnClickListener mSubmitClickListener;
    /**
     * Two-way half of the input binding: when the EditText text changes, its current string is
     * pushed into the model; executeBindings attaches this watcher on the full pass.
     */
    private InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelInputText = TextViewBindingAdapter.getTextString(mboundView9);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChatViewModel viewModel = ListScreenBindingImpl.this.viewModel;

            // The model is read when the change fires, so text goes to whichever model is current;
            // with none set the text is dropped, not queued.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setInputText(((String) (viewModelInputText)));
            }
        }
    };

    public ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots, 0 to 11, are mapped from the layout for the private constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the observed slots 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.firstButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.secondButton.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mSubmitClickListener = new click.ClickHandler(this, 3);
        mBackClickListener = new click.ClickHandler(this, 1);
        mSearchClickListener = new click.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 falls inside every mask executeBindings tests (0x29, 0x2a, 0x2c, 0x38 and
            // 0x20 itself), so a full pass redoes every read and view write, including listener
            // wiring.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR2.viewModel is accepted; any other ID returns false and changes nothing.
        if (BR2.viewModel == variableId) {
            setViewModel((chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(chat.ChatViewModel ViewModel) {
        // updateRegistration moves slot 3 from any previous model to this one before the field is
        // replaced; passing null stops observing the old model.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 sits in masks 0x29, 0x2a, 0x2c and 0x38, so a new model refreshes the list,
            // load state, header and input text. Listener wiring, tied to 0x20 alone, is not
            // redone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateLiveDataRegistration (0 messages, 1 load state,
        // 2 header) and updateRegistration (3 model); a true result makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.LiveData<?>) object, fieldId);
            case 1 :
                return onStatusChanged((androidx.lifecycle.LiveData<app.state2.LoadState>) object, fieldId);
            case 2 :
                return onStateChanged((androidx.lifecycle.LiveData<app.ui.state.OverlayMessage>) object, fieldId);
            case 3 :
                return onViewModelChanged((chat.ChatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<?> mLoadingLive, int fieldId) {
        // Only BR2._all sets bit 0x1, and of the write masks only 0x29 contains it, so a list
        // change re-reads and resubmits the items and leaves the other views alone.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.LiveData<app.state2.LoadState> mLoadStateLive, int fieldId) {
        // Of the write masks only 0x2a contains bit 0x2, so a load-state change only updates the
        // visibility of mboundView2 and mboundView7.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.LiveData<app.ui.state.OverlayMessage> mHeaderStateLive, int fieldId) {
        // Of the write masks only 0x2c contains bit 0x4, so a header change only updates
        // mboundView3's visibility and the two header texts.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(chat.ChatViewModel viewModel, int fieldId) {
        // A whole-model notification sets 0x8 and refreshes every value read from the model.
        // BR2.inputText sets 0x10, which among the write masks only 0x38 holds, so just the
        // EditText text is rewritten. Other property IDs return false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR2.inputText) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock lets changes that arrive mid-pass set
            // fresh bits and schedule their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelMessageItemsLiveGetValue = null;
        int mboundView2VISIBLEMboundView7VISIBLE38 = 0;
        chat.ChatViewModel viewModel = this.viewModel;
        java.lang.String viewModelHeaderStateLiveGetValueGetSender = null;
        java.lang.String viewModelInputText = null;
        int mboundView10VISIBLEMboundView7VISIBLE = 0;
        app.ui.state.OverlayMessage viewModelHeaderStateLiveGetValue = null;
        androidx.lifecycle.LiveData<?> viewModelMessageItemsLive = null;
        app.state2.LoadState viewModelLoadStateLiveGetValue = null;
        boolean viewModelStateIsEmptyOverlayMessage = false;
        androidx.lifecycle.LiveData<app.ui.state.OverlayMessage> viewModelHeaderStateLive = null;
        androidx.lifecycle.LiveData<app.state2.LoadState> viewModelLoadStateLive = null;
        boolean appStateLoadStateSUCCESSMboundView7VISIBLEMboundView38 = false;
        boolean appStateLoadStateLOADINGMboundView10VISIBLEMboundView7VISIBLE = false;
        int viewModelStateIsEmptyOverlayMessageMboundView7VISIBLEMboundView38 = 0;
        java.lang.String viewModelHeaderStateLiveGetValueText = null;

        // Mask 0x3f covers bits 0 to 5, so any pending source change enters the read block.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.messageItemsLive
                        viewModelMessageItemsLive = viewModel.getMessageItemsLive();
                    }
                    // Registering even a null LiveData, as when no model is set, replaces whatever
                    // slot 0 observed before, so a discarded model's list stops driving this
                    // binding.
                    updateLiveDataRegistration(0, viewModelMessageItemsLive);


                    if (viewModelMessageItemsLive != null) {
                        // read viewModel.messageItemsLive.getValue()
                        viewModelMessageItemsLiveGetValue = (java.util.List) viewModelMessageItemsLive.getValue();
                    }
            }
            // Example: LOADING gives mboundView2 VISIBLE and mboundView7 GONE; SUCCESS gives
            // mboundView2 GONE and mboundView7 VISIBLE; any other state, or null with no model or
            // LiveData, hides both.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadStateLive
                        viewModelLoadStateLive = viewModel.getLoadStateLive();
                    }
                    updateLiveDataRegistration(1, viewModelLoadStateLive);


                    if (viewModelLoadStateLive != null) {
                        // read viewModel.loadStateLive.getValue()
                        viewModelLoadStateLiveGetValue = viewModelLoadStateLive.getValue();
                    }


                    // read LoadState.SUCCESS
                    appStateLoadStateSUCCESSMboundView7VISIBLEMboundView38 = (viewModelLoadStateLiveGetValue) == (app.state2.LoadState.SUCCESS);
                    // read LoadState.LOADING
                    appStateLoadStateLOADINGMboundView10VISIBLEMboundView7VISIBLE = (viewModelLoadStateLiveGetValue) == (app.state2.LoadState.LOADING);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(appStateLoadStateSUCCESSMboundView7VISIBLEMboundView38) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(appStateLoadStateLOADINGMboundView10VISIBLEMboundView7VISIBLE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                        // read (LoadState.SUCCESS) ? (View.VISIBLE) : (View.GONE)
                        mboundView2VISIBLEMboundView7VISIBLE38 = ((appStateLoadStateSUCCESSMboundView7VISIBLEMboundView38) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (LoadState.LOADING) ? (View.VISIBLE) : (View.GONE)
                        mboundView10VISIBLEMboundView7VISIBLE = ((appStateLoadStateLOADINGMboundView10VISIBLEMboundView7VISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerStateLive
                        viewModelHeaderStateLive = viewModel.getHeaderStateLive();
                    }
                    updateLiveDataRegistration(2, viewModelHeaderStateLive);


                    if (viewModelHeaderStateLive != null) {
                        // read viewModel.headerStateLive.getValue()
                        viewModelHeaderStateLiveGetValue = viewModelHeaderStateLive.getValue();
                    }


                    // A null header value leaves both texts null, and because null is not an
                    // EmptyOverlayMessage, mboundView3 stays VISIBLE; only an EmptyOverlayMessage
                    // hides it.
                    if (viewModelHeaderStateLiveGetValue != null) {
                        // read viewModel.headerStateLive.getValue().text
                        viewModelHeaderStateLiveGetValueText = viewModelHeaderStateLiveGetValue.getText();
                        // read viewModel.headerStateLive.getValue().sender
                        viewModelHeaderStateLiveGetValueGetSender = viewModelHeaderStateLiveGetValue.getSender();
                    }
                        // read viewModel.headerStateLive.getValue() instanceof OverlayMessage.EmptyOverlayMessage
                        viewModelStateIsEmptyOverlayMessage = viewModelHeaderStateLiveGetValue instanceof app.ui.state.OverlayMessage.EmptyOverlayMessage;
                if((dirtyFlags & 0x2cL) != 0) {
                    if(viewModelStateIsEmptyOverlayMessage) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                        // read (viewModel.headerStateLive.getValue() instanceof OverlayMessage.EmptyOverlayMessage) ? (View.GONE) : (View.VISIBLE)
                        viewModelStateIsEmptyOverlayMessageMboundView7VISIBLEMboundView38 = ((viewModelStateIsEmptyOverlayMessage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // inputText comes from a plain getter, not a LiveData, so its changes reach this pass
            // only through the model's BR2.inputText notification or a model swap.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.getInputText();
                    }
            }
        }
        // Each listener reads this.viewModel when it fires, so wiring once on the full pass is
        // enough for it to follow a replaced model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.firstButton.setOnClickListener(mBackClickListener);
            this.mboundView1.setOnClickListener(mSubmitClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextWatcher);
            this.secondButton.setOnClickListener(mSearchClickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setVisibility(mboundView10VISIBLEMboundView7VISIBLE);
            this.mboundView7.setVisibility(mboundView2VISIBLEMboundView7VISIBLE38);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView3.setVisibility(viewModelStateIsEmptyOverlayMessageMboundView7VISIBLEMboundView38);
            // Header text goes to mboundView4 and the header's sender to emptyText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelHeaderStateLiveGetValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelHeaderStateLiveGetValueGetSender);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The library's setText adapter leaves the view alone when the text already matches,
            // so echoing back text the user just typed does not reset the EditText or re-fire the
            // watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelInputText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // submitItems receives null when the model, its LiveData or the current value is
            // missing.
            app.recycler.bind.RecyclerBindings.submitItems(this.recyclerView, viewModelMessageItemsLiveGetValue);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackView) {
        // Source 1 (firstButton) runs the current header state's close action, stepping past a
        // missing model, LiveData, value or action. Source 2 (secondButton) calls
        // showDefaultError, and source 3 (mboundView1) calls sendMessage. Any other ID does
        // nothing.
        if (sourceId == 1) {
            // runs the action of the current header state
            ChatViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                LiveData<OverlayMessage> headerStateLive = viewModel.getHeaderStateLive();
                if (headerStateLive != null) {
                    OverlayMessage headerState = headerStateLive.getValue();
                    if (headerState != null) {
                        // The action is looked up at click time, so it belongs to the header state
                        // current now, not the one shown at the last binding pass.
                        Function0 action = headerState.getOnCloseClick();
                        if (action != null) {
                            action.invoke();
                        }
                    }
                }
            }
        }
        else if (sourceId == 2) {
            ChatViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.showDefaultError();
            }
        }
        else if (sourceId == 3) {
            // Without a model, submit clicks are ignored rather than queued.
            ChatViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.sendMessage();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageItemsLive
        flag 1 (0x2L): viewModel.loadStateLive
        flag 2 (0x4L): viewModel.headerStateLive
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.inputText
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.loadStateLive.getValue() == LoadState.LOADING ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.loadStateLive.getValue() == LoadState.LOADING ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.headerStateLive.getValue() instanceof OverlayMessage.EmptyOverlayMessage ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.headerStateLive.getValue() instanceof OverlayMessage.EmptyOverlayMessage ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.loadStateLive.getValue() == LoadState.SUCCESS ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.loadStateLive.getValue() == LoadState.SUCCESS ? View.VISIBLE : View.GONE
    flag mapping end*/
}
