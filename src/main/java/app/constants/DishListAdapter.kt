/*
 * Shows a checkout screen as a RecyclerView list of CheckoutItem subtypes. Each item goes through
 * three steps: getItemViewType maps it to a CartBindingIds view type, onCreateViewHolder inflates
 * the matching binding and wraps it in a holder, and onBindViewHolder casts the holder back and
 * binds the item. All three methods must agree on the same item-to-holder pairing, or the casts
 * throw ClassCastException. When the contact form's Next key targets a row that is off screen, the
 * target is stored in pendingFocus and the list scrolls; onViewAttachedToWindow then sets focus
 * once that row is attached.
 */
package app.constants

import android.os.Build
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.binding.*
import app.phone.ItemListAdapter
import app.ui.IntegerUtils
import app.ui.ViewBindingUtils
import app.ui.layoutInflater
import app.ui.items.CheckoutItem
import app.ui2.hideKeyboard
import databinding.BindingViewHolder
import pro.userx.UserX

internal class DishListAdapter : ItemListAdapter() {

    class HeaderHolder(binding: ToolbarBinding) : BindingViewHolder(binding)

    class ImageHolder(binding: CardBindingBase) : BindingViewHolder(binding)

    class LabelHolder(binding: TextItemBaseBinding) : BindingViewHolder(binding)

    class TitleHolder(binding: ImageTextBinding) : BindingViewHolder(binding)

    class FooterHolder(binding: TwoTextBinding) : BindingViewHolder(binding)

    class PriceHolder(binding: ImageTextBinding3) : BindingViewHolder(binding)

    class SwitchHolder(binding: ActionBaseBinding) : BindingViewHolder(binding)

    class CheckboxHolder(binding: IconLabelBinding) : BindingViewHolder(binding)

    class BannerHolder(binding: FormBinding) : BindingViewHolder(binding)

    class CaptionHolder(binding: ContainedBinding) : BindingViewHolder(binding)

    class EditHolder(binding: IconLabelBinding2) : BindingViewHolder(binding)

