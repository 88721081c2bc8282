/*
 * Base that holds ten views of a toolbar screen: the toolbar itself, title, name, summary and
 * price texts, a recycler, a scroll view and three layout containers. A subclass finds each view
 * and passes them in, and the constructor only stores them in final fields. The fields carry no
 * behaviour of their own; any wiring between them happens elsewhere.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final org.apmem.tools.layouts.FlowLayout flowLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @androidx.annotation.NonNull
    public final android.widget.ScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.TextView summaryView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final ru.t1l.view.RubleFixTextView priceView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The parameters follow field declaration order, not lookup order. The toolbar comes last here
     * even though the subclass finds it in slot 1, so a reordering on either side must keep the
     * two constructors matched.
     */
    protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , org.apmem.tools.layouts.FlowLayout flowLayout
            , android.widget.LinearLayout linearLayout
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
            , android.widget.ScrollView scrollView, android.widget.TextView summaryView
            , android.widget.TextView titleView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , ru.t1l.view.RubleFixTextView priceView
            , androidx.appcompat.widget.AppCompatTextView nameView
            , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.scrollView = scrollView;
        this.summaryView = summaryView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.priceView = priceView;
        this.nameView = nameView;
        this.toolbar = toolbar;
    }

}
