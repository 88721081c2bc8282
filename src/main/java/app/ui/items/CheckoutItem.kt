/*
 * Models each row of a checkout list as one CheckoutItem subtype, and a list differ compares the
 * rows pair by pair through the DiffItem interface. isSameItem decides whether two rows are the
 * same entry (by type, name, id, position or text), and isContentSame decides whether that entry
 * can skip a rebind. Editable rows such as DeliveryForm, PromoCode, CheckoutSummary, ContactForm
 * and CommentField keep their text in var properties. Their setters pass a value to the owner's
 * callback only when it differs from the stored one. Click handlers are carried as lambdas and
 * never take part in any comparison.
 */
package app.ui.items

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.phone.ListDiffCallback

sealed class CheckoutItem : ListDiffCallback.DiffItem {
    /**
     * The default reports changed content, so any subtype that does not override this is rebound
     * on every diff pass even when nothing in it changed.
     */
    override fun isContentSame(item: ListDiffCallback.DiffItem) = false

    sealed class Section : CheckoutItem()

    object Spacer : CheckoutItem() {
        /**
         * Any item at all counts as the same entry as a Spacer, so a spacer's identity never
         * blocks a match.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem) = true
    }

    data class OrderButton(
        private val price: Int,
        val isEnabled: Boolean,
        private val isPriceVisible: Boolean,
        val onClick: () -> Unit,
        val isLoading: ObservableBoolean?
    ) : CheckoutItem() {
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            return item is OrderButton
        }

        /**
         * Only enabled state, price visibility and price are compared. A new onClick or isLoading
         * instance alone does not mark the button as changed.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? OrderButton ?: return false
            return other.isEnabled == isEnabled
                    && other.isPriceVisible == isPriceVisible
                    && other.price == price
        }
    }

    data class WarningItem(
        val text: ObservableField<String>,
        private val showShadow: Boolean
    ) : CheckoutItem() {
        override fun isSameItem(item: ListDiffCallback.DiffItem) = item is WarningItem
        /**
         * Content is always reported unchanged, so new text or shadow values never cause a rebind
         * through the diff. The text is held as an ObservableField instead.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem) = true
    }

    data class DeliveryItem(
        val buttonsModel: TwoButtonsModel
    ) : CheckoutItem() {
        override fun isSameItem(item: ListDiffCallback.DiffItem) = item is DeliveryItem
        /**
         * Whether the content matches is decided entirely by TwoButtonsModel's own isContentSame.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? DeliveryItem ?: return false
            return other.buttonsModel.isContentSame(buttonsModel)
        }
    }

    data class RestaurantItem(
        val name: String,
        val time: String,
        val isSelected: Boolean,
        val onClick: () -> Unit
    ) : CheckoutItem() {
        /**
         * Rows are matched by restaurant name. For a row of another type, other is null while name
         * is a non-null String, so the result is false.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? RestaurantItem
            return other?.name == name
        }

        /**
         * Only the time and the selection flag count as content. The name is already matched by
         * isSameItem.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? RestaurantItem ?: return false
            return other.time == time && other.isSelected == isSelected
        }
    }

    data class SelectionButtonItem(
        val title: String?,
        val onClick: () -> Unit,
        private val subtitle: String? = null
    ) : CheckoutItem() {
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? SelectionButtonItem
            return other?.title == title
        }

        /**
         * Rows are matched by title and compared on title plus subtitle, so a subtitle change
         * rebinds the same row.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? SelectionButtonItem ?: return false
            return other.title == title && other.subtitle == subtitle
        }
    }

    class DeliveryForm(
        flat: String,
        private val onFlatChanged: (String) -> Unit,
        door: String,
        private val onDoorChanged: (String) -> Unit,
        floor: String,
        private val onFloorChanged: (String) -> Unit,
        val delayModel: TwoButtonsModel,
        val time: String,
        val onTimeClick: () -> Unit,
        comment: String,
        private val onCommentChanged: (String) -> Unit
    ) : CheckoutItem() {

        /**
         * Each field setter stores and reports a value only when it changes. Setting the same
         * string again, as a bound text view may do, does not call the callback.
         */
        var flat: String = flat
            set(value) {
                if (field != value) {
                    field = value
                    onFlatChanged(value)
                }
            }

        var door: String = door
            set(value) {
                if (field != value) {
                    field = value
                    onDoorChanged(value)
                }
            }

        var floor: String = floor
            set(value) {
                if (field != value) {
                    field = value
                    onFloorChanged(value)
                }
            }

        var comment: String = comment
            set(value) {
                if (field != value) {
                    field = value
                    onCommentChanged(value)
                }
            }

