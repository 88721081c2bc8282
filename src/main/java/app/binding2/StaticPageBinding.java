/*
 * Abstract base that keeps the views shared by the static page bindings and the StartViewModel
 * they read, leaving setViewModel to subclasses. localFieldCount tells ViewDataBinding how many
 * observable slots to track, and the implementations here pass 1.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.start.banner.StartViewModel;

public abstract class StaticPageBinding extends ViewDataBinding {
    public final AppCompatImageView primaryIcon;

    public final AppCompatImageView secondaryIcon;

    protected StartViewModel viewModel;

    public final AppCompatImageView tertiaryIcon;

    /**
     * May be null, because StaticPageBindingImpl passes null here.
     */
    public final Guideline guideline;

    public abstract void setViewModel(StartViewModel startViewModel);

    protected StaticPageBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon, AppCompatImageView tertiaryIcon, Guideline guideline) {
        super(bindingComponent, view, localFieldCount);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
        this.guideline = guideline;
    }
}
