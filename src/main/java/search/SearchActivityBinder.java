package search;

import app.basket2.CartModel;
import app.navigation3.AppNavigator;
import app.search.SearchViewModel;
import ru.t1l.feature.search.presentation.SearchActivity;

/**
 * Static setters that write straight into the activity's fields.
 */
public abstract class SearchActivityBinder {
    public static void setNavigator(SearchActivity activity, AppNavigator navigator) {
        activity.searchNavigator = navigator;
    }

    public static void setBasket(SearchActivity activity, CartModel basket) {
        activity.basket = basket;
    }

    public static void setViewModel(SearchActivity activity, SearchViewModel viewModel) {
        activity.viewmodel = viewModel;
    }
}
