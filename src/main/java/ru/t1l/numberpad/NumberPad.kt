/*
 * A numeric keypad view that inflates its key layout and reports presses as Key values to one
 * optional listener. When the view finishes inflating from XML, each Button or ImageButton
 * directly inside the inflated inner layout gets this view as its click handler. onClick parses
 * the button's tag to an Int and maps it through a lookup table to a Key.
 */
package ru.t1l.numberpad

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import numberpadres.NumberPadLayouts

class NumberPad : ConstraintLayout, View.OnClickListener {

  constructor(context: Context, attrs: AttributeSet?) : this(context,
                                                             attrs,
                                                             0)

  constructor(context: Context,
              attrs: AttributeSet?,
              defStyleAttr: Int) : super(context,
                                         attrs,
                                         defStyleAttr) {
    inflate(context,
            NumberPadLayouts.numberPad,
            this)
  }

  /**
   * Presses are dropped while this is null.
   */
  var listener: NumberPad.Listener? = null

  // Each key button carries its key value as a string tag.
  override fun onClick(view: View?) {
    // For example, a tag of "7" gives NUMBER7 and a tag of "-1" gives DELETE.
    listener?.onKeyClick(Key.fromValue((view?.tag as String).toInt()))
  }

  /**
   * Child 0 is the layout inflated in the constructor, and only its direct children are scanned.
   * Because onFinishInflate runs only for XML inflation, click handlers are attached only when the
   * pad itself is inflated from XML.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    (getChildAt(0) as ConstraintLayout).let {
      (0 until it.childCount).map { index ->
        it.getChildAt(index)
      }
        .filter { view ->
          view is Button || view is ImageButton
        }
        .onEach { it.setOnClickListener(this) }
    }
  }

  interface Listener {

    fun onKeyClick(key: Key)

  }

  enum class Key(val value: Int) {
    NUMBER0(0),
    NUMBER1(1),
    NUMBER2(2),
    NUMBER3(3),
    NUMBER4(4),
    NUMBER5(5),
    NUMBER6(6),
    NUMBER7(7),
    NUMBER8(8),
    NUMBER9(9),
    DELETE(-1),
    RESEND(-2);

    companion object {

      /**
       * Maps each key's value back to its constant; the lookup table holds all 12 keys.
       */
      private val values = SparseArray<Key>(12).apply {
        append(0,
               NUMBER0)
        append(1,
               NUMBER1)
        append(2,
               NUMBER2)
        append(3,
               NUMBER3)
        append(4,
               NUMBER4)
        append(5,
               NUMBER5)
        append(6,
               NUMBER6)
        append(7,
               NUMBER7)
        append(8,
               NUMBER8)
        append(9,
               NUMBER9)
        append(-1,
               DELETE)
        append(-2,
               RESEND)
      }

      fun fromValue(value: Int): Key = values.get(value)

    }

  }

}
