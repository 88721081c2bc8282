package ids;

import ru.ollis.R;

/**
 * Layout ids of the chat module; the row names are the chat adapter's view types.
 */
public final class ChatLayoutConstants {
    public static final int CHAT_BUTTON_LAYOUT = R.layout.chat_button_layout;
    public static final int CHAT_CLIENT_MESSAGE_LAYOUT = R.layout.chat_client_message_layout;
    public static final int CHAT_INFO_LAYOUT = R.layout.chat_info_layout;
    public static final int CHAT_KEYBOARD_LAYOUT = R.layout.chat_keyboard_layout;
    public static final int CHAT_KEYBOARD_REQUEST = R.layout.chat_keyboard_request;
    public static final int CHAT_LAYOUT = R.layout.chat_layout;
    public static final int CHAT_OPERATOR_MESSAGE_LAYOUT = R.layout.chat_operator_message_layout;
    public static final int CHAT_VISITOR_IMAGE_LAYOUT = R.layout.chat_visitor_image_layout;
    public static final int HEADER = R.layout.chat_info_layout;
    public static final int NOTIFICATION = R.layout.chat_visitor_image_layout;
    public static final int PICK_IMAGE_LAYOUT = R.layout.pick_image_layout;
    public static final int PLAIN_MESSAGE = R.layout.chat_button_layout;
    public static final int STATUS = R.layout.chat_keyboard_request;
    public static final int SWIPE_FILE = R.layout.chat_operator_message_layout;
    public static final int SWIPE_MESSAGE = R.layout.chat_client_message_layout;
    public static final int TYPING = R.layout.chat_keyboard_layout;

    private ChatLayoutConstants() {
    }
}
