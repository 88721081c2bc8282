/*
 * Base binding for a swipeable row. It exposes seven views as public final fields: the title, the
 * left and right action containers, the delete button, the icon, the swipe layout and the content
 * container. It also holds the TextReplyItem that ItemSwipeBindingImpl binds onto them. The
 * constructor only stores the views it is handed; the subclass resolves them from the mapped
 * layout.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.state.ChatListItem.TextReplyItem;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public abstract class ItemSwipeBinding extends ViewDataBinding {

    // views
    public final TextView titleText;

    public final LinearLayoutCompat leftActions;

    public final ImageButton deleteButton;

    public final LinearLayoutCompat rightActions;

    public final ImageView icon;

    public final SwipeLayout swipeLayout;

    public final LinearLayoutCompat contentLayout;

    // variables
    protected TextReplyItem viewModel;

    /**
     * Views are matched by position. The three LinearLayoutCompat parameters share a type, so
     * passing them in a different order still compiles but assigns the wrong container to each
     * field.
     */
    protected ItemSwipeBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, TextView titleText,
                               LinearLayoutCompat leftActions,
                               ImageButton deleteButton,
                               LinearLayoutCompat rightActions, ImageView icon,
                               SwipeLayout swipeLayout, LinearLayoutCompat contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;

        this.leftActions = leftActions;
        this.deleteButton = deleteButton;
        this.rightActions = rightActions;
        this.icon = icon;
        this.swipeLayout = swipeLayout;
        this.contentLayout = contentLayout;
    }
}
