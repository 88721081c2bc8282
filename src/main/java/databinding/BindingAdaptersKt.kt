/*
 * Data-binding adapters let layout XML set view properties through custom and android attributes:
 * drawables, HTML text, margins, padding, size, enabled state, strike-through, images and link
 * handling. Dimension attributes go through DensityUtils.scale and are truncated to Int. The
 * phone-mask adapter keeps its TextWatcher in a view tag. Because of that tag, rebinding does not
 * stack watchers, and turning the mask off can find the watcher and remove it.
 */
@file:JvmName("BindingAdaptersKt")

package databinding

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.text.method.MovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.image3.HtmlImageGetter
import app.image3.ImageSizeParser
import app.menu.IdConstants
import app.menu.ImageDefaults
import app.menu.LinkIds
import app.phone.ColorLinkMovementMethod
import app.ui.DensityUtils
import app.ui.moveCursorToLastDigit
import app.ui.IntegerUtils
import app.ui.StringUtils
import app.ui.setPaddingOrKeep
import app.ui2.setHtmlText
import com.bumptech.glide.Glide
import org.sufficientlysecure.htmltextview.HtmlTextView

//
// Drawables
//

@BindingAdapter("app:startDrawable")
fun TextView.setStartDrawable(icon: Int?) {
    // A null icon gives a null drawable, which clears the start slot. Top, end and bottom are
    // always set to null, so any drawables there are removed too.
    val drawable = icon?.let { ContextCompat.getDrawable(context, it) }
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

//
// Html
//

@BindingAdapter("app:html")
fun TextView.setHtml(html: String) {
    setHtmlText(html)
}

//
// State
//

@BindingAdapter("android:activated")
fun View.setActivated(
    selected: Boolean
) {
    isActivated = selected
}

//
// Margins
//

@BindingAdapter("android:layout_marginStart", "android:layout_marginTop", "android:layout_marginEnd", "android:layout_marginBottom", requireAll = false)
fun View.setMargins(start: Float?, top: Float?, end: Float?, bottom: Float?) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = start?.run { DensityUtils.scale(this).toInt() } ?: it.marginStart
        it.topMargin = top?.run { DensityUtils.scale(this).toInt() } ?: it.topMargin
        it.marginEnd = end?.run { DensityUtils.scale(this).toInt() } ?: it.marginEnd
        it.bottomMargin = bottom?.run { DensityUtils.scale(this).toInt() } ?: it.bottomMargin
    }
}

@BindingAdapter("android:paddingStart", "android:paddingTop", "android:paddingEnd", "android:paddingBottom", requireAll = false)
fun View.setPadding(start: Float?, top: Float?, end: Float?, bottom: Float?) {
    // Unbound sides arrive as null and go to setPaddingOrKeep as null.
    setPaddingOrKeep(
            start?.run { DensityUtils.scale(this).toInt() },
            top?.run { DensityUtils.scale(this).toInt() },
            end?.run { DensityUtils.scale(this).toInt() },
            bottom?.run { DensityUtils.scale(this).toInt() }
    )
}

//
// Phone mask
//

@BindingAdapter("maskPhone", "phoneInsistentCompletion", requireAll = false)
fun EditText.setPhoneMask(maskPhone: Boolean?, phoneInsistentCompletion: Boolean?) {
    // This watcher is the one an earlier bind stored under the tag, if there was one.
    val watcher = getTag(IdConstants.phoneMaskTag) as? TextWatcher
    if (maskPhone == true) {
        if (watcher == null) {
            val newWatcher = object: TextWatcher {
                private val mask = "+_ (___) ___-____"
                private var previousText = ""
                private var isUpdating = false
                private var isDeleting = false

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // The text from before the change is saved so afterTextChanged can tell
                    // whether the text really changed.
                    previousText = StringUtils.toNonNullString(s)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(ed: Editable?) {
                    isDeleting = StringUtils.toNonNullString(ed).length < previousText.length
                    // setText below fires this callback again. isUpdating makes that nested call
                    // skip formatting, so it cannot loop.
                    if (previousText != StringUtils.toNonNullString(ed) && !isUpdating) {
                        // Only digits are kept, so a typed '+' or any separator is dropped and
                        // then put back from the mask.
                        var clean = StringUtils.toNonNullString(ed).filter { it in '0'..'9' }
                        var res = ""
                        // Places the digits into the mask's '_' slots until they run out
                        if (!clean.isEmpty())
                            // Mask literals are copied only while digits remain, so trailing
                            // literals are left out. For example, digits "7912" give "+7 (912".
                            for (c in mask) {
                                if (!clean.isEmpty()) {
                                    if (c == '_') {
                                        res += clean[0]
                                        clean = clean.replaceRange(0, 1, "")
                                    }
                                    else
                                        res += c
                                }
                            }
                        // With completion on, the rest of the mask is appended. For example, "+7
                        // (912" has length 7, and mask.substring(7) adds ") ___-____".
                        if (phoneInsistentCompletion == true && res.length != mask.length)
                            res += mask.substring(res.length)

                        isUpdating = true
                        setText(res)
                        this@setPhoneMask.moveCursorToLastDigit()
                    }
                    // The flag is reset after each pass, including the nested pass started by
                    // setText.
                    isUpdating = false
                }
            }

            addTextChangedListener(newWatcher)
            setTag(IdConstants.phoneMaskTag, newWatcher)
        }
    } else {
        // When maskPhone is false or null, a stored watcher is detached and the tag is cleared, so
        // a later bind can attach a fresh one.
        if (watcher != null) {
            removeTextChangedListener(watcher)
            setTag(IdConstants.phoneMaskTag, null)
        }
    }
}

