package app.navigation4;

/**
 * Adds no members of its own and only gives n9.b_2 a distinct type.
 */
public interface VersionPlugin extends n9.b_2 {
    public interface VersionPluginOption extends n9.b_2.a_2 {
    }
}
