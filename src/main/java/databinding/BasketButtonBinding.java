package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for new_basket_button_layout: the basket button (fab) with its count label (fabLabel) over a
 * round backdrop (fabBackdrop), all in one container.
 */
public abstract class BasketButtonBinding extends ViewDataBinding {
    @NonNull
    public final TextView fabLabel;
    @NonNull
    public final View fabBackdrop;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ConstraintLayout container;

    protected BasketButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fabLabel,
                                  View fabBackdrop, FloatingActionButton fab, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabLabel = fabLabel;
        this.fabBackdrop = fabBackdrop;
        this.fab = fab;
        this.container = container;
    }
}
