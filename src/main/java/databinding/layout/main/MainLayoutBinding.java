/*
 * Abstract binding that exposes the app bar, content frame and included toolbar binding as public
 * final fields, set once by the subclass constructor.
 */
package databinding.layout.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import databinding.ToolbarBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public final ToolbarBinding toolbarBinding;

    /**
     * localFieldCount is the number of observable local fields; the implementation passes 1, for
     * the toolbar binding.
     */
    protected MainLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                AppBarLayout appBar, FrameLayout contentFrame, ToolbarBinding toolbarBinding) {

        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.toolbarBinding = toolbarBinding;
    }
}
