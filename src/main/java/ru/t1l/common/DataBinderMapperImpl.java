/*
 * Registers no layouts of its own, so every layout lookup gives 0 or null; its working parts are
 * the dependency on the base adapters mapper and the name for binding id 0.
 */
package ru.t1l.common;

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

	// Layout resource id -> local index; this module has no bound layouts.
	private static final SparseIntArray brIdToLayoutId;

	static {
		brIdToLayoutId = new SparseIntArray(0);
	}

	@Override
	public List collectDependencies() {
		ArrayList result = new ArrayList(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	@Override
	public String convertBrIdToString(final int localId) {
		// Only id 0 is in the table, so any other id returns null.
		return (String) BrIds.brIdNames.get(localId);
	}

	@Override
	public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
	    final int layoutId) {
		// The table is empty, so get returns 0 for every resource id and control always reaches
		// the null return below.
		int localizedLayoutId = brIdToLayoutId.get(layoutId);
		if (localizedLayoutId > 0) {
			Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] view,
	    final int layoutId) {
		// brIdToLayoutId.get is 0 for every id here, so this always returns null once the array
		// checks pass.
		if (view == null || view.length == 0 || brIdToLayoutId.get(layoutId) <= 0
		    || view[0].getTag() != null) {
			return null;
		}
		throw new RuntimeException("view must have a tag");
	}

	@Override
	public int getLayoutId(final String tag) {
		if (tag != null) {
			Integer tmpVal = (Integer) LayoutIds.layoutIdMap.get(tag);
			// The map is empty, so any non-null tag also yields 0.
			return (tmpVal != null) ? tmpVal : 0;
		}
		return 0;
	}

	private abstract static class BrIds {
		static final SparseArray brIdNames;

		static {
			brIdNames = new SparseArray(1);
			brIdNames.put(0, "_all");
		}
	}

	private abstract static class LayoutIds {
		static final HashMap layoutIdMap;

		static {
			layoutIdMap = new HashMap(0);
		}
	}
}
