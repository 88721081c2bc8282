package app.menu.data;

import java.util.List;

public interface BasketItemFilter {
    /**
     * Raw list types, so element types are unchecked at compile time.
     */
    List filterItems(List list, int i);

    /**
     * A weighted item that also reports a count.
     */
    interface ItemCountSource extends WeightedPicker.WeightedItem {
        int getCount();
    }
}
