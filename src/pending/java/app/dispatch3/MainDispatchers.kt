/*
 * Builds the main-thread dispatcher on an asynchronous Handler for the main Looper, using
 * reflection to reach async Handler creation on each Android version.
 */
package app.dispatch3

import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

@Volatile
private var choreographer: Choreographer? = null

/**
 * Holds a singleton instance of the main dispatcher, or null if it could not be created.
 */
@JvmField
val dispatcher: HandlerDispatcherBase? = runCatching {
    // runCatching swallows any exception thrown during creation, including reflection failures,
    // which leaves dispatcher null.
    HandlerDispatcher(
        createHandler(Looper.getMainLooper(), async = true)
    )
}.getOrNull()

@Suppress("DEPRECATION")
@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun createHandler(looper: Looper, async: Boolean): android.os.Handler {
    if (!async) {
        return android.os.Handler(looper)
    }

    // From Android P onward the static createAsync factory is found by reflection; older releases
    // try the three-argument constructor, with true as its boolean argument.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        val method = android.os.Handler::class.java.getDeclaredMethod("createAsync", android.os.Looper::class.java)
        // invoke gets null as its receiver because createAsync is static.
        return method.invoke(null, looper) as android.os.Handler
    } else {
        try {
            val constructor = android.os.Handler::class.java.getDeclaredConstructor(
                android.os.Looper::class.java,
                android.os.Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async handler.
            return android.os.Handler(looper)
        }
    }
}
