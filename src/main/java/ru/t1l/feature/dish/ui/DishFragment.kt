/*
 * Shows one dish's detail screen and drives it from the view model's Resource state: loading
 * disables the content and shows the progress bar, success rebuilds every view through bindDish,
 * and error reveals the error layout. User actions such as quantity buttons, ingredient rows,
 * topping chips and group items go back to the view model, which emits a new state that is bound
 * again. The toppings dialog returns its result through onConfirm. errorModel and factory are
 * lateinit and must be assigned before onViewCreated, which uses both.
 */
package ru.t1l.feature.dish.ui

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.basket.BasketActivity2
import com.bumptech.glide.Glide
import dagger.android.support.DaggerFragment
import ru.t1l.common.extension.FragmentBindingDelegate as ViewBindingFactory
import error.ErrorModel
import app.groups.GroupListView
import app.drawable.IconDrawableFactory
import ids.DimenIds
import app.ids.DishLayoutIds
import app.ids.ImageIds
import app.ids.ImageTransitions
import app.ids.StringIds
import app.ids.ViewIds
import javax.inject.Inject
import app.menu.DishComposition
import app.dish.DishPresentation
import app.dish.DishPresentationModel
import app.dish.Topping as Topping2
import app.ui.binding.BaseScreenBinding as DishLayoutBinding
import app.ui.binding.ProgressContainerBinding as DishRootLayoutBinding
import ru.t1l.feature.dish.toppings.ToppingsDialogFragment
import order.customize.ToppingSelection
import app.state2.LoadState
import app.state2.Resource
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.dish3.DishDetailsViewModel
import app.ui2.newViewId
import app.ui2.setEnabledRecursive
import app.ui2.setInsetsListener
import jp.wasabeef.glide.transformations.BlurTransformation

class DishFragment @Inject constructor() : DaggerFragment(), ToppingsDialogFragment.CompositionListener {

    /**
     * Gets a retry action in onViewCreated that reloads the dish; it is then attached to the error
     * layout.
     */
    lateinit var errorModel: ErrorModel
    private lateinit var dishGroupsComponent: GroupListView
    /**
     * Read only when viewModel is first accessed, so it must be set by then or that access throws.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so the same instance is reused while the fragment's ViewModelStore
     * lives.
     */
    private val viewModel: DishDetailsViewModel by lazy {
        ViewModelProvider(this, factory)[DishDetailsViewModel::class.java]
    }
    private val binding: DishRootLayoutBinding by ViewBindingFactory.create(this, DishLayoutIds.layout)

    /**
     * Casts the nested binding each time it is read; a binding of another type fails here with
     * ClassCastException.
     */
    private val layoutBinding: DishLayoutBinding
        get() = binding.dishLayout as DishLayoutBinding

    private var dishPadding = 0
    /**
     * Format pattern loaded in onCreate and filled with dish.count in bindDish.
     */
    private var countFormat = ""
    private var expanded = false
    /**
     * Set when the icon fade-out starts and cleared when the fade-in ends, so header clicks during
     * the roughly 400 ms swap are ignored.
     */
    private var animating = false
    private var dialog: AppCompatDialog? = null
    /**
     * Null when the host is not a BasketActivity2, and cleared in onDetach; basket calls are then
     * skipped.
     */
    private var callbacks: BasketActivity2? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = activity as? BasketActivity2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countFormat = getString(StringIds.STRING_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // Truncates the dimension to whole pixels.
        dishPadding = resources.getDimension(DimenIds.DISH_PADDING).toInt()
        return binding.root
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        viewModel.refreshIfLoaded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept hidden until the first successful bindDish makes it visible.
        binding.dishLayout.root.isVisible = false
        // One listener for all four buttons; onActionClick picks the action by view id and ignores
        // ids it does not list.
        val listener = View.OnClickListener { onActionClick(it) }
        layoutBinding.apply {
            backButton.setOnClickListener(listener)
            closeButton.setOnClickListener(listener)
            subtitleText?.setOnClickListener(listener)
            actionButton.setOnClickListener(listener)

            // Group item selections go to the view model with the group part and position.
            dishGroupsComponent = GroupListView(detailsLayout) { part, pos ->
                viewModel.selectGroupItem(part, pos)
            }

            headerLayout?.setOnClickListener { onToggleClick(it) }
            // Restores the ingredient list's visibility from expanded, which outlives a recreated
            // view while this fragment instance stays.
            bottomLayout?.isVisible = expanded
        }
        errorModel.setRetryAction { viewModel.loadDish() }
        binding.errorLayout.setErrorModel(errorModel)

        // Tied to the view lifecycle, so a recreated view does not add a second observer.
        viewModel.state.observe(viewLifecycleOwner) { onStateChanged(it) }

        // Bottom padding is captured once, so each inset callback sets base plus inset instead of
        // stacking: with 16 px and a 48 px inset, every call gives 64, not 112 on the second call.
        val bp = layoutBinding.root.paddingBottom
        // the remaining two flags keep their default values
        layoutBinding.root.setInsetsListener(0, { bottom ->
            with(layoutBinding.root) { setPadding(paddingLeft, paddingTop, paddingRight, bp + bottom) }
            // The error layout gets only the inset and drops its own bottom padding.
            with(binding.errorLayout.root) { setPadding(paddingLeft, paddingTop, paddingRight, bottom) }
        }, applyBottomPadding = false)
    }

