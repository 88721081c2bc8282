/*
 * Data binding for a layout whose root ConstraintLayout wraps one FrameLayout and has no variables
 * or observed fields. The static tables put the FrameLayout in bindings slot 1, and the root lands
 * in slot 0. The public constructor maps the views, and the private one hands the FrameLayout to
 * FrameBinding, clears the root's tag and marks the binding dirty. Rebinding only clears the
 * single dirty bit, because there is nothing to push into the views.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.Ids;

public class ConstraintFrameBinding extends FrameBinding {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIds;

	// views
	@NonNull
	private final ConstraintLayout layout;

	/**
	 * Starts with all bits set, and the constructor's invalidateAll then narrows it to 0x1.
	 */
	private long dirtyFlags = -1L;

	static
	{
		includedLayouts = null;
		viewIds = new SparseIntArray();
		viewIds.put(Ids.frameLayout, 1);
	}

	public ConstraintFrameBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
	}

	private ConstraintFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0, (FrameLayout) bindings[1]);

		layout = (ConstraintLayout) bindings[0];
		layout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch (localFieldId)
		{
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value)
	{
		// Accepts any variable id and ignores the value, so every call returns true.
		return true;
	}
}
