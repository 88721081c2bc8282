/*
 * Abstract base holding the five views of a two-field contact form and the ContactForm model a
 * subclass binds. The views are each label with its edit field, plus a hint. The constructor
 * forwards the binding arguments and stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class EditFormBinding extends ViewDataBinding {

    public final TextView hintText;

    public final AppCompatEditText subtitleInput;

    public final TextView subtitleText;

    public final AppCompatEditText titleInput;

    public final TextView titleText;

    /**
     * Protected and null until a subclass's setter assigns it.
     */
    protected CheckoutItem.ContactForm viewModel;

    protected EditFormBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText, AppCompatEditText titleInput, TextView subtitleText
        , AppCompatEditText subtitleInput, TextView hintText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.titleInput = titleInput;
        this.subtitleText = subtitleText;
        this.subtitleInput = subtitleInput;
        this.hintText = hintText;
    }


}
