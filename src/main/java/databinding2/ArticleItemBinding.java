/*
 * Data-binding base for an item layout with an action button, a date line (titleText), an HTML
 * description and a title line (infoText), fed by a PromoCodeModel and a MovementMethod. The
 * setters are abstract, so change tracking and rebinding live entirely in the implementation.
 */
package databinding2;

import android.text.method.MovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import promocode.PromoCodeModel;

public abstract class ArticleItemBinding extends ViewDataBinding
{
    public final Button actionButton;
    public final AppCompatTextView titleText;
    public final HtmlTextView descriptionView;
    public final TextView infoText;
    /**
     * Null until setMovementMethod runs. It is passed along with the description HTML so links get
     * this handling.
     */
    protected MovementMethod movementMethod;
    /**
     * Null until setViewState runs. With no state the bindings fall back to null texts, a hidden
     * date line and the inactive button text.
     */
    protected PromoCodeModel viewState;

    protected ArticleItemBinding(Object obj, View view, int i, Button button, AppCompatTextView appCompatTextView, HtmlTextView htmlTextView, TextView textView)
    {
        super(obj, view, i);
        actionButton = button;
        titleText = appCompatTextView;
        descriptionView = htmlTextView;
        infoText = textView;
    }

    public abstract void setMovementMethod(MovementMethod movementMethod);

    public abstract void setViewState(PromoCodeModel promoCodeModel);
}
