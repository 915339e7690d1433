/*
 * On the dialog button, starts an activity for the intent from appSettingsIntent with request code
 * 200, so any result comes back to the activity under that code. It then calls onDismiss.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.activity.root.RootActivity

class StartActivityDialogCallback(
    private val activity: RootActivity,
    private val onDismiss: () -> Unit
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        activity.startActivityForResult(activity.appSettingsIntent(), 200)
        onDismiss.invoke()
    }
}
