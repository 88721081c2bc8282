package ru.talrolor;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An attach step taking a Context plus two creation hooks, each receiving a Function1 action.
 */
public interface StartupCallbacks {
    void onAttachContext(Context context);
    void onCreateFirst(Function1<String, Unit> action);
    void onCreateSecond(Function1<Object, Unit> action);
}
