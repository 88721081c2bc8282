/*
 * A text view whose text color is animated from one color to another, with both colors and the
 * duration read once from XML attributes. The init block reads the styleable values and builds a
 * single ValueAnimator that interpolates ARGB values and passes each one to setTextColor on every
 * frame. runAnimation starts that animator, while the two reset methods cancel it and fix the
 * color at one end.
 */
package ru.t1l.feature.menu.phone.presentation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.t1l.feature.menu.phone.R

/**
 * Текстовое поле, способное показать перетекание цветов
 */

class AnimatedTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
): AppCompatTextView(context, attributeSet, defStyle) {

    /**
     * Declared above init on purpose: property initializers run in declaration order, so this
     * listener already exists when the animator registers it.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener { setTextColor(it.animatedValue as Int) }

    val startColor: Int
    val stopColor: Int
    val duration: Int

    private var animator: ValueAnimator

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.AnimatedTextView, defStyle, 0).apply {
            startColor = getColor(R.styleable.AnimatedTextView_startColor, Color.TRANSPARENT)
            stopColor = getColor(R.styleable.AnimatedTextView_stopColor, Color.TRANSPARENT)
            duration = getInt(R.styleable.AnimatedTextView_duration, 0)
            recycle()
        }

        animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, stopColor).apply {
            this.duration = this@AnimatedTextView.duration.toLong()
            addUpdateListener(updateListener)
        }
    }

    /**
     * Установка анимации в начальное состояние
     */
    fun resetToStartColor() {
        // Cancelling first keeps a running animation from overwriting the color on its next frame.
        animator.cancel()
        setTextColor(startColor)
    }

    /**
     * Установка анимации в конечное состояние
     */
    fun resetToStopColor() {
        animator.cancel()
        setTextColor(stopColor)
    }

    /**
     * Запустить анимацию
     */
    fun runAnimation() {
        animator.start()
    }
}
