/*
 * Registers one layout, mapping its tag to AboutFragmentId.id and that id to ListViewBindingImpl.
 * getLayoutId resolves the tag to the resource id. getDataBinder checks that a view for that id
 * carries the expected tag before building the binding. collectDependencies chains in the base
 * adapters, common and core mappers, so their layouts and names are reachable too.
 */
package ru.t1l.feature.about;

import aboutlayout.AboutFragmentId;

import app.binding.list.ListViewBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

	// Layout resource id -> local index used by getDataBinder.
	private static final SparseIntArray brIdToLayoutId;

	static {
		brIdToLayoutId = new SparseIntArray(1);
		brIdToLayoutId.put(AboutFragmentId.id, 1);
	}

	@Override
	public List collectDependencies() {
		// Order puts the base adapters mapper first, then common and core; a new list and new
		// instances are made on each call.
		ArrayList result = new ArrayList(3);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new ru.t1l.common.DataBinderMapperImpl());
		result.add(new ru.t1l.core.DataBinderMapperImpl());
		return result;
	}

	@Override
	public String convertBrIdToString(final int localId) {
		return (String) BrIds.brIdNames.get(localId);
	}

	@Override
	public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
	    final int layoutId) {
		// Any resource id other than AboutFragmentId.id reads as 0 and ends at the null return.
		int localizedLayoutId = brIdToLayoutId.get(layoutId);
		if (localizedLayoutId > 0) {
			Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			if (localizedLayoutId == 1) {
				// A matching tag is the only path that yields a binding; a tag from any other
				// layout throws with that tag in the message.
				if ("layout/about_fragment_0".equals(tag)) {
					return new ListViewBindingImpl(component, view);
				}

				throw new IllegalArgumentException(
				    "The tag for about_fragment is invalid. Received: " + tag);

			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] view,
	    final int layoutId) {
		// Never returns a binding: a known id with an untagged first view is the only case that
		// throws, and everything else returns null.
		if (view == null || view.length == 0 || brIdToLayoutId.get(layoutId) <= 0
		    || view[0].getTag() != null) {
			return null;
		}
		throw new RuntimeException("view must have a tag");
	}

	@Override
	public int getLayoutId(final String tag) {
		// Null and unknown tags both yield 0; only layout/about_fragment_0 maps to a resource id.
		if (tag != null) {
			Integer tmpVal = (Integer) LayoutIds.layoutIdMap.get(tag);
			return (tmpVal != null) ? tmpVal : 0;
		}
		return 0;
	}

	private abstract static class BrIds {
		static final SparseArray brIdNames;

		static {
			// Holds the same five names as the core mapper, ids 0 through 4; ids 5 and above give
			// null.
			brIdNames = new SparseArray(5);
			brIdNames.put(0, "_all");
			brIdNames.put(1, "checkedListener");
			brIdNames.put(2, "model");
			brIdNames.put(3, "title");
			brIdNames.put(4, "titles");
		}
	}

	private abstract static class LayoutIds {
		static final HashMap layoutIdMap;

		static {
			layoutIdMap = new HashMap(1);
			layoutIdMap.put("layout/about_fragment_0", AboutFragmentId.id);
		}
	}
}
