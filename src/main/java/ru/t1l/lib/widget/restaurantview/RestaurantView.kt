/*
 * Shows a restaurant's name above an optional time line and a bottom divider, using a resource
 * layout inflated into this ConstraintLayout. The constructor chain ends in the three-argument
 * constructor, which finds the child views, records their layout colors and runs the layout pass
 * for the initial time. Setting time reruns that pass, which hides the time view and re-anchors
 * the name when the time is blank; setting name does not rerun it. setOnStop swaps colors against
 * the recorded defaults, and setEditable switches both texts between italic and normal style.
 */
package ru.t1l.lib.widget.restaurantview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import restaurantviewres.DrawableRes
import restaurantviewres.IdRes
import restaurantviewres.LayoutRes

class RestaurantView : ConstraintLayout {

  private val nameView: TextView
  private val timeView: TextView
  private val bottomLine: View
  private val nameColor: Int
  private val timeColor: Int

  constructor(context: Context) : this(context = context, attrs = null)

  constructor(context: Context, attrs: AttributeSet?) : this(context = context,
                                                             attrs = attrs,
                                                             defStyle = 0)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,
                                                                             attrs,
                                                                             defStyle) {
    inflate(context,
            LayoutRes.restaurantView,
            this)
    nameView = findViewById(IdRes.name)
    timeView = findViewById(IdRes.time)
    bottomLine = findViewById(IdRes.bottomLine)
    // These are recorded before any setOnStop call, so setOnStop(false) can restore the colors the
    // layout defined.
    nameColor = nameView.textColors.defaultColor
    timeColor = timeView.textColors.defaultColor
    setBackgroundResource(DrawableRes.background)
    // Runs once during construction, so a time left blank in the inflated layout is hidden from
    // the start.
    updateTimeVisibility()
  }

  // Without a time, the name is pinned to the bottom with a margin matching its top one.
  private fun updateTimeVisibility() {
    // Null, empty and whitespace-only text all count as no time; for example, a time of "  " hides
    // the view.
    val timeVisible = !timeView.text.isNullOrBlank()
    timeView.visibility = if (timeVisible) {
      View.VISIBLE
    } else {
      View.GONE
    }
    val nameParams = nameView.layoutParams as LayoutParams
    nameParams.bottomMargin = if (timeVisible) {
      0
    } else {
      // For example, with a top margin of 8px and no time, the name gets an 8px bottom margin;
      // with a time shown, it gets 0.
      nameParams.topMargin
    }
    nameView.layoutParams = nameParams
    // The set is cloned after the new margin is written to the layout params, because clone copies
    // each child's current margins and applyTo writes them back; cloning first would restore the
    // old margin.
    val layout = ConstraintSet().apply {
      clone(this@RestaurantView)
      if (!timeVisible) {
        connect(IdRes.name,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM)
      } else {
        // While the time is shown, the name's bottom is left unconstrained, so its position comes
        // from its other constraints.
        clear(IdRes.name,
              ConstraintSet.BOTTOM)
      }
    }
    layout.applyTo(this)
    requestLayout()
  }

  var name: String
         get() = nameView.text.toString()
    set(value) {
      nameView.text = value
    }
  var time: String
         get() = timeView.text.toString()
    set(value) {
      timeView.text = value
      updateTimeVisibility()
    }

  fun setBottomLineVisible(value: Boolean) {
    bottomLine.visibility = if (value) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  fun setEditable(editable: Boolean) {
    nameView.typeface = Typeface.create(nameView.typeface,
                                        if (editable) {
                                          Typeface.ITALIC
                                        } else {
                                          Typeface.NORMAL
                                        })
    timeView.typeface = Typeface.create(timeView.typeface,
                                        if (editable) {
                                          Typeface.ITALIC
                                        } else {
                                          Typeface.NORMAL
                                        })
  }

  fun setOnStop(onStop: Boolean) {
    nameView.setTextColor(if (onStop) {
      Color.RED
    } else {
      nameColor
    })
    timeView.setTextColor(if (onStop) {
      // The time turns a partly transparent red (alpha 200 of 255), while the name uses opaque
      // red.
      stopColor
    } else {
      timeColor
    })
  }

  companion object {

    private val stopColor = Color.argb(200,
                                       255,
                                       0,
                                       0)

  }

}
