/*
 * Abstract base that holds the views of a screen layout bound to a CheckoutSummary. A concrete
 * subclass locates the views, passes them to the constructor in its fixed order and keeps the
 * summary in viewModel. The fields are final and public, so callers reach each view directly from
 * the binding instead of looking it up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ui.items.CheckoutItem.CheckoutSummary;

public abstract class MainScreenBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwitchMaterial toggleSwitch;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView summaryText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final AppCompatEditText searchInput;
    /**
     * Unlike the other text fields, which are AppCompatTextView, emptyText has the plain TextView
     * type.
     */
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView countText;
    // variables
    protected CheckoutSummary viewModel;

    /**
     * The views arrive in one fixed order after the three ViewDataBinding values. Swapping two
     * arguments of the same type, such as two text views, still compiles but stores the wrong view
     * in a field.
     */
    protected MainScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull AppCompatImageButton closeButton, @NonNull AppCompatImageView iconView
            , @NonNull ConstraintLayout rootLayout, @NonNull SwitchMaterial toggleSwitch
            , @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText
            , @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView summaryText
            , @NonNull AppCompatTextView footerText, @NonNull RecyclerView listView
            , @NonNull AppCompatEditText searchInput, @NonNull TextView emptyText
            , @NonNull FrameLayout contentFrame, @NonNull AppCompatTextView captionText
            , @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView badgeText
            , @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView countText) {
        // The superclass call must come first; each argument is then stored unchanged in its
        // matching final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.toggleSwitch = toggleSwitch;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.summaryText = summaryText;
        this.footerText = footerText;
        this.listView = listView;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.contentFrame = contentFrame;
        this.captionText = captionText;
        this.detailText = detailText;
        this.badgeText = badgeText;
        this.timeText = timeText;
        this.countText = countText;
    }
}
