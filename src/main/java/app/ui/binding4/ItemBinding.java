/*
 * The two abstract setters are the only way to fill the protected listener and model fields.
 * Subclasses store the value there and read it back when binding the row or handling a click.
 * Either value may be null.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import menu.MenuItem;
import app.payment.payload.CategoryListAdapter;

/**
 * Binding for one category row: icon and title, plus the selection listener and the MenuItem
 * shown.
 */
public abstract class ItemBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    /**
     * Read at click time by the subclass; when it is null, clicks do nothing.
     */
    @Nullable
    protected CategoryListAdapter.ItemSelectionListener listener;

    /**
     * Supplies the name, icon and active state shown in the row; it may be null.
     */
    @Nullable
    protected MenuItem model;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setListener(@Nullable CategoryListAdapter.ItemSelectionListener listener);

    public abstract void setModel(@Nullable MenuItem model);

}
