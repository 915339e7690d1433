/*
 * Button callback for a log request. It shows a snackbar with the thanks message, dismisses the
 * dialog, then runs the given action.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity

class LogRequestThanksDialogListener(
    val activity: RootActivity,
    val onThanksAction: () -> Unit,
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, @Suppress("UNUSED_PARAMETER") which: DialogAction) {
        val msg = activity.getString(R.string.launch_message_pos_log_request_thanks)
        activity.showSnackbar(-1, msg)
        dialog.dismiss()
        // The action runs last, after the dialog has been dismissed.
        onThanksAction.invoke()
    }
}
