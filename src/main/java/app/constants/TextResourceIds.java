/*
 * Holds title and subtitle text resource ids as int constants.
 */
package app.constants;

/**
 * Resource ids.
 */
public abstract class TextResourceIds {

    public static final int TITLE_TEXT_RES = 2131034154;

    public static final int SUBTITLE_TEXT_RES = 2131034187;
}
