package apptest

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import java.io.File
import menu.nav.NavMenuItem
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as a person runs it under Robolectric: started from the manifest's launcher, every
 * activity it starts is launched in turn and every finished one is destroyed. The main looper is
 * idled in small steps of fake time while the real threads (network, IO) get real time.
 */
class AppRun {

    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The activity on top: the last one started that is not finishing. */
    val current: Activity
        get() = controllers.map { it.get() }.last { !it.isFinishing }

    fun launch(): AppRun {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        start(intent)
        return settle()
    }

    /** Intents the app started that no activity of its own takes (browser, store, mail). */
    val external = mutableListOf<Intent>()

    private fun start(intent: Intent) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name?.takeIf { it.startsWith("ru.") }
            ?: return run { external += intent }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        // CLEAR_TOP to a single-top screen (by the intent or the manifest) goes to the instance already started:
        // the screens above it close and it gets onNewIntent.
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
            app.packageManager.getActivityInfo(ComponentName(app, cls), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        val old = controllers.lastOrNull { it.get().javaClass == cls && !it.get().isFinishing }
        if (old != null && singleTop && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            controllers.dropWhile { it !== old }.drop(1).forEach { it.get().finish() }
            old.newIntent(intent)
            return
        }
        val below = controllers.lastOrNull { !it.get().isFinishing }?.takeIf { it !in stopped }
        below?.pause()
        controllers += Robolectric.buildActivity(cls, intent).setup()
        below?.stop()?.also { stopped += it }
    }

    /** Screens stopped under another one, as on a device; resumed when they are on top again. */
    private val stopped = mutableSetOf<ActivityController<out Activity>>()

    /** Launches what was started and destroys what finished, until nothing changes. */
    private fun sync() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                start(next); continue
            }
            val done = controllers.firstOrNull { it.get().isFinishing && !it.get().isDestroyed } ?: break
            if (stopped.remove(done)) done.destroy() else done.pause().stop().destroy()
            controllers.lastOrNull { !it.get().isFinishing }?.takeIf { stopped.remove(it) }?.restart()?.resume()
        }
    }

    /** Idles [ms] of main-looper time in 50 ms steps, letting real threads run in between. */
    fun idle(ms: Long): AppRun {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(minOf(50, left)))
            sync()
            Thread.sleep(5)
            left -= 50
        }
        return this
    }

    fun settle(): AppRun = idle(300)

    /** Recreates the screen on top, as a device does on a configuration change. */
    fun recreate(): AppRun {
        controllers.last { !it.get().isFinishing }.recreate()
        return settle()
    }

    /** Idles until [done] holds; fails after [timeoutMs] of looper time. */
    fun until(timeoutMs: Long = 20000, what: String = "condition", done: AppRun.() -> Boolean): AppRun {
        var waited = 0L
        while (!done()) {
            check(waited < timeoutMs) { "timed out waiting for $what; screen: ${current.javaClass.simpleName}\n${dump()}" }
            idle(50); waited += 50
        }
        return this
    }

    fun <A : Activity> untilOn(cls: Class<A>, timeoutMs: Long = 20000): A {
        until(timeoutMs, cls.simpleName) { cls.isInstance(current) }
        return cls.cast(current)!!
    }

    fun id(name: String): Int = app.resources.getIdentifier(name, "id", app.packageName)
        .also { require(it != 0) { "no id $name" } }

    /** Every shown view with that id (optionally whose text contains [text]) in the current screen. */
    fun views(idName: String, text: String? = null): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (v.id == id(idName) && v.isShown &&
                (text == null || (v as? TextView)?.text?.toString()?.contains(text) == true)
            ) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(current.window.decorView)
        return found
    }

    fun view(idName: String, text: String? = null): View =
        views(idName, text).firstOrNull() ?: error("no shown view $idName${text?.let { " with $it" } ?: ""}\n${dump()}")

    /** Clicks the view, or its nearest clickable ancestor (a list row). */
    fun tap(idName: String, text: String? = null): AppRun = click(view(idName, text)) { "nothing clickable at $idName" }

    /** Clicks [view] or its nearest clickable ancestor; fails with [missing] where there is none. */
    private fun click(view: View?, missing: () -> String): AppRun {
        var v = view
        while (v != null && !v.isClickable) v = v.parent as? View
        checkNotNull(v, missing).performClick()
        return settle()
    }

    /** Clicks the shown text (a row or toggle without an id of its own), on the screen or in [root] (a sheet's window). */
    fun tapText(text: String, root: View = current.window.decorView): AppRun = click(findText(text, root)) { "no \"$text\"" }

    fun findText(text: String, root: View = current.window.decorView): View? = find(TextView::class.java, root) { it.text.toString() == text && it.isShown }

    /** The first view of that class (and [ok]) under [v], by default in the current screen. */
    fun <T : View> find(cls: Class<T>, v: View = current.window.decorView, ok: (T) -> Boolean = { true }): T? =
        if (cls.isInstance(v) && ok(cls.cast(v))) cls.cast(v)
        else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find(cls, (v as ViewGroup).getChildAt(it), ok) }

    /** Picks the drawer row with that title the way a person does: open, tap the row, the drawer closes. */
    fun drawer(title: String): AppRun {
        val drawer = current.findViewById<DrawerLayout>(id("drawer_layout"))
        drawer.openDrawer(GravityCompat.START, false)
        settle()
        val list = current.findViewById<ListView>(id("nav_list_view"))
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as NavMenuItem).title == title }
        list.performItemClick(null, row, 0)
        // Robolectric draws no frames, so the drawer's slide never ends by itself: it is closed at once.
        drawer.closeDrawer(GravityCompat.START, false)
        return idle(1000)
    }

    fun type(idName: String, text: String): AppRun {
        (view(idName) as EditText).setText(text)
        return settle()
    }

    fun back(): AppRun {
        current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        return settle()
    }

    /** Draws the current screen into a bitmap, as a device's frame does (a scroll advances on each draw). */
    private fun render(): Bitmap {
        val root = current.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }

    /** Lets [ms] pass with a frame drawn every 50 ms: Robolectric draws none, so a smooth scroll stands still without it. */
    fun frames(ms: Long): AppRun {
        repeat((ms / 50).toInt()) { render(); idle(50) }
        return this
    }

    /** Draws the current screen into a PNG (needs Robolectric's native graphics for real pixels). */
    fun shot(file: File): AppRun {
        val bitmap = render()
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return this
    }

    /** The current screen's view tree: class, id, text and bounds of every shown view. */
    fun dump(): String = buildString {
        appendLine("${current.javaClass.name}")
        fun walk(v: View, depth: Int) {
            if (!v.isShown) return
            val idName = if (v.id != View.NO_ID) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            appendLine("  ".repeat(depth + 1) + v.javaClass.simpleName +
                (idName?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "") +
                " [${at[0]},${at[1]} ${v.width}x${v.height}]")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        walk(current.window.decorView, 0)
    }
}
