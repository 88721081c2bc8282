/*
 * Abstract base for a toolbar layout. It holds the app bar, the toolbar, the title view and a
 * title variable. A subclass implements setTitle by copying the text into titleView on rebind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;
    /**
     * May be null; the subclass then sets null text on the title view.
     */
    @Bindable
    protected String title;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, Toolbar toolbar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable String title);
}