    /**
     * Holder for the contact form. A Next action from subtitleInput is passed to the callback
     * given at creation, so the adapter decides where focus goes.
     */
    class ImeActionHolder(
        binding: EditFormBinding,
        private val onNextImeAction: (View) -> Unit
    ) : BindingViewHolder(binding) {

        init {
            // Returning true consumes the Next action so the default focus move does not also run;
            // any other action returns false and keeps its normal handling.
            binding.subtitleInput.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    onNextImeAction(view)
                    true
                } else {
                    false
                }
            }
        }

        /**
         * Binds the form and then registers subtitleInput with UserX as a sensitive view; this
         * runs again on every bind of a recycled holder. The cast relies on the holder having been
         * built with an EditFormBinding in onCreateViewHolder.
         */
        fun bindSensitiveField(item: CheckoutItem.ContactForm) {
            bind(item)
            UserX.addSensitiveView((binding as EditFormBinding).subtitleInput)
        }
    }

    /**
     * Plain holder for a view inflated without a binding class; the adapter uses it only for the
     * spacer row, which is never bound.
     */
    class InflatedViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The click listener is set once in init, while the holder is reused for different PromoCode
     * items. currentItem lets the listener reach whichever item is bound now.
     */
    class PromoHolder(binding: FormButtonBinding) : BindingViewHolder(binding) {
        private var currentItem: CheckoutItem.PromoCode? = null

        init {
            // The button toggles focus on the input: if the field has focus, it loses focus and
            // the keyboard is hidden; otherwise the field requests focus. In both cases the item's
            // callback then runs. Before the first bind, currentItem is null and nothing is
            // invoked.
            binding.actionButton.setOnClickListener { view ->
                if (binding.inputField.hasFocus()) {
                    binding.inputField.clearFocus()
                    binding.inputField.hideKeyboard()
                } else {
                    binding.inputField.requestFocus()
                }
                currentItem?.onPromoButtonClicked?.invoke()
            }
        }

        /**
         * The base bind must come before currentItem is stored, so the view shows the same item
         * the click callback will use.
         */
        fun bindPromo(item: CheckoutItem.PromoCode) {
            super.bind(item)
            currentItem = item
        }
    }

    class RatingHolder(binding: EditTextWithLabelsBinding) : BindingViewHolder(binding)

    class DividerHolder(binding: ImageTextBinding2) : BindingViewHolder(binding)

    class ChipHolder(binding: TextBaseBinding) : BindingViewHolder(binding)

    class NoteHolder(binding: CountSectionBinding) : BindingViewHolder(binding)

    class SpinnerHolder(binding: ProgressBaseBinding) : BindingViewHolder(binding)

    class ListItemHolder(binding: ModelBinding) : BindingViewHolder(binding)

    class ArticleHolder(binding: BaseDataBinding) : BindingViewHolder(binding)

    class ToggleHolder(binding: EditTextBinding) : BindingViewHolder(binding)

    /**
     * Holder for the checkout summary. Its searchInput gets a special input type on one device
     * family and is marked sensitive with UserX on each bind.
     */
    class SensitiveInputHolder(binding: MainScreenBaseBinding) : BindingViewHolder(binding) {
        init {
            // Applies only to Xiaomi devices running Android 10 (API 29). The check is
            // case-insensitive, and the input type is set once, when the holder is created, not on
            // each bind.
            if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
            ) {
                binding.searchInput.inputType =
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT
            }
        }

        fun bindSensitiveField(item: CheckoutItem.CheckoutSummary) {
            super.bind(item)
            UserX.addSensitiveView((binding as MainScreenBaseBinding).searchInput)
        }
    }

    /**
     * Checks the subtypes in this order; the first match decides the view type. An item of any
     * other subtype throws NoWhenBranchMatchedException, and an entry that is not a CheckoutItem
     * fails at the cast.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position] as CheckoutItem
        return when {
            item is CheckoutItem.ProductItem -> CartBindingIds.PRODUCT
            item is CheckoutItem.TextItem -> CartBindingIds.TEXT
            item is CheckoutItem.TextWithCorrection -> CartBindingIds.TEXT_WITH_CORRECTION
            item is CheckoutItem.ProductAddonItem -> CartBindingIds.PRODUCT_ADDON
            item is CheckoutItem.ContactForm -> CartBindingIds.CONTACT_FORM
            item is CheckoutItem.AddressItem -> CartBindingIds.ADDRESS
            item is CheckoutItem.NewAddressItem -> CartBindingIds.NEW_ADDRESS
            item is CheckoutItem.DeliveryForm -> CartBindingIds.DELIVERY_FORM
            item is CheckoutItem.PaymentTypeItem -> CartBindingIds.PAYMENT_TYPE
            item is CheckoutItem.DeleteCardItem -> CartBindingIds.DELETE_CARD
            item is CheckoutItem.PaymentCardItem -> CartBindingIds.PAYMENT_CARD
            item is CheckoutItem.CheckoutSummary -> CartBindingIds.CHECKOUT_SUMMARY
            item is CheckoutItem.RestaurantItem -> CartBindingIds.RESTAURANT
            item is CheckoutItem.OrderButton -> CartBindingIds.ORDER_BUTTON
            item is CheckoutItem.GiftItem -> CartBindingIds.GIFT
            item is CheckoutItem.PromoCode -> CartBindingIds.PROMO
            item is CheckoutItem.DeliveryItem -> CartBindingIds.DELIVERY
            // Spacer is one object, matched by equality.
            item == CheckoutItem.Spacer -> CartBindingIds.SPACER
            item is CheckoutItem.CommentField -> CartBindingIds.COMMENT
            item is CheckoutItem.SelectionButtonItem -> CartBindingIds.SELECTION_BUTTON
            item is CheckoutItem.WarningItem -> CartBindingIds.WARNING
            item is CheckoutItem.TextInput -> CartBindingIds.TEXT_INPUT
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder builds for this item's
     * view type. For example, a PromoCode has view type PROMO, gets a PromoHolder, and is bound
     * through bindPromo. Items matching no branch are left unbound, and there is no else branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as CheckoutItem
        when {
            item is CheckoutItem.ProductItem -> {
                (holder as HeaderHolder).bind(item)
            }
            item is CheckoutItem.TextItem -> {
                (holder as LabelHolder).bind(item)
            }
            item is CheckoutItem.TextWithCorrection -> {
                (holder as FooterHolder).bind(item)
            }
            item is CheckoutItem.ProductAddonItem -> {
                (holder as NoteHolder).bind(item)
            }
            item is CheckoutItem.ContactForm -> {
                val contactHolder = holder as ImeActionHolder
                contactHolder.bindSensitiveField(item)
            }
            item is CheckoutItem.AddressItem -> {
                (holder as CheckboxHolder).bind(item)
            }
            item is CheckoutItem.SelectionButtonItem -> {
                (holder as DividerHolder).bind(item)
            }
            item is CheckoutItem.NewAddressItem -> {
                (holder as SwitchHolder).bind(item)
            }
            item is CheckoutItem.DeliveryForm -> {
                (holder as BannerHolder).bind(item)
            }
            item is CheckoutItem.PaymentTypeItem -> {
                (holder as TitleHolder).bind(item)
            }
            item is CheckoutItem.PaymentCardItem -> {
                (holder as ImageHolder).bind(item)
            }
            item is CheckoutItem.DeleteCardItem -> {
                (holder as EditHolder).bind(item)
            }
            item is CheckoutItem.CheckoutSummary -> {
                val summaryHolder = holder as SensitiveInputHolder
                summaryHolder.bindSensitiveField(item)
            }
            item is CheckoutItem.RestaurantItem -> {
                (holder as PriceHolder).bind(item)
            }
            item is CheckoutItem.OrderButton -> {
                (holder as SpinnerHolder).bind(item)
            }
            item is CheckoutItem.GiftItem -> {
                (holder as CaptionHolder).bind(item)
            }
            item is CheckoutItem.PromoCode -> {
                val promoHolder = holder as PromoHolder
                promoHolder.bindPromo(item)
            }
            item is CheckoutItem.DeliveryItem -> {
                (holder as ListItemHolder).bind(item)
            }
            // The spacer row is static, so binding does nothing.
            item == CheckoutItem.Spacer -> {
            }
            item is CheckoutItem.CommentField -> {
                (holder as RatingHolder).bind(item)
            }
            item is CheckoutItem.WarningItem -> {
                (holder as ChipHolder).bind(item)
            }
            item is CheckoutItem.TextInput -> {
                (holder as ToggleHolder).bind(item)
            }
        }
    }

    /**
     * Every branch except SPACER inflates through ViewBindingUtils with the view type and casts
     * the result to the concrete binding its holder expects. A view type with no branch throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CartBindingIds.PRODUCT -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as ToolbarBinding
                HeaderHolder(binding)
            }

            CartBindingIds.TEXT -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as TextItemBaseBinding
                LabelHolder(binding)
            }

            CartBindingIds.TEXT_WITH_CORRECTION -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as TwoTextBinding
                FooterHolder(binding)
            }

            CartBindingIds.PRODUCT_ADDON -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as CountSectionBinding
                NoteHolder(binding)
            }

            CartBindingIds.CONTACT_FORM -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as EditFormBinding
                // Moves focus to the view named by the edit text's nextFocusDownId. The target row
                // is taken to be the first DeliveryForm in the list, and its index goes through
                // IntegerUtils.unboxOrZero before use.
                ImeActionHolder(binding) { editText ->
                    val nextPosition = IntegerUtils.unboxOrZero(items.indexOfFirst { element ->
                        element is CheckoutItem.DeliveryForm
                    })
                    // Searches the whole RecyclerView for the target id. The view is found only if
                    // its row is currently attached, and a null recyclerView also gives null here.
                    val nextView = recyclerView?.findViewById<View>(editText.nextFocusDownId)
                    // If the target is not attached, store which row and id to focus and scroll
                    // there. For example, with the DeliveryForm at index 5 off screen,
                    // pendingFocus becomes FocusData(5, id), and the focus is applied when row 5
                    // attaches.
                    if (nextView == null) {
                        pendingFocus = FocusData(nextPosition, editText.nextFocusDownId)
                        recyclerView?.smoothScrollToPosition(nextPosition)
                    } else {
                        nextView.requestFocus()
                    }
                }
            }

            CartBindingIds.ADDRESS -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as IconLabelBinding
                CheckboxHolder(binding)
            }

            CartBindingIds.NEW_ADDRESS -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as ActionBaseBinding
                SwitchHolder(binding)
            }

            CartBindingIds.DELIVERY_FORM -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as FormBinding
                BannerHolder(binding)
            }

            CartBindingIds.PAYMENT_TYPE -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as ImageTextBinding
                TitleHolder(binding)
            }

            CartBindingIds.DELETE_CARD -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as IconLabelBinding2
                EditHolder(binding)
            }

            CartBindingIds.PAYMENT_CARD -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as CardBindingBase
                ImageHolder(binding)
            }

            CartBindingIds.CHECKOUT_SUMMARY -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as MainScreenBaseBinding
                SensitiveInputHolder(binding)
            }
            CartBindingIds.RESTAURANT -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as ImageTextBinding3
                PriceHolder(binding)
            }
            CartBindingIds.DELIVERY -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as ModelBinding
                ListItemHolder(binding)
            }
            CartBindingIds.ARTICLE -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as BaseDataBinding
                ArticleHolder(binding)
            }
            CartBindingIds.GIFT -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as ContainedBinding
                CaptionHolder(binding)
            }
            CartBindingIds.ORDER_BUTTON -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as ProgressBaseBinding
                SpinnerHolder(binding)
            }
            CartBindingIds.PROMO -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as FormButtonBinding
                PromoHolder(binding)
            }
            CartBindingIds.SPACER -> {
                // The spacer has no binding class, so the view type itself is passed to inflate as
                // a layout resource id; the SPACER constant must therefore be a layout id.
                val view = parent.layoutInflater()
                    .inflate(viewType, parent, false)
                InflatedViewHolder(view)
            }
            CartBindingIds.COMMENT -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as EditTextWithLabelsBinding
                RatingHolder(binding)
            }
            CartBindingIds.SELECTION_BUTTON -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as ImageTextBinding2
                DividerHolder(binding)
            }
            CartBindingIds.WARNING -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as TextBaseBinding
                ChipHolder(binding)
            }
            CartBindingIds.TEXT_INPUT -> {
                val binding = ViewBindingUtils.inflateBinding(parent, viewType) as EditTextBinding
                ToggleHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    /**
     * Finishes a focus move started by the contact form callback. Only the row whose
     * adapterPosition equals the stored index uses the pending focus; rows attaching at other
     * positions leave it in place.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        pendingFocus?.let {
            if (it.adapterIndex == holder.adapterPosition) {
                // Cleared before posting, so the focus request happens once, even if the same row
                // attaches again before the delay ends.
                pendingFocus = null
                // Waits 100 ms before looking up the view id inside this row; if the id is not
                // found, no focus change happens.
                holder.itemView.postDelayed({
                    val nextView = holder.itemView.findViewById<View>(it.viewId)
                    nextView?.requestFocus()
                }, 100)
            }
        }
    }

    /**
     * Holds at most one pending focus target. A newer Next action replaces an older one that was
     * not yet used.
     */
    private var pendingFocus: FocusData? = null

    /**
     * Adapter position of the row to wait for, plus the id of the view inside that row that should
     * get focus.
     */
    data class FocusData(
        val adapterIndex: Int,
        val viewId: Int
    )
}