    /**
     * Called by the toppings dialog with the composition the user confirmed.
     */
    override fun onConfirm(composition: DishComposition) {
        viewModel.updateComposition(composition)
    }

    private fun onToggleClick(v: View) {
        if (animating) return

        // The list is shown or hidden at once; only the header icon animates.
        expanded = !expanded
        layoutBinding.bottomLayout?.isVisible = expanded
        if (expanded) {
            // Posted so the scroll runs after layout, when headerLayout.top accounts for the newly
            // visible list.
            binding.dishLayout.root.post { scrollToSection() }
        }
        val inAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 200
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    animating = false
                }
            })
        }
        // Fades the icon out, switches its selected state at the midpoint, then fades it back in;
        // each half lasts 200 ms.
        val outAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 200
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    layoutBinding.iconImage?.isSelected = expanded
                    layoutBinding.iconImage?.clearAnimation()
                    layoutBinding.iconImage?.startAnimation(inAnimation)
                }
            })
        }
        layoutBinding.iconImage?.startAnimation(outAnimation)
    }

    private fun scrollToSection() {
        // Nothing scrolls if the root is not a ScrollView; a missing header scrolls to the top.
        val scrollView = binding.dishLayout.root as? ScrollView
        scrollView?.smoothScrollTo(0, layoutBinding.headerLayout?.top ?: 0)
    }

    private fun onStateChanged(state: Resource<DishPresentation>) {
        // States other than these three are ignored.
        when (state.state) {
            LoadState.LOADING -> showLoading()
            // A success with null data changes nothing.
            LoadState.SUCCESS -> state.data?.let {
                bindDish(it.model)
                // showCount runs only when getContentIfNotHandled yields content.
                it.countAnimationEvent?.getContentIfNotHandled()?.let(::showCount)
            }
            LoadState.ERROR -> showError()
            else -> {}
        }
    }

    private fun showCount(count: String) {
        // Hands the count text and the price view to the host activity.
        callbacks?.addToBasket(count, layoutBinding.priceText)
    }

    private fun bindDish(dish: DishPresentationModel) {
        // Loads a blurred, center-cropped preview as thumbnail and cross-fades it in over 200 ms,
        // then the full image over 300 ms; the placeholder icon uses the category id from the
        // arguments, or null if there are none.
        Glide.with(this).asBitmap().load(dish.image)
            .placeholder(IconDrawableFactory.createIconDrawable(requireContext(), ImageIds.IMAGE_ID,
                IconDrawableFactory.IconSize.DISH, arguments?.getInt(ArgsFactory.CAT_ID)))
            .thumbnail(Glide.with(this)
                .asBitmap().load(dish.imagePreview)
                .transform(CenterCrop(), BlurTransformation(25, 2))
                .transition(ImageTransitions.createCrossFadeTransition(200, true)))
            .centerInside()
            .transition(ImageTransitions.createCrossFadeTransition(300, true))
            .into(layoutBinding.cardInclude.roundedImage)
        layoutBinding.apply {
            captionText.text = dish.name
            // Prices are divided by 100 for display, so 45900 is shown as 459 ₽.
            rubleText.text = "${dish.price / 100} ₽"
            titleText.text = "${dish.basePrice / 100} ₽"
            // The base price is shown only when it is higher than the current price.
            titleText.isVisible = dish.basePrice > dish.price

            badgeImage.isVisible = dish.isInBasket
            priceText.text = String.format(countFormat, dish.count)
            hintText.text = dish.servs
            // Hides the hint when servs is blank.
            hintText?.isGone = dish.servs.isBlank()

            cardInclude.apply {
                // Each of the seven badge images mirrors one flag.
                imageOne.isVisible = dish.isNew
                imageTwo.isVisible = dish.isHot
                imageThree.isVisible = dish.isExtraHot
                imageFour.isVisible = dish.isNoBonus
                imageFive.isVisible = dish.isZenith
                imageSix.isVisible = dish.isHit
                imageSeven.isVisible = dish.isMobile
            }
            endText.text = dish.weight
            dishGroupsComponent.setGroups(dish.groups)
            footerLayout?.isVisible = false
            headerLayout?.isVisible = dish.ingredients.isNotEmpty()
            // Ingredient rows are reused by index; missing rows are inflated and chained by
            // constraints, and extra rows are hidden.
            bottomLayout?.apply {
                // Starts at the container, so the first new row is anchored to the container's
                // top.
                var previous: View = this
                dish.ingredients.indices.forEach { i ->
                    val child = getChildAt(i)
                    // A TextView child at this index is left as it is and its ingredient gets no
                    // row.
                    if (child !is TextView) {
                        val ingredient = dish.ingredients[i]
                        if (child == null) {
                            // ConstraintSet connects views by id, so each inflated row needs a
                            // fresh one.
                            val viewId = newViewId()
                            val item = LayoutInflater.from(this@DishFragment.context)
                                .inflate(DishLayoutIds.ingredient_item, bottomLayout, false)
                            item.id = viewId
                            addView(item)
                            // Clones the current constraints and pins the row to both sides and
                            // below the previous row, or to the container top for index 0, so with
                            // two rows present the third attaches to the second's bottom.
                            ConstraintSet().also { set ->
                                set.clone(bottomLayout)
                                set.connect(viewId, ConstraintSet.LEFT, this@apply.id, ConstraintSet.LEFT, 0)
                                set.connect(viewId, ConstraintSet.RIGHT, this@apply.id, ConstraintSet.RIGHT, 0)
                                set.connect(viewId, ConstraintSet.TOP,
                                    if (i == 0) this@apply.id else previous.id,
                                    if (i == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM, 0)
                                set.constrainHeight(viewId, ConstraintSet.WRAP_CONTENT)
                                set.applyTo(bottomLayout)
                            }
                            previous = item
                        } else {
                            previous = child
                        }
                        // Binds the reused or new row and stores the ingredient id in its tag for
                        // onToppingTagClick.
                        with(previous) {
                            isVisible = true
                            findViewById<TextView?>(ViewIds.ingredientName)?.text = ingredient.name
                            findViewById<TextView?>(ViewIds.ingredientRemoved)?.isVisible = ingredient.isRemoved
                            isSelected = ingredient.isRemoved
                            tag = ingredient.id
                            setOnClickListener { onToppingTagClick(it) }
                        }
                    }
                }
                (childCount - 1 downTo dish.ingredients.size).forEach {
                    // Hides children from the last index down to the ingredient count: 5 children
                    // and 3 ingredients hide indices 4 and 3; with fewer children the range is
                    // empty.
                    getChildAt(it).visibility = View.GONE
                }
            }
            subtitleText?.isVisible = dish.showToppings
            sideTitleText?.isVisible = dish.toppings.isNotEmpty()
            // The topping chips are cleared and rebuilt on every bind.
            flowLayout?.removeAllViews()
            for (topping in dish.toppings) {
                val view = LayoutInflater.from(context)
                    .inflate(DishLayoutIds.topping_item, flowLayout, false)
                val holder = ToppingViewHolder(view)
                holder.nameView.text = topping.name
                // The quantity appears only above one: a count of 3 shows x3, a count of 1 hides
                // it.
                holder.quantityView.text = if (topping.count > 1) "x${topping.count}" else ""
                val hasCount = topping.count > 1
                holder.quantityView.isVisible = hasCount
                holder.iconView.isVisible = topping.canRemove
                view.setOnClickListener { onToppingClick(topping, it) }
                flowLayout?.addView(view)
            }
            // The HTML description is reduced to trimmed plain text.
            counterText.text = Html.fromHtml(dish.desc).toString().trim()
            binding.dishLayout.root.isVisible = true

            binding.progressBar.isVisible = false
            if (dish.showBasketCount) {
                callbacks?.refreshBasketCount()
            }
            actionButton.isVisible = !dish.isDisplayBasket
            // Re-enables the content disabled by showLoading.
            contentLayout.setEnabledRecursive(true)
            binding.errorLayout.root.isVisible = false
        }
    }

    private fun onToppingTagClick(v: View) {
        val tag = v.tag
        // The tag holds the ingredient id set in bindDish; other tags are ignored.
        if (tag != null && tag is Int) viewModel.toggleItem(tag)
    }

    private fun onToppingClick(topping: Topping2, v: View) {
        // Only the topping id is passed on.
        viewModel.selectOption(topping.id)
    }

    /**
     * Content is left as it was, so it stays disabled after a failed load.
     */
    private fun showError() {
        binding.progressBar.isVisible = false
        binding.errorLayout.root.isVisible = true
    }

    private fun showLoading() {
        // Disables the whole content subtree so no actions reach the view model during loading.
        layoutBinding.contentLayout.setEnabledRecursive(false)
        binding.progressBar.isVisible = true
        binding.errorLayout.root.isVisible = false
    }

    private fun onActionClick(v: View) {
        when (v.id) {
            ViewIds.decrement -> viewModel.decrementQuantity()
            ViewIds.increment -> viewModel.incrementQuantity()
            ViewIds.toppings -> openToppingsDialog()
            ViewIds.addToCart -> viewModel.addToCart()
        }
    }

    private fun openToppingsDialog() {
        val dish = viewModel.getDish()
        val composition = viewModel.getComposition()
        val dialog = ToppingsDialogFragment().apply {
            setDismissOnRestore(true)
            this.dish = dish
            // The dialog starts from the current toppings and removed ingredients and from the
            // view model's dish info.
            basket = ToppingSelection(viewModel.getDishInfo(), composition.toppingsCopy, composition.removedIngredients)
            // The chosen composition comes back through onConfirm.
            listener = this@DishFragment
        }
        // Added to the activity's fragment manager under the tag toppings.
        dialog.show(requireActivity().supportFragmentManager, "toppings")
    }

    /**
     * Holds the three views of one topping chip; each lookup must find its view, or the non-null
     * property fails at construction.
     */
    class ToppingViewHolder(val root: View) {
        val nameView: TextView = root.findViewById(ViewIds.toppingName)
        val quantityView: TextView = root.findViewById(ViewIds.toppingQuantity)
        val iconView: ImageView = root.findViewById(ViewIds.toppingIcon)
    }

    /**
     * Keys of the fragment's argument Bundle; CAT_ID is read back in bindDish.
     */
    companion object ArgsFactory {
        const val CAT_ID = "cat_id"
        const val DISH_URL = "dish_url"
        const val DISH_ID = "dish_id"

        /**
         * A null category is stored as 0 and a null URL is stored as null.
         */
        fun newInstance(dishId: Int, dishUrl: String?, categoryId: Int?) =
            DishFragment().apply {
                arguments = Bundle().apply {
                    putInt(DISH_ID, dishId)
                    putString(DISH_URL, dishUrl)
                    putInt(CAT_ID, categoryId ?: 0)
                }
            }
    }
}
