/*
 * Maps nine layouts of this module to their binding classes. getLayoutId turns a view tag string
 * into a layout resource id through LayoutIds. getDataBinder turns that resource id into a local
 * index 1–9 through brIdToLayoutId, then checks the view's tag before building the binding. The
 * two tables and the switch must stay in step: every resource id in brIdToLayoutId needs a
 * matching tag in both LayoutIds and its case. convertBrIdToString names the five binding variable
 * ids, and collectDependencies adds the base adapters mapper and the common module's mapper.
 */
package ru.t1l.core;

import app.menu.ErrorLayoutIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.AppBarBinding;
import databinding.BasketPaymentDialogBinding;
import databinding.ButtonsPanelBinding;
import databinding.ErrorLayoutBinding;
import databinding.FabLayoutBinding;
import databinding.ActionPanelBinding;
import databinding.PlainViewBinding;
import databinding.ToolbarTitleBinding;
import databinding.CheckBoxPairBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

	// Layout resource id -> local index used by getDataBinder.
	private static final SparseIntArray brIdToLayoutId;

	static {
		brIdToLayoutId = new SparseIntArray(9);
		brIdToLayoutId.put(ErrorLayoutIds.appbar, 1);
		brIdToLayoutId.put(ErrorLayoutIds.basketPaymentDialog, 2);
		brIdToLayoutId.put(ErrorLayoutIds.buttonsPanel, 3);
		brIdToLayoutId.put(ErrorLayoutIds.errorLayout, 4);
		brIdToLayoutId.put(ErrorLayoutIds.newBasketButtonLayout, 5);
		brIdToLayoutId.put(ErrorLayoutIds.profileErrorLayout, 6);
		brIdToLayoutId.put(ErrorLayoutIds.toolbarShadow, 7);
		brIdToLayoutId.put(ErrorLayoutIds.transientToolbar, 8);
		brIdToLayoutId.put(ErrorLayoutIds.twoButtonsPanel, 9);
	}

	@Override
	public List collectDependencies() {
		// Builds a new list and new mapper instances on every call; the common mapper adds no
		// layouts but is listed next to the base adapters mapper.
		ArrayList result = new ArrayList(2);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new ru.t1l.common.DataBinderMapperImpl());
		return result;
	}

	@Override
	public String convertBrIdToString(final int localId) {
		return (String) BrIds.brIdNames.get(localId);
	}

	@Override
	public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
	    final int layoutId) {
		// SparseIntArray.get returns 0 for a resource id not in the table, and local indices start
		// at 1, so 0 only ever means no entry and leads to the null return.
		int localizedLayoutId = brIdToLayoutId.get(layoutId);
		if (localizedLayoutId > 0) {
			Object tag = view.getTag();
			// A registered layout whose root has no tag cannot be matched to its expected string,
			// so this is an error rather than a null result.
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each case accepts exactly one tag. For example, toolbarShadow maps to 7, and only
			// layout-v21/toolbar_shadow_0 passes; any other tag on that view throws
			// IllegalArgumentException naming toolbar_shadow and the received tag.
			switch (localizedLayoutId) {
				case 1:
					if ("layout/appbar_0".equals(tag)) {
						return new AppBarBinding(component, view);
					}

					throw new IllegalArgumentException("The tag for appbar is invalid. Received: "
					    + tag);

				case 2:
					if ("layout/basket_payment_dialog_0".equals(tag)) {
						return new BasketPaymentDialogBinding(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for basket_payment_dialog is invalid. Received: " + tag);

				case 3:
					if ("layout/buttons_panel_0".equals(tag)) {
						return new ButtonsPanelBinding(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for buttons_panel is invalid. Received: " + tag);

				case 4:
					if ("layout/error_layout_0".equals(tag)) {
						return new ErrorLayoutBinding(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for error_layout is invalid. Received: " + tag);

				case 5:
					if ("layout/new_basket_button_layout_0".equals(tag)) {
						return new FabLayoutBinding(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for new_basket_button_layout is invalid. Received: " + tag);

				case 6:
					if ("layout/profile_error_layout_0".equals(tag)) {
						return new ActionPanelBinding(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for profile_error_layout is invalid. Received: " + tag);

				case 7:
					// This layout's tag carries the layout-v21 qualifier, unlike the others, and
					// the LayoutIds entry uses the same string.
					if ("layout-v21/toolbar_shadow_0".equals(tag)) {
						return new PlainViewBinding(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for toolbar_shadow is invalid. Received: " + tag);

				case 8:
					if ("layout/transient_toolbar_0".equals(tag)) {
						return new ToolbarTitleBinding(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for transient_toolbar is invalid. Received: " + tag);

				case 9:
					if ("layout/two_buttons_panel_0".equals(tag)) {
						return new CheckBoxPairBinding(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for two_buttons_panel is invalid. Received: " + tag);

			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] view,
	    final int layoutId) {
		// Returns null for a null or empty array, an unknown id or a tagged first view; a known id
		// whose first view has no tag throws. The null and length checks come first, so view[0] is
		// never read from an empty array.
		if (view == null || view.length == 0 || brIdToLayoutId.get(layoutId) <= 0
		    || view[0].getTag() != null) {
			return null;
		}
		throw new RuntimeException("view must have a tag");
	}

	@Override
	public int getLayoutId(final String tag) {
		// A null tag returns 0 without a map lookup, and a tag missing from the map also yields 0.
		if (tag != null) {
			Integer tmpVal = (Integer) LayoutIds.layoutIdMap.get(tag);
			return (tmpVal != null) ? tmpVal : 0;
		}
		return 0;
	}

	private abstract static class BrIds {
		/**
		 * Index 0 is _all and 1–4 follow alphabetical order; any id outside 0–4 gives null from
		 * convertBrIdToString.
		 */
		static final SparseArray brIdNames;

		static {
			brIdNames = new SparseArray(5);
			brIdNames.put(0, "_all");
			brIdNames.put(1, "checkedListener");
			brIdNames.put(2, "model");
			brIdNames.put(3, "title");
			brIdNames.put(4, "titles");
		}
	}

	private abstract static class LayoutIds {
		/**
		 * Keys are the exact strings the switch in getDataBinder compares against; values are the
		 * same resource ids registered in brIdToLayoutId.
		 */
		static final HashMap layoutIdMap;

		static {
			layoutIdMap = new HashMap(9);
			layoutIdMap.put("layout/appbar_0", ErrorLayoutIds.appbar);
			layoutIdMap.put("layout/basket_payment_dialog_0", ErrorLayoutIds.basketPaymentDialog);
			layoutIdMap.put("layout/buttons_panel_0", ErrorLayoutIds.buttonsPanel);
			layoutIdMap.put("layout/error_layout_0", ErrorLayoutIds.errorLayout);
			layoutIdMap.put("layout/new_basket_button_layout_0",
			    ErrorLayoutIds.newBasketButtonLayout);
			layoutIdMap.put("layout/profile_error_layout_0", ErrorLayoutIds.profileErrorLayout);
			layoutIdMap.put("layout-v21/toolbar_shadow_0", ErrorLayoutIds.toolbarShadow);
			layoutIdMap.put("layout/transient_toolbar_0", ErrorLayoutIds.transientToolbar);
			layoutIdMap.put("layout/two_buttons_panel_0", ErrorLayoutIds.twoButtonsPanel);
		}
	}
}
