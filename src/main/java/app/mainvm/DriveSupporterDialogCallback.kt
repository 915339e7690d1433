package app.mainvm

import app.external.ExternalApp
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.activity.MainTaskRootActivity

/** Opens the drive supporter app and closes the activity. */
class DriveSupporterDialogCallback(
    private val activity: MainTaskRootActivity,
) : MaterialDialog.SingleButtonCallback {
    /**
     * Ignores which button fired; any click launches the app and finishes.
     */
    override fun onClick(
        dialog: MaterialDialog,
        which: DialogAction,
    ) {
        val intent = ExternalApp.DRIVE_SUPPORTER.createIntent()
        activity.startActivity(intent)
        // Finished right after starting, even if the launch fails.
        activity.finish()
    }
}
