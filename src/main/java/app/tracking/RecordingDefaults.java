package app.tracking;

/**
 * Defaults of the recording settings: the frame rate a session is captured at unless the server
 * sets one.
 */
public abstract class RecordingDefaults {
    public static final int defaultValue = 3;
}
