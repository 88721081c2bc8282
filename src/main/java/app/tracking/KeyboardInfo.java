package app.tracking;

/**
 * Whether the soft keyboard is shown, its height and the screen size it was measured against.
 */
public class KeyboardInfo {
    private final boolean visible;
    private final int keyboardHeight;
    private final int screenHeight;
    private final int screenWidth;

    private KeyboardInfo(boolean visible, int keyboardHeight, int screenHeight, int screenWidth) {
        this.visible = visible;
        this.keyboardHeight = keyboardHeight;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
    }

    public static KeyboardInfo visible(int keyboardHeight, int screenHeight, int screenWidth) {
        return new KeyboardInfo(true, keyboardHeight, screenHeight, screenWidth);
    }

    public static KeyboardInfo hidden() {
        return new KeyboardInfo(false, 0, 0, 0);
    }

    public boolean isVisible() {
        return visible;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }
}
