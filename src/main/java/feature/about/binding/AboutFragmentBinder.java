/*
 * Writes the given string straight into AboutFragment's appVersion field, whatever
 * setDescription's name suggests.
 */
package feature.about.binding;

import ru.t1l.feature.about.ui.AboutFragment;

public abstract class AboutFragmentBinder {
    public static void setDescription(AboutFragment fragment, String description) {
        fragment.appVersion = description;
    }
}
