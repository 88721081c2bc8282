package dependencies;

import n9.b_2;

/**
 * Adds no members; everything comes from b_2.
 */
public interface SettingsModule extends b_2 {

    public interface SettingsSubModule extends b_2.a_2 {


    }
}
