// Stand-in for com.github.aakira.expandablelayout.ExpandableLinearLayout (aakira
// expandable-layout, not served by the registry). The app only inflates it and keeps a reference,
// so it is a plain LinearLayout that stays expanded.
package com.github.aakira.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ExpandableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
