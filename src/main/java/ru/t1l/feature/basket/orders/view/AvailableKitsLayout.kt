/*
 * Shows one inflated row per kit from an observable list of Kit, with plus and minus buttons that
 * change that row's count and price text in place and report the row's index to onChildListener.
 * Assigning kits moves the change callback from the old list to the new one and rebuilds every row
 * through onDismiss. Most list events rebuild everything the same way, while removals only drop
 * the matching child views. Each row keeps its running count and price in variables captured by
 * its click listener, so they survive between clicks but are reset whenever the rows are rebuilt.
 */
package ru.t1l.feature.basket.orders.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import app.basket.databinding.BasketItemBinding
import app.resource.ids.BasketOrdersBindingIds
import app.resource.ids.DrawableIds
import app.resource.ids.Ids2
import app.resource.ids.StringIds
import app.ui.callback.ProgressCallback
import order.Kit

class AvailableKitsLayout(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int
) : LinearLayout(context, attributeSet, defStyle), ProgressCallback {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Created once per layout and re-registered by the kits setter on each list it is given, so
     * only the current list drives rebuilds.
     */
    private val listCallback = KitsListCallback(this)

    private val margin = context.resources.getDimensionPixelSize(StringIds.firstId)

    var onChildListener: OnKitCountListener? = null
    /**
     * Rebuilds all rows from scratch; any counts changed by clicks since the last rebuild are
     * dropped because they live only in this pass's closures.
     */
    override fun onDismiss() {
        removeAllViews()
        val kits = this.kits
        kits?.forEachIndexed { index, kit ->

            val kitBinding = DataBindingUtil.inflate<BasketItemBinding>(
                LayoutInflater.from(context),
                BasketOrdersBindingIds.kitItem, this, false
            )

            // Working copies shared by this row's click listener; unparseable count or total price
            // start at 0.
            var kitCount = kit.count.toIntOrNull() ?: 0
            var kitPrice = kit.totalPrice.toIntOrNull() ?: 0

            val params = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Every row gets side and top margins, but only the last gets a bottom margin,
                // e.g. with 3 kits only index 2 does.
                setMargins(margin,margin,margin, if(index==kits.size-1)margin else 0)
            }
            addView(kitBinding.root, LinearLayout.LayoutParams(params))

            kitBinding.countLayout.root.background=
                resources.getDrawable(DrawableIds.countBackground)

            fun setPriceColor(
                color : Int,
                price : AppCompatTextView){
                price.setTextColor(color)
            }

            fun tintButton(color : Int,button : ImageButton){
                button.colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
            }

            // Called after the count is raised: only units beyond the free allowance cost money,
            // e.g. maxFreeCount 2, pricePerKit 500, count 2→3 gives 3>2 so 500 is added, while 1→2
            // adds nothing.
            fun addPrice(price : Int, pricePerKit : Int, count : Int,maxFreeCount: Int) =
                if (count>maxFreeCount) price+pricePerKit
                else price

            // Called after the count is lowered, so it uses >= to mirror addPrice: count 3→2 gives
            // 2>=2 and subtracts 500, while 2→1 leaves the price unchanged.
            fun subtractPrice(price: Int,pricePerKit : Int,count : Int, maxFreeCount: Int) =
                if (count>=maxFreeCount) price-pricePerKit
                else price

            fun canDecrement(count : Int) = count>0

            // A kit with price 0 can only be raised up to its free allowance; any priced kit can
            // always be raised.
            fun canIncrement(
                count : Int,
                kitPrice : Int,
                maxCountFree : Int
            ) = when(kitPrice) {
                    0-> count < maxCountFree
                    else-> true
            }

            fun setIncrementState(
                kitPrice : Int,
                kitCount : Int,
                maxFreeCount : Int,
                minusBtn : ImageButton
            ){
                // Hides and disables the button passed in once a free kit has reached its
                // allowance, matching the limit in canIncrement.
                if (kitPrice == 0 && kitCount >= maxFreeCount) {
                    minusBtn.visibility = View.INVISIBLE
                    minusBtn.isEnabled = false
                } else {
                    minusBtn.visibility = View.VISIBLE
                    minusBtn.isEnabled = true
                }
            }

            fun setDecrementState(
                kitCount: String,
                minusBtn : ImageButton
            ){
                // An unparseable count is treated as 0, which disables the button.
                when (kitCount.toIntOrNull() ?: 0) {
                    0 -> minusBtn.isEnabled = false
                    else -> minusBtn.isEnabled = true
                }
            }

            fun setFreeCountText(
                maxFreeCount: Int,
            ) = "Бесплатное количество: ${maxFreeCount}шт."

            fun setPriceText(
                price: String,
            ) : CharSequence {
                val kitPrice = price.toIntOrNull()

                // Если цена не удалось преобразовать в число или она равна 0 или отрицательная, возвращаем строковое представление 0
                if (kitPrice == null || kitPrice <= 0) {
                    return "0 ₽"
                }

                // The value is divided by 100 with integer division before display, e.g. "2550"
                // shows "+25 ₽"; zero, negative or unparseable values show "0 ₽".
                return "+${kitPrice/100} ₽"
            }

            // Sets the initial colours from the kit's stored values: the minus tint depends on
            // whether count is above 0, and the price text and plus tint depend on whether
            // totalPrice parses to a positive number.
            fun colorized(
                kit : Kit,
                kitBinding: BasketItemBinding
                ) {
                val totalPriceColorView = kitBinding.priceView
                val kitPriceText = kit.totalPrice
                val kitPriceInt = kitPriceText.toIntOrNull()

                val priceColorPlus = kitBinding.countLayout.plusButton
                val priceTextColorGreen = Color.parseColor("#7FB740")
                val priceTextColorGray = Color.parseColor("#666666")
                val colorRed = Color.parseColor("#FF463C")
                val priceColorMinus = kitBinding.countLayout.minusButton

                tintButton(colorRed,priceColorMinus)

                if ((kit.count.toIntOrNull() ?: 0) > 0) {
                    tintButton(colorRed, priceColorMinus)
                } else {
                    tintButton(priceTextColorGray, priceColorMinus)
                }

                val countKitColor = kitBinding.countLayout.titleView
                countKitColor.setTextColor(Color.parseColor("#FF463C"))

                when (kitPriceInt) {
                    null -> {
                        setPriceColor(priceTextColorGray, totalPriceColorView)
                        tintButton(colorRed, priceColorPlus)
                    }
                    else -> {
                        if (kitPriceInt > 0) {
                            setPriceColor(priceTextColorGreen, totalPriceColorView)
                            tintButton(priceTextColorGreen, priceColorPlus)
                        } else {
                            setPriceColor(priceTextColorGray, totalPriceColorView)
                            tintButton(colorRed, priceColorPlus)
                        }
                    }
                }
            }

            // Binds the kit, then overrides the bound price and title text with the formatted
            // strings below.
            kitBinding.setItem(kit)
            val totalPriceColorView = kitBinding.priceView
            totalPriceColorView.text = setPriceText(kit.totalPrice)
            val freeCountView = kitBinding.titleView
            freeCountView.text = setFreeCountText(kit.maxFreeCount)
            val plusBtn = kitBinding.countLayout.plusButton

            setIncrementState(kit.price,kitCount,kit.maxFreeCount,plusBtn)

            val minusBtn = kitBinding.countLayout.minusButton

            setDecrementState(kit.count, minusBtn)
            // One listener serves both count buttons and tells them apart by view id.
            kitBinding.setClickListener(View.OnClickListener {

                // Looked up on each click rather than captured, so the reported index stays
                // correct after earlier rows are removed.
                val kitIndex = indexOfChild(kitBinding.root)

                val isIncrement = it.id == Ids2.countUp
                val isDecrement = it.id == Ids2.countDown

                if (isIncrement) {
                    when (canIncrement(kitCount, kit.price, kit.maxFreeCount)) {
                        true -> {
                            kitCount++
                            kitPrice = addPrice(kitPrice, kit.price, kitCount, kit.maxFreeCount)
                            kitBinding.apply {
                                // Only the displayed item is replaced with a copy; the kit stored
                                // in the list keeps its old count.
                                setItem(kit.copy(count = kitCount.toString()))
                                priceView.text = setPriceText(kitPrice.toString())
                            }
                            onChildListener?.onIncrement(kitIndex)
                        }
                        else -> Unit
                    }
                } else if (isDecrement) {
                    when (canDecrement(kitCount)) {
                        true -> {
                            kitCount--
                            kitPrice = subtractPrice(kitPrice, kit.price, kitCount, kit.maxFreeCount)
                            kitBinding.apply {
                                setItem(kit.copy(count = kitCount.toString()))
                                priceView.text = setPriceText(kitPrice.toString())
                            }
                            onChildListener?.onDecrement(kitIndex)
                        }
                        else -> Unit
                    }
                }

                // Button states and tints are recomputed after every click, including clicks that
                // changed nothing.
                setIncrementState(kit.price, kitCount, kit.maxFreeCount, plusBtn)
                setDecrementState(kitCount.toString(), minusBtn)

                when {
                    kitCount > 0 -> {
                        val countKitColor = Color.parseColor("#FF463C")
                        tintButton(countKitColor, minusBtn)
                    }
                    else -> {
                        kitCount = 0
                        val color  = Color.parseColor("#C5C5C5")
                        tintButton(color, minusBtn)
                    }
                }

                when {
                    // Plus tint and price colour follow the running price from addPrice and
                    // subtractPrice, not kit.totalPrice.
                    kitPrice > 0 -> {
                        val priceColor = Color.parseColor("#7FB740")
                        tintButton(priceColor,plusBtn)
                        kitBinding.priceView.setTextColor(Color.parseColor("#7FB740"))
                    }
                    else -> {
                        val priceColor = Color.parseColor("#FF463C")
                        tintButton(priceColor,plusBtn)
                        kitBinding.priceView.setTextColor(Color.parseColor("#666666"))
                    }
                }
            })
            colorized(kit,kitBinding)
        }
    }

    /**
     * Setting a new list detaches the callback from the previous list first, so an old list no
     * longer triggers rebuilds, then rebuilds immediately.
     */
    var kits : ObservableList<Kit>? = null
        set(items) {
            field?.removeOnListChangedCallback(listCallback)
            field = items
            field?.addOnListChangedCallback(listCallback)
            onDismiss()
        }

    override fun onProgress(index: Int) {

    }


    /**
     * Forwards list events to the target as a ProgressCallback, so the target must implement it;
     * this layout does.
     */
    inner class KitsListCallback(
        private val target: ViewGroup
    ) : ObservableList.OnListChangedCallback<ObservableList<Kit>>() {

        override fun onChanged(sender: ObservableList<Kit>?) {
            (target as ProgressCallback).onDismiss()
        }

        override fun onItemRangeChanged(sender: ObservableList<Kit>?, positionStart: Int, itemCount: Int) {
            val items= sender
            kits?.clear()
            items?.forEach {
                kits?.add(it)
            }
            (target as ProgressCallback).onDismiss()
        }

        override fun onItemRangeInserted(sender: ObservableList<Kit>?, positionStart: Int, itemCount: Int) {
            (target as ProgressCallback).onDismiss()
        }

        override fun onItemRangeMoved(sender: ObservableList<Kit>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            (target as ProgressCallback).onDismiss()
        }

        /**
         * Each removal shifts later children down, so removing at positionStart itemCount times
         * drops the whole range, e.g. start 1, count 2 removes children 1 and 2.
         */
        override fun onItemRangeRemoved(sender: ObservableList<Kit>?, positionStart: Int, itemCount: Int) {
            repeat(itemCount) {
                target.removeViewAt(positionStart)
            }
        }
    }

    /**
     * Receives the child index of the row whose count was raised or lowered.
     */
    interface OnKitCountListener {
        fun onIncrement(orderIndex: Int)
        fun onDecrement(orderIndex: Int)
    }
}
