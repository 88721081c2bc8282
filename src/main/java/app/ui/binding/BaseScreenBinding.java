/*
 * Abstract data-binding base for a larger screen layout. It gives public final access to buttons,
 * texts, images, container layouts, an expandable section, a flow layout, a divider and two nested
 * bindings. All 26 references are set once in the constructor and never change, so a subclass must
 * locate every view before calling it. The first three arguments go to ViewDataBinding unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import org.apmem.tools.layouts.FlowLayout;

import ru.t1l.view.RubleFixTextView;

public abstract class BaseScreenBinding extends ViewDataBinding {
    public final View divider;

    public final ExpandableLinearLayout expandableLayout;

    public final FlowLayout flowLayout;

    public final LinearLayout detailsLayout;

    public final RelativeLayout headerLayout;

    public final Button actionButton;

    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    /**
     * Nested binding of an included card layout; its images are reached through that binding's own
     * fields.
     */
    public final BaseCardBinding cardInclude;

    /**
     * Nested binding of an included content layout, which exposes no views of its own.
     */
    public final BaseContentBinding contentInclude;

    public final ImageButton backButton;

    public final ImageButton closeButton;

    public final ImageView badgeImage;

    public final ImageView iconImage;

    public final AppCompatTextView sideTitleText;

    public final AppCompatTextView titleText;

    public final TextView captionText;

    public final TextView counterText;

    public final TextView endText;

    public final TextView hintText;

    public final TextView labelText;

    public final TextView noteText;

    public final TextView priceText;

    public final RubleFixTextView rubleText;

    public final TextView subtitleText;

    /**
     * The parameters are positional: the flow layout, then title, subtitle, price, close and back
     * buttons, counter, action button, content layout, details layout, label, footer, expandable
     * layout, card binding, icon, content binding, badge, header, bottom layout, caption, ruble
     * text, hint, note, side title, divider and end text. Several parameters share a type (eight
     * TextView and three ConstraintLayout), so the compiler cannot catch two of them being
     * swapped; only this order keeps each view in its matching field.
     */
    protected BaseScreenBinding(Object obj, View view, int i, FlowLayout flowLayout2, AppCompatTextView appCompatTextView, TextView textView, TextView textView2, ImageButton imageButton, ImageButton imageButton2, TextView textView3, Button button, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView4, ConstraintLayout constraintLayout2, ExpandableLinearLayout expandableLinearLayout, BaseCardBinding baseCardBinding, ImageView imageView, BaseContentBinding baseContentBinding, ImageView imageView2, RelativeLayout relativeLayout, ConstraintLayout constraintLayout3, TextView textView5, RubleFixTextView rubleFixTextView, TextView textView6, TextView textView7, AppCompatTextView appCompatTextView2, View view2, TextView textView8) {
        super(obj, view, i);
        this.flowLayout = flowLayout2;
        this.titleText = appCompatTextView;
        this.subtitleText = textView;
        this.priceText = textView2;
        this.closeButton = imageButton;
        this.backButton = imageButton2;
        this.counterText = textView3;
        this.actionButton = button;
        this.contentLayout = constraintLayout;
        this.detailsLayout = linearLayout;
        this.labelText = textView4;
        this.footerLayout = constraintLayout2;
        this.expandableLayout = expandableLinearLayout;
        this.cardInclude = baseCardBinding;
        this.iconImage = imageView;
        this.contentInclude = baseContentBinding;
        this.badgeImage = imageView2;
        this.headerLayout = relativeLayout;
        this.bottomLayout = constraintLayout3;
        this.captionText = textView5;
        this.rubleText = rubleFixTextView;
        this.hintText = textView6;
        this.noteText = textView7;
        this.sideTitleText = appCompatTextView2;
        this.divider = view2;
        this.endText = textView8;
    }

}
