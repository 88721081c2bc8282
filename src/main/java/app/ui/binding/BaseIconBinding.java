/*
 * Abstract data-binding base that exposes an icon image and a title text as final fields. The
 * constructor takes the image before the text and passes its first three arguments to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;

    public final TextView titleText;

    protected BaseIconBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView textView) {
        super(obj, view, i);
        this.iconImage = appCompatImageView;
        this.titleText = textView;
    }

}
