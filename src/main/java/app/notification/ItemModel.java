package app.notification;

import app.push2.Importance;

/**
 * Getters and setters for an item's text fields, Importance status, count and flags.
 */
public interface ItemModel {
    String getName();
    String getCode();
    String getUrl();
    String getHint();
    void setStatus(Importance status);
    void setDescription(String text);
    void setTitle(String text);
    String getSubtitle();
    Importance getStatus();
    boolean isVisible();
    String getDescription();
    int getQuantity();
    void setCount(int count);
    String getLabel();
    boolean isEnabled();
    String getTitle();
    String getPrice();
}
