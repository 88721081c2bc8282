package ru.talrolor;

import android.content.Context;

import mb.l_2;

/**
 * An attach step taking a Context plus two creation hooks, each receiving an l_2 action.
 */
public interface StartupCallbacks {
    void onAttachContext(Context context);
    void onCreateFirst(l_2 action);
    void onCreateSecond(l_2 action);
}
