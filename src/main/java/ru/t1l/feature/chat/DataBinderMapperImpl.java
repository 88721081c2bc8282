/*
 * Maps nine chat layout ids, and the tags on their root views, to binding objects, and maps tags
 * and binding ids back to layout ids and names. getDataBinder first turns a layout id into a local
 * number from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the
 * one tag string expected for that number and builds the matching binding class. getLayoutId goes
 * the other way, from tag to layout id, through ChatLayoutIds, and convertBrIdToString reads
 * ChatBrIds. All tables are static, filled when their classes load, and only read by the shown
 * methods.
 */
package ru.t1l.feature.chat;

import ids.ChatLayoutConstants;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ButtonsBindingImpl;
import binding.CardItemBindingImpl;
import binding.EmptyTextBindingImpl;
import binding.ItemSwipeBindingImpl;
import binding.ListItemBindingImpl;
import binding.ListScreenBindingImpl;
import binding.SelectableItemBindingImpl;
import binding.SwipeItemBindingImpl;
import binding.TextItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here. Each number must be unique and have a matching case in
   * getDataBinder.
   */
  private static final int LAYOUT_CHATBUTTONLAYOUT = 1;

  private static final int LAYOUT_CHATCLIENTMESSAGELAYOUT = 2;

  private static final int LAYOUT_CHATINFOLAYOUT = 3;

  private static final int LAYOUT_CHATKEYBOARDLAYOUT = 4;

  private static final int LAYOUT_CHATKEYBOARDREQUEST = 5;

  private static final int LAYOUT_CHATLAYOUT = 6;

  private static final int LAYOUT_CHATOPERATORMESSAGELAYOUT = 7;

  private static final int LAYOUT_CHATVISITORIMAGELAYOUT = 8;

  private static final int LAYOUT_PICKIMAGELAYOUT = 9;

  /**
   * Keys are the ChatLayoutConstants layout ids and values the local numbers above. If two
   * constants were equal, put would overwrite the first and that layout could never be bound.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatLayoutConstants.CHAT_BUTTON_LAYOUT, LAYOUT_CHATBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatLayoutConstants.CHAT_CLIENT_MESSAGE_LAYOUT, LAYOUT_CHATCLIENTMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatLayoutConstants.CHAT_INFO_LAYOUT, LAYOUT_CHATINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatLayoutConstants.CHAT_KEYBOARD_LAYOUT, LAYOUT_CHATKEYBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatLayoutConstants.CHAT_KEYBOARD_REQUEST, LAYOUT_CHATKEYBOARDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatLayoutConstants.CHAT_LAYOUT, LAYOUT_CHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatLayoutConstants.CHAT_OPERATOR_MESSAGE_LAYOUT, LAYOUT_CHATOPERATORMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatLayoutConstants.CHAT_VISITOR_IMAGE_LAYOUT, LAYOUT_CHATVISITORIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatLayoutConstants.PICK_IMAGE_LAYOUT, LAYOUT_PICKIMAGELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 and goes straight to return null without reading the view. For
    // example, CHAT_INFO_LAYOUT yields 3, and a view tagged "layout/chat_info_layout_0" then gets
    // a TextItemBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check runs before the switch, so a known layout whose view has no tag fails with
      // RuntimeException instead of the per-layout message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHATBUTTONLAYOUT: {
          // equals is called on the literal, so a tag of any type can be compared. A tag such as
          // "layout/chat_button_layout_1" does not match and reaches the exception below.
          if ("layout/chat_button_layout_0".equals(tag)) {
            return new SelectableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATCLIENTMESSAGELAYOUT: {
          if ("layout/chat_client_message_layout_0".equals(tag)) {
            return new ItemSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_client_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINFOLAYOUT: {
          if ("layout/chat_info_layout_0".equals(tag)) {
            return new TextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATKEYBOARDLAYOUT: {
          if ("layout/chat_keyboard_layout_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_keyboard_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATKEYBOARDREQUEST: {
          if ("layout/chat_keyboard_request_0".equals(tag)) {
            return new EmptyTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_keyboard_request is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLAYOUT: {
          if ("layout/chat_layout_0".equals(tag)) {
            return new ListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATOPERATORMESSAGELAYOUT: {
          if ("layout/chat_operator_message_layout_0".equals(tag)) {
            return new SwipeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_operator_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATVISITORIMAGELAYOUT: {
          if ("layout/chat_visitor_image_layout_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_visitor_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKIMAGELAYOUT: {
          if ("layout/pick_image_layout_0".equals(tag)) {
            return new ButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pick_image_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, since every case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value that means "not handled" in the lookup. A
    // tag found here yields a layout id that getDataBinder maps back to the case expecting that
    // same tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ChatLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0–7, so callers get null, not an exception.
    String localizedName = ChatBrIds.brIdNames.get(localId);
    return localizedName;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding three new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.t1l.common.DataBinderMapperImpl());
    result.add(new ru.t1l.core.DataBinderMapperImpl());
    return result;
  }

  private abstract static class ChatBrIds {
    static final SparseArray<String> brIdNames = new SparseArray<String>(8);
    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "checkedListener");
      brIdNames.put(2, "item");
      brIdNames.put(3, "model");
      brIdNames.put(4, "text");
      brIdNames.put(5, "title");
      brIdNames.put(6, "titles");
      brIdNames.put(7, "viewModel");
    }
  }

  private abstract static class ChatLayoutIds {
    /**
     * Keys must be the exact tag strings tested in getDataBinder, and values the same constants
     * used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag added here without a matching lookup entry
     * and case gives a layout id that getDataBinder answers with null.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(9);
    static {
      layoutIdsByTag.put("layout/chat_button_layout_0", ChatLayoutConstants.CHAT_BUTTON_LAYOUT);
      layoutIdsByTag.put("layout/chat_client_message_layout_0", ChatLayoutConstants.CHAT_CLIENT_MESSAGE_LAYOUT);
      layoutIdsByTag.put("layout/chat_info_layout_0", ChatLayoutConstants.CHAT_INFO_LAYOUT);
      layoutIdsByTag.put("layout/chat_keyboard_layout_0", ChatLayoutConstants.CHAT_KEYBOARD_LAYOUT);
      layoutIdsByTag.put("layout/chat_keyboard_request_0", ChatLayoutConstants.CHAT_KEYBOARD_REQUEST);
      layoutIdsByTag.put("layout/chat_layout_0", ChatLayoutConstants.CHAT_LAYOUT);
      layoutIdsByTag.put("layout/chat_operator_message_layout_0", ChatLayoutConstants.CHAT_OPERATOR_MESSAGE_LAYOUT);
      layoutIdsByTag.put("layout/chat_visitor_image_layout_0", ChatLayoutConstants.CHAT_VISITOR_IMAGE_LAYOUT);
      layoutIdsByTag.put("layout/pick_image_layout_0", ChatLayoutConstants.PICK_IMAGE_LAYOUT);
    }
  }
}
