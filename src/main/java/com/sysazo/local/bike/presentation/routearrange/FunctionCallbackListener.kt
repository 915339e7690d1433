package com.sysazo.local.bike.presentation.routearrange

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.afollestad.materialdialogs.DialogAction

/**
 * Wraps a function used either as a dialog button callback (no arguments)
 * or as a task completion callback (receives the result, or null on failure).
 */
class FunctionCallbackListener(private val callback: Function<Unit>) :
        OnCompleteListener<String>, MaterialDialog.SingleButtonCallback {
    /**
     * The callback must be a function with no arguments here, or the cast throws.
     */
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        RouteArrangeFragment.invokeOnDialogConfirm(
                callback as () -> Unit,
                dialog,
                action
        )
    }

    /**
     * The callback must take one nullable String. A failed task passes null, never its exception.
     */
    override fun onComplete(task: Task<String>) {
        (callback as (String?) -> Unit)(if (task.isSuccessful) task.result else null)
    }

}