        /**
         * Matched by type alone, so a list is expected to hold one delivery form. Its content
         * check is the inherited false, so the form is rebound on every pass.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem) = item is DeliveryForm
    }

    data class AddressItem(
        private val id: String,
        val name: String,
        val isSelected: Boolean,
        val onClick: () -> Unit
    ) : CheckoutItem() {
        /**
         * Identity comes from the private id, not the displayed name, so a renamed address stays
         * the same row and is only rebound.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? AddressItem
            return other?.id == id
        }

        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? AddressItem ?: return false
            return other.name == name && other.isSelected == isSelected
        }
    }

    data class NewAddressItem(
        val onClick: () -> Unit
    ) : CheckoutItem() {
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            return item is NewAddressItem
        }
        /**
         * The row holds nothing but a click handler, so its content is always treated as
         * unchanged.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            return true
        }
    }

    class PromoCode(
        val state: PromoState,
        val error: String,
        val isLoading: Boolean,
        val isEnabled: Boolean,
        val isClickable: Boolean,
        val isValid: Boolean,
        promo: String,
        private val onPromoChanged: (String) -> Unit,
        val onPromoButtonClicked: () -> Unit
    ) : CheckoutItem() {

        /**
         * promo follows the same rule as the other editable fields: onPromoChanged runs only for a
         * value that differs from the stored one.
         */
        var promo: String = promo
            set(value) {
                if (value != field) {
                    field = value
                    onPromoChanged(value)
                }
            }

        /**
         * Content is never reported as the same. New state, error, loading or enabled values
         * therefore always reach the view.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem) = item is PromoCode

        enum class PromoState {
            NORMAL, APPLIED, NOT_APPLIED
        }
    }

    data class PaymentCardItem(
        val nameResource: String,
        val isSelected: Boolean,
        val onClick: () -> Unit
    ) : CheckoutItem() {
        /**
         * Cards are matched by nameResource, and only isSelected is compared as content.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? PaymentCardItem
            return other?.nameResource == nameResource
        }

        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? PaymentCardItem ?: return false
            return other.isSelected == isSelected
        }
    }

    data class PaymentTypeItem(
        val nameResource: String,
        val isSelected: Boolean,
        val onClick: () -> Unit,
        val isExtendable: Boolean,
        val isCardSaved: Boolean,
        val saveCard: () -> Unit
    ) : CheckoutItem() {
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? PaymentTypeItem
            return other?.nameResource == nameResource
        }

        /**
         * isExtendable and isCardSaved are not compared. A change in either alone leaves the row
         * as it is until isSelected also changes.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? PaymentTypeItem ?: return false
            return other.isSelected == isSelected
        }
    }

    data class DeleteCardItem(
        val nameResource: String,
        val onClick: () -> Unit
    ) : CheckoutItem() {
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? DeleteCardItem
            return other?.nameResource == nameResource
        }

        /**
         * The comparison repeats the key that isSameItem already matched, so any matched delete
         * row counts as unchanged.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? DeleteCardItem ?: return false
            return other.nameResource == nameResource
        }
    }

    data class ProductItem(
        private val position: Int,
        val name: String,
        private val image: String,
        private val weight: Int,
        private val volume: Int,
        val price: Int,
        val countModel: CountModel,
        val description: String,
        val isAvailable: Boolean,
        val onDelete: () -> Unit
    ) : CheckoutItem() {

        /**
         * Products are matched by their position in the list rather than by name, so two different
         * products at the same index are treated as one entry with changed content.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? ProductItem
            return other?.position == position
        }

        /**
         * All shown fields except description and onDelete are compared, and quantity is delegated
         * to CountModel.isContentSame.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? ProductItem ?: return false
            return other.name == name
                    && other.image == image
                    && other.weight == weight
                    && other.volume == volume
                    && other.price == price
                    && other.countModel.isContentSame(countModel)
                    && other.isAvailable == isAvailable
        }
    }

    data class ProductAddonItem(
        val name: String,
        private val image: String,
        val countModel: CountModel
    ) : CheckoutItem() {
        /**
         * Add-ons are matched by name, and content adds the image and the CountModel state.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? ProductAddonItem
            return other?.name == name
        }

        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? ProductAddonItem ?: return false
            return other.countModel.isContentSame(countModel)
                    && name == other.name
                    && image == other.image
        }
    }

    class TextWithCorrection(
        val text: String,
        val textCorrect: String,
        val isCorrect: Boolean,
        val onClick: (() -> Unit)?
    ) : CheckoutItem() {
        /**
         * The original text is the key. A different correction or isCorrect flag for the same text
         * counts as a content change.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? TextWithCorrection
            return other?.text == text
        }

        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? TextWithCorrection ?: return false
            return other.text == text
                    && other.textCorrect == textCorrect
                    && other.isCorrect == isCorrect
        }
    }

    data class GiftItem(
        val name: String
    ) : CheckoutItem() {
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? GiftItem
            return other?.name == name
        }

        /**
         * For a non-GiftItem, other is null and name is non-null, so the result is false.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? GiftItem
            return other?.name == name
        }
    }

    class TextItem(
        val text: String
    ) : CheckoutItem() {
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? TextItem
            return other?.text == text
        }

        /**
         * Identity and content both reduce to equal text, so once a row is matched it is never
         * rebound.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? TextItem
            return other?.text == text
        }
    }

    /**
     * maxLength defaults to Integer.MAX_VALUE, so there is no cap unless one is passed. An input
     * type of 0 is passed on unchanged.
     */
    class TextInput(
        val hint: String,
        val text: String,
        val onTextChanged: ((String) -> Unit?)?,
        val maxLength: Int = Integer.MAX_VALUE,
        private val minLength: Int = 0,
        val inputType: Int = 0,
        val maxLines: Int = 1,
        val isSecure: Boolean = false,
        val suffix: String? = null,
        val textSize: Float = 10f,
        val lineSpacing: Float = 10f
    ) : CheckoutItem() {
        /**
         * Inputs are matched by hint. Content uses the inherited false, so the input is rebound on
         * each pass.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? TextInput
            return other?.hint == hint
        }
    }

    class CheckoutSummary(
        private val isVisible: Boolean,
        email: String,
        private val onEmailChanged: (String) -> Unit,
        badgeCount: Int,
        private val onChangeChanged: (Int) -> Unit,
        val total: Int,
        val discount: Int,
        val tax: Int,
        val tip: Int,
        val points: Int,
        val bonus: Int,
        isContactlessChecked: Boolean,
        private val isLocked: Boolean,
        private val onContactlessChanged: (Boolean) -> Unit,
        val onContactlessInfoClick: () -> Unit,
        val discounts: List<Discount2>
    ) : CheckoutItem() {

        /**
         * The badge shows the count only when it is positive. For example, 3 gives "3", while 0 or
         * a negative count gives an empty string.
         */
        private var badgeText: String = if (badgeCount > 0) {
            badgeCount.toString()
        } else {
            ""
        }

        var email: String = email
            set(value) {
                if (field != value) {
                    field = value
                    onEmailChanged(value)
                }
            }

        /**
         * The private flag is the last state reported through onContactlessChanged. The
         * ObservableBoolean is what the view reads and may also write.
         */
        private var isContactlessChecked = isContactlessChecked
        val contactless = ObservableBoolean(isContactlessChecked)

        /**
         * Flips the observable value. For example, with both false, the update sets the flag to
         * true, calls onContactlessChanged(true), then sets the observable to true.
         */
        fun toggleContactless() {
            updateContactless(!contactless.get())
        }

        /**
         * Used when the view has already changed the observable itself. If it now holds true while
         * the flag is false, the callback gets true and the observable is not set again.
         */
        fun syncContactless() {
            updateContactless(contactless.get())
        }

        /**
         * Nothing happens when the requested state equals the last reported one, so repeated sync
         * or toggle calls never report the same value twice.
         */
        private fun updateContactless(isChecked: Boolean) {
            if (isContactlessChecked != isChecked) {
                isContactlessChecked = isChecked
                onContactlessChanged(isChecked)
                if (isChecked != contactless.get()) {
                    contactless.set(isChecked)
                }
            }
        }

        /**
         * Only one summary is expected per list. Its content is always treated as changed, so
         * totals and discounts are rebound each time.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem) = item is CheckoutSummary

        data class Discount2(
            val title: String?,
            val value: String?
        ) : ListDiffCallback.DiffItem {
            /**
             * A discount is identified by both title and value, so a changed value shows up as a
             * different entry rather than a content change.
             */
            override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
                val other = item as? Discount2 ?: return false
                return other.title == title && other.value == value
            }

