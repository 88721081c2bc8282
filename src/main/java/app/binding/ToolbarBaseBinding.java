/*
 * Abstract base for a toolbar layout with a title and two image buttons that holds a CountModel in
 * viewModel. Subclasses must supply setItem, which is the entry point for binding a model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CountModel;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton menuButton;
    // variables
    protected CountModel viewModel;

    protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull TextView titleView, @NonNull ImageButton backButton
            , @NonNull ImageButton menuButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.backButton = backButton;
        this.menuButton = menuButton;
    }

    /**
     * Each subclass decides how a new or null model reaches the toolbar views.
     */
    public abstract void setItem(@Nullable CountModel item);
}
