/*
 * Button callback for the location permission dialog: it shows a snackbar with the enable-location
 * message, dismisses the dialog and then runs onAccepted, whichever button action fired it.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity

class LocationPermissionDialogListener(
    private val activity: RootActivity,
    private val onAccepted: () -> Unit
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
        val text = activity.getString(R.string.launch_message_location_information_request_enable)
        activity.showSnackbar(-1, text)
        dialog.dismiss()
        onAccepted()
    }
}
