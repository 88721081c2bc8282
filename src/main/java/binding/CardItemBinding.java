/*
 * Abstract base for a card item layout: it exposes the card view and progress bar as public final
 * fields and holds the bound NamedImageItem in a protected field that the concrete subclass
 * assigns and reads while binding.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView cardView;

    public final ProgressBar progressBar;

    protected app.ui.state.ChatListItem.NamedImageItem cardItem;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
                              ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.progressBar = progressBar;
    }
}
