/*
 * Abstract binding base that exposes one FrameLayout as a public field and passes the component,
 * root and local field count unchanged to ViewDataBinding.
 */
package app.profile.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

	// views
	@NonNull
	public final FrameLayout frameLayout;

	protected FrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
		super(bindingComponent, root, localFieldCount);
		this.frameLayout = frameLayout;
	}
}
