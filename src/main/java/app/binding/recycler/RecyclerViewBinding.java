/*
 * Holds the RecyclerView of a data-binding layout and a BasketCheckoutViewModel field that a
 * subclass fills through setViewModel and reads when binding the list.
 */
package app.binding.recycler;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.deletecard.BasketCheckoutViewModel;

/**
 * Генерируемый класс привязки.
 */
public abstract class RecyclerViewBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * Stays null until setViewModel is called.
     */
    protected BasketCheckoutViewModel viewModel;

    protected RecyclerViewBinding(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Устанавливает ViewModel в данные привязки.
     *
     * @param viewModel ViewModel с данными
     */
    public abstract void setViewModel(BasketCheckoutViewModel viewModel);
}
