/*
 * Abstract base for a swipeable message row: it exposes the title, the delete button, the
 * SwipeLayout and three LinearLayoutCompat containers as public final fields. It holds the bound
 * MessageItem in a protected field that the concrete subclass assigns and reads while binding.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public abstract class SwipeItemBinding extends ViewDataBinding {
    public final TextView title;

    public final LinearLayoutCompat leftContainer;

    public final ImageButton deleteButton;

    public final LinearLayoutCompat actionsContainer;

    public final SwipeLayout swipeLayout;

    public final LinearLayoutCompat contentContainer;

    /**
     * Assigned by the subclass's setItem; null is allowed and binds default values.
     */
    protected app.ui.state.ChatListItem.MessageItem item;

    protected SwipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView title, LinearLayoutCompat leftContainer, ImageButton deleteButton,
                               LinearLayoutCompat actionsContainer, SwipeLayout swipeLayout, LinearLayoutCompat contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.leftContainer = leftContainer;
        this.deleteButton = deleteButton;
        this.actionsContainer = actionsContainer;
        this.swipeLayout = swipeLayout;
        this.contentContainer = contentContainer;
    }
}
