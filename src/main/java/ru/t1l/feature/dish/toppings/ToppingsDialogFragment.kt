/*
 * Shows a full-screen list of a dish's topping groups so the user can add toppings to a
 * DishComposition. It also mirrors the chosen toppings as removable chips in a flow layout above
 * the list. Callers set dish, basket and listener before the view is created. Each add or remove
 * changes basket in place, and refreshList then rebuilds both the list items and the chips from
 * it. Tapping the confirm area hands the basket to listener and closes the dialog.
 */
package ru.t1l.feature.dish.toppings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.phone.RubleFormatter
import app.menu.Dish3 as Dish
import app.menu.DishComposition
import app.menu.Topping2 as Topping
import org.apmem.tools.layouts.FlowLayout
import app.ids.DishLayoutIds
import app.ids.ViewIds
import ru.t1l.core.dialog.FullscreenDialogFragment
import ru.t1l.feature.dish.ui.DishFragment
import app.listing.GroupItem
import app.listing.Item
import app.listing.ItemAdapter
import app.listing.ItemClickListener
import app.listing.ListItem
import app.ui.binding.ToolbarContentBinding
import app.util.dpToPx
import ru.t1l.common.extension.FragmentBindingDelegate as ViewBindingFactory
import app.ui2.newViewId

/**
 * List row taps arrive through ItemClickListener and add toppings, while chip taps are handled by
 * listeners attached in refreshList and remove them.
 */
class ToppingsDialogFragment : FullscreenDialogFragment(), ItemClickListener {

    private val bindingDelegate = ViewBindingFactory.create<ToolbarContentBinding>(this, DishLayoutIds.toppingsLayout)
    private val binding by bindingDelegate

    var dish: Dish? = null
    /**
     * The add and remove handlers change this object directly, and onConfirm receives the same
     * instance; onItemClick requires it to be non-null.
     */
    var basket: DishComposition? = null
    var listener: CompositionListener? = null

    private var title = ""
    /**
     * Backing list shared with adapter; refreshList clears and refills it, then notifies the
     * adapter.
     */
    private val items = ArrayList<ListItem>()
    private val adapter = ItemAdapter(items, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.constraintLayout.setOnClickListener { onConfirmClicked() }
        // Cap for the selected toppings area in pixels, for example 100dp is 300px at density 3.
        val minToppingsHeight = this.requireContext().dpToPx(100f).toInt()

        // Limit the height of the selected toppings area whenever the flow layout resizes
        binding.flowLayout.addOnLayoutChangeListener { v, _, top, _, bottom, _, oldTop, _,
                oldBottom ->
            if (bottom - top != oldBottom - oldTop) {
                // The area takes the smaller of the flow layout's new height and the cap: at
                // density 3, a 120px flow layout gives 120 and a 450px one gives 300. The check
                // above skips layout passes where the height did not change.
                val height = if (minToppingsHeight > bottom - top) bottom - top else
                    minToppingsHeight
                // Posted so the constraint change runs after the current layout pass instead of
                // inside the layout callback.
                binding.scrollView.post {
                    val set = ConstraintSet()
                    // Cloning the root's current constraints keeps all other constraints and
                    // replaces only the container height.
                    set.clone(view as ConstraintLayout)
                    set.constrainHeight(ViewIds.selectedToppingsContainer, height)
                    set.applyTo(view)
                }
            }
        }

        // Initial fill; the list and chips stay empty until this runs.
        refreshList()
    }

    private fun onConfirmClicked() {
        // The listener is told only when a basket exists, but the dialog closes in both cases.
        basket?.also {
            listener?.onConfirm(it)
        }
        dismiss()
    }

    override fun onItemClick(id: Int) {
        // Adding depends on availability; tapping an unavailable row leaves the basket and list
        // untouched.
        if (basket!!.isToppingAvailable(id)) {
            basket!!.addTopping(id)
            refreshList()
        }
    }

    /**
     * Reached from a chip tap; removes that topping through the basket and redraws everything.
     */
    private fun onToppingSelected(id: Int) {
        basket?.removeTopping(id)
        refreshList()
    }

