/*
 * Approximates the install date by the last-modified time of the installed APK file.
 */
package app.install

import android.content.Context
import java.io.File
import java.util.Date

fun Context.getAppInstallDate(): Date {
    val packageManager = this.packageManager
    val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
    val file = File(applicationInfo.sourceDir)
    // File.lastModified returns 0 when unreadable, giving the epoch.
    return Date(file.lastModified())
}
