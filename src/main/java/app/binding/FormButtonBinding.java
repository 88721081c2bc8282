/*
 * Abstract base that keeps final references to an action button, an input field, and title,
 * subtitle and hint texts, plus a PromoCode model for a subclass to bind. The constructor forwards
 * the binding arguments to ViewDataBinding and stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class FormButtonBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final AppCompatEditText inputField;

    public final TextView hintText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * Protected and null until a subclass or same-package code assigns it.
     */
    protected CheckoutItem.PromoCode viewModel;

    protected FormButtonBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton actionButton, AppCompatEditText inputField, AppCompatTextView titleText
        , AppCompatTextView subtitleText, TextView hintText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }


}
