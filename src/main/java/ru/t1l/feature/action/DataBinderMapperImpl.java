/*
 * Binds the seven layouts of this module, from list items to two activity screens, to their
 * binding classes. Tag strings map to resource ids in LayoutIds, and resource ids map to local
 * indices 1–7 in brIdToLayoutId. getDataBinder switches on that index and requires the view's tag
 * to equal the one string for that layout. convertBrIdToString names fifteen variable ids: 0 for
 * _all and 1–14 in alphabetical order. collectDependencies lists four mappers, ending with the
 * page feature's mapper.
 */
package ru.t1l.feature.action;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res2.ActionLayoutIds;

import app.databinding.details.ButtonBindingImpl;
import app.databinding.details.BasketScreenBinding;
import app.databinding.details.CheckoutScreenBinding;
import app.databinding.details.HtmlTextBindingImpl;
import app.databinding.details.ImageBindingImpl;
import app.databinding.details.ItemCardBindingImpl;
import app.databinding.details.TextBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

	// Layout resource id -> local index used by getDataBinder.
	private static final SparseIntArray brIdToLayoutId;

	static {
		brIdToLayoutId = new SparseIntArray(7);
		brIdToLayoutId.put(ActionLayoutIds.actionContentItem, 1);
		brIdToLayoutId.put(ActionLayoutIds.actionDishItem, 2);
		brIdToLayoutId.put(ActionLayoutIds.actionImageItem, 3);
		brIdToLayoutId.put(ActionLayoutIds.actionMenuButtonItem, 4);
		brIdToLayoutId.put(ActionLayoutIds.actionTitleItem, 5);
		brIdToLayoutId.put(ActionLayoutIds.activityAction, 6);
		brIdToLayoutId.put(ActionLayoutIds.pageActivityAction, 7);
	}

	@Override
	public List collectDependencies() {
		// Builds a new list and new mapper instances on every call; core's own dependencies are
		// listed here as well as through core.
		ArrayList result = new ArrayList(4);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new ru.t1l.common.DataBinderMapperImpl());
		result.add(new ru.t1l.core.DataBinderMapperImpl());
		result.add(new ru.t1l.feature.page.DataBinderMapperImpl());
		return result;
	}

	@Override
	public String convertBrIdToString(final int localId) {
		return (String) BrIds.brIdNames.get(localId);
	}

	@Override
	public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
	    final int layoutId) {
		// Unknown resource ids give 0 and fall through to the null return; local indices begin at
		// 1, so 0 can only mean no entry.
		int localizedLayoutId = brIdToLayoutId.get(layoutId);
		if (localizedLayoutId > 0) {
			Object tag = view.getTag();
			// A registered layout with an untagged root throws here, before the switch, so no case
			// sees a null tag.
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Example: activityAction resolves to 6, so the tag must be layout/activity_action_0,
			// and the result is a BasketScreenBinding; a tag such as layout/action_title_item_0 on
			// that view throws IllegalArgumentException naming activity_action.
			switch (localizedLayoutId) {
				case 1:
					if ("layout/action_content_item_0".equals(tag)) {
						return new HtmlTextBindingImpl(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for action_content_item is invalid. Received: " + tag);

				case 2:
					if ("layout/action_dish_item_0".equals(tag)) {
						return new ItemCardBindingImpl(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for action_dish_item is invalid. Received: " + tag);

				case 3:
					if ("layout/action_image_item_0".equals(tag)) {
						return new ImageBindingImpl(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for action_image_item is invalid. Received: " + tag);

				case 4:
					if ("layout/action_menu_button_item_0".equals(tag)) {
						return new ButtonBindingImpl(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for action_menu_button_item is invalid. Received: " + tag);

				case 5:
					if ("layout/action_title_item_0".equals(tag)) {
						return new TextBindingImpl(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for action_title_item is invalid. Received: " + tag);

				case 6:
					if ("layout/activity_action_0".equals(tag)) {
						return new BasketScreenBinding(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for activity_action is invalid. Received: " + tag);

				case 7:
					if ("layout/page_activity_action_0".equals(tag)) {
						return new CheckoutScreenBinding(component, view);
					}

					throw new IllegalArgumentException(
					    "The tag for page_activity_action is invalid. Received: " + tag);

			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] view,
	    final int layoutId) {
		// The conditions run left to right, so view[0] is read only when the array is non-empty;
		// no input returns a binding, and a known id with an untagged first view throws.
		if (view == null || view.length == 0 || brIdToLayoutId.get(layoutId) <= 0
		    || view[0].getTag() != null) {
			return null;
		}
		throw new RuntimeException("view must have a tag");
	}

	@Override
	public int getLayoutId(final String tag) {
		// A null tag short-circuits to 0 without touching the map, and a tag missing from the map
		// also yields 0.
		if (tag != null) {
			Integer tmpVal = (Integer) LayoutIds.layoutIdMap.get(tag);
			return (tmpVal != null) ? tmpVal : 0;
		}
		return 0;
	}

	private abstract static class BrIds {
		static final SparseArray brIdNames;

		static {
			// Capacity 15 equals the number of entries put below; ids above 14 return null from
			// convertBrIdToString.
			brIdNames = new SparseArray(15);
			brIdNames.put(0, "_all");
			brIdNames.put(1, "checkedListener");
			brIdNames.put(2, "clickHandler");
			brIdNames.put(3, "dish");
			brIdNames.put(4, "formatter");
			brIdNames.put(5, "image");
			brIdNames.put(6, "item");
			brIdNames.put(7, "listener");
			brIdNames.put(8, "model");
			brIdNames.put(9, "movementMethod");
			brIdNames.put(10, "router");
			brIdNames.put(11, "text");
			brIdNames.put(12, "title");
			brIdNames.put(13, "titles");
			brIdNames.put(14, "viewmodel");
		}
	}

	private abstract static class LayoutIds {
		static final HashMap layoutIdMap;

		static {
			// Must hold the same seven tags the switch compares against, each paired with the
			// resource id that brIdToLayoutId maps to the matching index.
			layoutIdMap = new HashMap(7);
			layoutIdMap.put("layout/action_content_item_0", ActionLayoutIds.actionContentItem);
			layoutIdMap.put("layout/action_dish_item_0", ActionLayoutIds.actionDishItem);
			layoutIdMap.put("layout/action_image_item_0", ActionLayoutIds.actionImageItem);
			layoutIdMap
			    .put("layout/action_menu_button_item_0", ActionLayoutIds.actionMenuButtonItem);
			layoutIdMap.put("layout/action_title_item_0", ActionLayoutIds.actionTitleItem);
			layoutIdMap.put("layout/activity_action_0", ActionLayoutIds.activityAction);
			layoutIdMap.put("layout/page_activity_action_0", ActionLayoutIds.pageActivityAction);
		}
	}
}
