package app.navigation4;

/**
 * Adds no members of its own and only gives n9.b_2 a distinct type.
 */
public interface VersionSetting extends n9.b_2 {
    public interface VersionSettingOption extends n9.b_2.a_2 {
    }
}
