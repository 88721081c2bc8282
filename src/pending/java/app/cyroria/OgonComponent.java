package app.cyroria;

public interface OgonComponent extends n9.b_2 {
    /**
     * Adds no members beyond those it extends.
     */
    public interface OgonComponentBuilder extends n9.b_2.a_2 {

    }
}
