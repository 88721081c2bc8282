/*
 * Told when a chat message changes, with two messages, or is removed.
 */
package app.mellelor;

public interface ItemListener {

    void onChangeItem(ChatMessage textMessage, ChatMessage chatMessage);
    
    void onRemoveItem(ChatMessage item);
}
