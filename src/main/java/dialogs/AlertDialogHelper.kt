/*
 * Builds and shows an AlertDialog with the given message and a neutral "OK" button that dismisses
 * it. When confirmation is requested, it also adds "Продолжить", which runs the callback, and
 * "Отмена", which has no listener.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class AlertDialogHelper {
    fun showDialog(context: Context, message: String, withConfirm: Boolean, action: () -> Unit) {
        AlertDialog.Builder(context).also {
            it.setMessage(message)
            if (withConfirm) {
                // The callback runs only from this positive button, never from "OK" or "Отмена".
                it.setPositiveButton("Продолжить") { dialog, which -> confirmClick(action, dialog, which) }
                it.setNegativeButton("Отмена", null)
            }
            it.setNeutralButton("OK") {  dialog, which -> dismissClick(dialog, which) }
        }.create().show()
    }

    private fun confirmClick(action: () -> Unit, dialog: DialogInterface, which: Int) {
        action.invoke()
    }

    private fun dismissClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
