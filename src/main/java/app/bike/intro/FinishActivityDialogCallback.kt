/*
 * Dialog button callback that finishes the introduction activity whichever button was pressed.
 */
package app.bike.intro

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.introduction.FirstIntroductionActivity

class FinishActivityDialogCallback(private val activity: FirstIntroductionActivity) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // The dialog is not dismissed here.
        activity.finish()
    }
}