    private fun refreshList() {
        items.clear()
        val toppings = dish?.toppingGroups
        if (toppings != null) {
            for (category in toppings) {
                items.add(GroupItem(category.name))
                for (topping in category.toppings) {
                    // With no basket set, counts fall back to 0 and availability to true.
                    items.add(
                        Item(
                            topping.id,
                            topping.name,
                            basket?.countTopping(topping.id) ?: 0,
                            basket?.isToppingAvailable(topping.id) ?: true
                        )
                    )
                }
            }
        }
        // A full rebind is used because items was rebuilt from scratch.
        adapter.notifyDataSetChanged()

        val surrogates = basket?.addedToppings
        // The heading above the chips is hidden when nothing has been added.
        binding.nameView.visibility = if ((surrogates?.size ?: 0) > 0)
            View.VISIBLE else View.GONE

        // Chips are rebuilt from scratch on every refresh.
        binding.flowLayout.removeAllViews()

        // compareValues orders false before true, so the dish's pastry, for which p != pastry is
        // false, sorts first; sortedWith is stable, so the other toppings keep their order.
        surrogates?.sortedWith { p1, p2 ->
            compareValues(p1 != dish?.pastry, p2 != dish?.pastry)
        }?.forEach { topping ->

            val link = topping == dish?.pastry
            // Falls back to 1 with no basket; the label appears only above 1, so a count of 3
            // shows "x3" and a count of 1 shows nothing.
            val quantity = basket?.countTopping(topping.id) ?: 1
            val view = LayoutInflater.from(context).inflate(
                DishLayoutIds.selectedToppingItem, binding.flowLayout, false
            )
            val holder = DishFragment.ToppingViewHolder(view)
            // Single-element list used as a flag the lambda can change, so the row rewrite below
            // runs once even though global layout callbacks keep firing.
            val set = mutableListOf(false)
            // Once the item fills a whole row, stretch it and fit its content before the quantity label
            view.viewTreeObserver.addOnGlobalLayoutListener {
                // True when the chip is as wide as the flow layout, meaning it fills a whole row.
                if (view.width == binding.flowLayout.width && !set[0]) {
                    val cs = ConstraintSet()
                    cs.clone(view as ConstraintLayout)
                    // Creating an ID for the following approach to work.
                    val itemViewId = view.newViewId()
                    holder.nameView.id = itemViewId
                    set[0] = true
                    // A MATCH_PARENT width makes the chip span the row, so the name can shrink
                    // against the quantity label.
                    view.layoutParams = FlowLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The name is pinned 16 from the parent's left and 16 before the quantity
                    // view, and it is aligned vertically with the quantity view.
                    cs.connect(itemViewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT, 16)
                    cs.connect(itemViewId, ConstraintSet.RIGHT, holder.quantityView.id,
                        ConstraintSet.LEFT, 16)
                    cs.connect(itemViewId, ConstraintSet.TOP, holder.quantityView.id,
                        ConstraintSet.TOP, 0)
                    cs.connect(itemViewId, ConstraintSet.BOTTOM, holder.quantityView.id,
                        ConstraintSet.BOTTOM, 0)
                    cs.constrainHeight(itemViewId, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Width 0 means match constraints, so the name spans from the left margin to
                    // the quantity view's left edge.
                    cs.constrainWidth(itemViewId, 0)
                    cs.applyTo(view)
                }
            }
            holder.nameView.text = topping.name
            holder.quantityView.text = if (quantity > 1) "x$quantity" else ""
            holder.quantityView.visibility = if (quantity > 1) View.VISIBLE else View.GONE
            // The pastry chip is the only one shown without the icon.
            holder.iconView.visibility = if (topping != dish?.pastry) View.VISIBLE else View.GONE
            view.setOnClickListener {
                onToppingItemClick(topping, it)
            }
            binding.flowLayout.addView(view)
        }
        // Shows basket?.totalCalories through RubleFormatter.formatWhole, or 0 when no basket is
        // set.
        binding.priceView.text = RubleFormatter.formatWhole(basket?.totalCalories ?: 0)
    }

    private fun onToppingItemClick(top: Topping, v: View) {
        onToppingSelected(top.id)
    }

    override val toolbar: Toolbar
        get() = binding.toolbar

    /**
     * Implemented by the caller to receive the basket when the user confirms.
     */
    interface CompositionListener {
        fun onConfirm(option: DishComposition)
    }
}
