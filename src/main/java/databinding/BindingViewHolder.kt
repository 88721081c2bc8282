/*
 * A RecyclerView holder binds an item into a ViewDataBinding through reflection. On the first bind
 * it finds a one-argument setter that takes the item's exact class, and every later bind reuses
 * that setter.
 */
package databinding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Method

abstract class BindingViewHolder constructor(protected val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The setter is cached per holder, so every item bound later must have the first item's class.
     */
    private lateinit var itemSetterMethod: Method


    open fun bind(item: Any) {
        // Finds the binding's generated setter that takes exactly the item's type
        if (!::itemSetterMethod.isInitialized) {
            // The parameter type must equal the item's runtime class. A setter whose parameter is
            // a supertype is not matched.
            binding::class.java.methods.find { it.returnType == Void.TYPE && it.parameterTypes.size == 1 && it.parameterTypes[0] == item.javaClass }.also {
                if (it == null)
                    throw IllegalStateException("Can't find setter for argument with type ${item.javaClass.name}")
                itemSetterMethod = it
            }
        }

        itemSetterMethod.invoke(binding, item)

        // Bindings run at once, so the recycled view shows the new item before it is drawn.
        binding.executePendingBindings()
    }
}