@BindingAdapter("app:selectAllOnFocus")
fun EditText.setSelectAllOnFocus(focus: Boolean?) {
    if (focus == true) {
        // When focus arrives, the cursor moves to the end of the text rather than selecting it.
        onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (v as? EditText)?.let { it.setSelection(IntegerUtils.unboxOrZero(it.text.length)) }
            }
        }
    } else {
        onFocusChangeListener = null
    }
}

@BindingAdapter("app:strikeThrough")
fun TextView.setStrikeThrough(
        strikeThrough: Boolean
) {
    if (strikeThrough)
        // OR sets only the strike-through bit, and AND with its inverse clears only that bit, so
        // other paint flags are kept.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

@BindingAdapter("android:width", "android:height", requireAll = false)
fun View.setSize(width: Int, height: Int) {
    // Both sizes are scaled and truncated the same way as the margins.
    layoutParams.height = DensityUtils.scale(height.toFloat()).toInt()
    layoutParams.width = DensityUtils.scale(width.toFloat()).toInt()
}

@BindingAdapter("android:background")
fun View.setBackgroundColorRes(colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

private fun placeholderOrDefault(placeholder: Int?): Int {
    // A null placeholder and the 0 resource id are both treated as unset. For example, 0 gives
    // ImageDefaults.defaultPlaceholder.
    return if (placeholder == null || placeholder == 0) ImageDefaults.defaultPlaceholder else placeholder
}

@BindingAdapter("app:imageUrl", "app:placeholder", requireAll = false)
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int?) {
    Glide.with(this)
                .load(url)
                .placeholder(placeholderOrDefault(placeholder))
                .into(this)
}

@BindingAdapter("app:htmlText", "app:movementMethod")
fun HtmlTextView.setHtmlWithLinks(htmlText: String?, movementMethod: MovementMethod) {
    // This is the number of pixels in one dip on this display, handed to the image getter for
    // scaling.
    val imagePixelDensity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    when {
        htmlText != null -> {
            setHtml(
                htmlText,
                HtmlImageGetter(this, imagePixelDensity, object : HtmlImageGetter.SizeLookup {
                    // Image sizes are parsed once for each bind of this HTML, then looked up by
                    // image src. A src with no parsed size gets 0 for width and height.
                    private val sizes = ImageSizeParser.parseImageSizes(htmlText)
                    override fun getWidth(src: String?) = sizes[src]?.width ?: 0
                    override fun getHeight(src: String?) = sizes[src]?.height ?: 0
                })
            )
        }
        else -> {
            // Null HTML clears the text, and the movement method is still set below.
            text = ""
        }
    }
    this.movementMethod = movementMethod
}

@BindingAdapter("app:onLinkClickListener")
fun TextView.setOnLinkClickListener(onLinkClickListener: StringCallback) {
    // Any earlier movement method is replaced. Each clicked link's string goes to the callback's
    // onTextChanged.
    movementMethod = object : ColorLinkMovementMethod(LinkIds.linkHighlight) {
        override fun onLinkClick(link: String) {
            onLinkClickListener.onTextChanged(link)
        }
    }
}

@BindingAdapter("app:setEnabledRecursively")
fun View.setEnabledRecursive(enabled: Boolean?) {
    // Null leaves this view and all its children as they are.
    if (enabled == null) {
        return
    }

    this.isEnabled = enabled
    (this as? ViewGroup)?.let {
        // Children are handled depth-first, so every nested descendant gets the same value.
        for (i in 0 until it.childCount) {
            it.getChildAt(i).setEnabledRecursive(enabled)
        }
    }
}

@BindingAdapter("app:setSelectedState")
fun View.setSelectedState(selected: Boolean) {
    isSelected = selected
}

@BindingAdapter("app:text")
fun TextView.setTextRes(@StringRes resource: Int) {
    // 0 is never a valid resource id, so it is used to clear the text.
    if (resource == 0) {
        text = null
    } else {
        text = resources.getString(resource)
    }
}
