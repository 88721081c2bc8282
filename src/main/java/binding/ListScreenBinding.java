/*
 * Abstract base for a screen layout: it exposes the container, two image buttons, the RecyclerView
 * and the emptyText TextView as public final fields. It holds the ChatViewModel in a protected
 * field that the concrete subclass sets and reads while binding and on clicks.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chat.ChatViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;

    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    protected ChatViewModel viewModel;

    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayoutCompat container, ImageButton firstButton, ImageButton secondButton,
                                RecyclerView recyclerView, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Implementations store the model and schedule a rebind; setVariable routes BR2.viewModel
     * here.
     */
    public abstract void setViewModel(ChatViewModel viewModel);
}
