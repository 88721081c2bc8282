package logging

import android.util.Log

/**
 * The app's log. Every message goes to logcat and to each [Tree] planted with [addTree].
 */
object Logger {

    private const val TAG = "Logger"

    /**
     * A further destination for the log, e.g. a crash or analytics reporter.
     */
    abstract class Tree {
        abstract fun log(priority: Int, message: String?, t: Throwable?)
    }

    private val trees = mutableListOf<Tree>()

    fun addTree(tree: Tree) {
        synchronized(trees) { trees.add(tree) }
    }

    private fun print(priority: Int, message: String?, t: Throwable? = null) {
        Log.println(priority, TAG, listOfNotNull(message, t?.let(Log::getStackTraceString)).joinToString("\n"))
        synchronized(trees) { trees.toList() }.forEach { it.log(priority, message, t) }
    }

    fun log(message: String) = print(Log.DEBUG, message)

    fun log(t: Throwable) = print(Log.DEBUG, t.message, t)

    fun d(t: Throwable) = print(Log.DEBUG, t.message, t)

    /** [source] names the caller; its class name leads the message. */
    fun d(source: Any, message: String) = print(Log.DEBUG, "${source.javaClass.simpleName}: $message")

    fun debug(message: String?) = print(Log.DEBUG, message)

    fun debug(t: Throwable) = print(Log.DEBUG, t.message, t)

    fun info(message: String) = print(Log.INFO, message)

    fun warn(t: Throwable) = print(Log.WARN, t.message, t)

    fun warning(t: Throwable) = print(Log.WARN, t.message, t)

    fun logWarning(t: Throwable) = print(Log.WARN, t.message, t)

    fun e(t: Throwable) = print(Log.ERROR, t.message, t)

    fun error(message: String?) = print(Log.ERROR, message)

    fun error(t: Throwable) = print(Log.ERROR, t.message, t)

    fun error(t: Throwable, message: String) = print(Log.ERROR, message, t)

    fun logError(t: Throwable) = print(Log.ERROR, t.message, t)

    fun logException(t: Throwable) = print(Log.ERROR, t.message, t)

    /** A failure worth reporting though the app goes on. */
    fun report(t: Throwable) = print(Log.ERROR, t.message, t)

    /** A coroutine was cancelled: expected, so only noted. */
    fun cancelled(t: Throwable) = print(Log.DEBUG, t.message, t)

    fun logCancel(t: Throwable) = print(Log.DEBUG, t.message, t)

    fun logCancellation(t: Throwable) = print(Log.DEBUG, t.message, t)

    /** A request was refused for want of a valid session. */
    fun unauthorized(t: Throwable) = print(Log.WARN, t.message, t)
}
