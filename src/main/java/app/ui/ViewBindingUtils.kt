package app.ui

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

internal fun ViewGroup.inflateBinding(itemId: Int): ViewDataBinding {
    // Not attached to this parent, but the parent still supplies the layout params.
    return DataBindingUtil.inflate(layoutInflater(), itemId, this, false)
}
