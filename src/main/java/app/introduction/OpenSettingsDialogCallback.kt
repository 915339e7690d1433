/*
 * Dialog button callback that passes a settings intent to the permission fragment's
 * settingsLauncher.
 */
package app.introduction

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.introduction.page.IntroductionPermissionPageFragment
import com.afollestad.materialdialogs.DialogAction
import app.util8.IntentFactory

class OpenSettingsDialogCallback(
    private val fragment: IntroductionPermissionPageFragment,
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        with(fragment) {
            // Nothing happens when the fragment has no activity, because the intent is built from
            // it.
            activity?.let { settingsLauncher.a(IntentFactory.createSettingsIntent(it)) }
        }
    }
}
