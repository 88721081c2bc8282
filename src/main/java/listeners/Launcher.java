/*
 * Single callback that receives a Context and an Action; implementations define its effect.
 */
package listeners;

import android.content.Context;

import app.action.Action;

public interface Launcher {

    void launch(Context context, Action action);
}
