package app.mainvm

import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.activity.MainTaskRootActivity

/** The update dialog's action: opens this app's store page, to update it, and closes the activity. */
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
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
        activity.startActivity(intent)
        // Finished right after starting, even if the launch fails.
        activity.finish()
    }
}