            override fun isContentSame(item: ListDiffCallback.DiffItem) = true
        }
    }

    class ContactForm(
        name: String,
        private val onNameChanged: (String) -> Unit,
        val phone: String,
        email: String,
        private val onEmailChanged: (String) -> Unit
    ) : CheckoutItem() {

        var name: String = name
            set(value) {
                if (field != value) {
                    field = value
                    onNameChanged(value)
                }
            }

        /**
         * email is fixed at construction, and onEmailChanged is not called from this class.
         */
        private var email: String = email

        override fun isSameItem(item: ListDiffCallback.DiffItem) = item is ContactForm

        /**
         * Name, email and phone are all compared, so a new name from the setter rebinds the form.
         */
        override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
            val other = item as? ContactForm ?: return false
            return other.name == name && other.email == email && other.phone == phone
        }
    }

    class CommentField(
        val index: Int,
        comment: String,
        private val onCommentChanged: (String) -> Unit
    ) : CheckoutItem() {

        var comment: String = comment
            set(value) {
                if (value != field) {
                    field = value
                    onCommentChanged(value)
                }
            }

        /**
         * Any item counts as the same entry regardless of index, and content is always treated as
         * changed, so the field is rebound rather than moved.
         */
        override fun isSameItem(item: ListDiffCallback.DiffItem) = true
    }

    /**
     * The empty companion lets other code declare extension members that are called as
     * CheckoutItem.name.
     */
    companion object
}
