/*
 * Context helpers for dialogs, toasts, sharing, photo files and process identity.
 * createConfirmDialog inflates a message layout into an AlertDialog and wires the optional
 * buttons; each button dismisses the dialog and then runs its callback. The dialog is returned
 * unshown. isMainProcess finds the current process name by pid and compares it with the package
 * name.
 */
package app.ui

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import app.menu.ErrorLayoutIds
import app.menu.IdConstants
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Throws(IOException::class)
internal fun Context.createImageFile(): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    // createTempFile adds a random part between prefix and suffix, so two calls in the same second
    // still give distinct files; if getExternalFilesDir returns null, the file goes to the default
    // temp directory.
    return File.createTempFile("JPEG_${timeStamp}_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
}

internal fun Context.createConfirmDialog(
    text: String,
    onPositive: (() -> Unit)?,
    positiveText: String?,
    negativeText: String?,
    onNegative: (() -> Unit)?
): Dialog {
    val inflater = LayoutInflater.from(this)
    val dialogView = inflater.inflate(ErrorLayoutIds.messageDialog, null)
    val dialog = AlertDialog.Builder(this)
        .setView(dialogView)
        .create()

    // A missing view, or one that is not a TextView, leaves the message unset without an error.
    dialogView.findViewById<View>(IdConstants.messageText)?.let { it as? TextView }
        ?.also { it.text = text }
    dialogView.findViewById<Button>(IdConstants.positiveButton)?.let { btn ->
        if (null != positiveText) btn.text = positiveText
        btn.setOnClickListener {
            dialog.dismiss()
            onPositive?.invoke()
        }
        // The positive button is hidden when there is no callback, while the negative button
        // always stays visible.
        btn.isGone = null == onPositive
    }
    dialogView.findViewById<Button>(IdConstants.negativeButton)?.let { btn ->
        if (null != negativeText) btn.text = negativeText
        btn.setOnClickListener {
            dialog.dismiss()
            onNegative?.invoke()
        }
    }
    // Back presses and outside taps do not close the dialog; only the buttons do.
    dialog.setCancelable(false)
    // A transparent window background lets the inflated layout's own background and shape show.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return dialog
}

internal fun Context.getCurrentProcessName(): String? {
    // Returns null when the activity service is unavailable or no running process matches this
    // pid.
    val pid = android.os.Process.myPid()
    (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let { manager ->
        manager.runningAppProcesses.forEach { processInfo ->
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
    }
    return null
}

internal fun Context.isMainProcess(): Boolean {
    // A failed lookup returns null, which never equals the package name, so the result is then
    // false.
    return packageName == getCurrentProcessName()
}

internal fun Context.shareText(text: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    // A null chooser title still shows the system chooser on every share.
    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)
}

internal fun Context.showToastResource(@StringRes textResource: Int, duration: Int) {
    val text = getString(textResource)
    showToast(text, duration)
}

internal fun Context.showToast(text: String, duration: Int) {
    Toast.makeText(this, text, duration).show()
}
