package com.sysazo.local.bike.presentation.routearrange

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.afollestad.materialdialogs.DialogAction

/**
 * Holds either the fragment (for the dialog button callback) or a function
 * (for the task completion callback, receiving the result or null on failure).
 */
class FragmentCallbackListener(private val target: Any) : OnCompleteListener<String>,
        MaterialDialog.SingleButtonCallback {
    /**
     * The target must be a RouteArrangeFragment here, or the cast throws.
     */
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        RouteArrangeFragment.navigateBackOnErrorDialogConfirm(
                target as RouteArrangeFragment,
                dialog,
                action
        )
    }

    /**
     * The target must be a function taking a nullable String. A failed task passes null instead of
     * the exception.
     */
    override fun onComplete(task: Task<String>) {
        (target as (String?) -> Unit)(if (task.isSuccessful) task.result else null)
    }
}
