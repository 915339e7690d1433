/*
 * Dialog button callback that, whatever button action is reported, asks the permission page
 * fragment to request notification permission.
 */
package app.introduction

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.introduction.page.IntroductionPermissionPageFragment
import com.afollestad.materialdialogs.DialogAction

class SimpleDialogCallback(
    private val fragment: IntroductionPermissionPageFragment,
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        with(fragment) {
            requestNotificationPermission()
        }
    }
}
