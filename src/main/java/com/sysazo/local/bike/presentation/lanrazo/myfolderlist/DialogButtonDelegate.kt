/*
 * Adapts a MaterialDialog button press to the stored action. caseIndex, fixed when the callback is
 * built, decides how the action is used.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import callbacks.UnsentDialogHost
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.activity.root.RootActivity

// Case 0 confirms the route deletion; any other case runs the given action.
class DialogButtonDelegate(
    val caseIndex: Int,
    val action: () -> Unit,
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        when (caseIndex) {
            // Hands the action, the dialog and the pressed button to the fragment rather than
            // running the action here.
            0 -> MyFolderListFragment.onDeleteRouteConfirmed(action, dialog, which)
            else -> {
                // In this case the action must also implement UnsentDialogHost, or the cast
                // throws.
                val listener = action as UnsentDialogHost
                RootActivity.Companion
                listener.invoke()
            }
        }
    }
}
