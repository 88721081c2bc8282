/*
 * Binds a DishItem onto a View, then releases it by item alone.
 */
package app.ui.binding2;

import android.view.View;

import app.menu.items.DishItem;

public interface ItemBinder {
    void bind(View view, DishItem dishItem);

    void unbind(DishItem dishItem);
}
