package app.navigation4;

/**
 * Adds no members of its own and only gives n9.b_2 a distinct type.
 */
public interface VersionBinding extends n9.b_2 {
    public interface VersionBindingOption extends n9.b_2.a_2 {
    }
}
