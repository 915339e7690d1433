/*
 * Packs two unrelated sets of callbacks into one function object whose kind, fixed by the
 * constructor used, decides what invoke does with its receiver. The first constructor stores a
 * UiState with item-click and close callbacks, and invoke hands them, with the receiver cast to
 * LazyListScope, to addTouringRoadItems and returns its result. The second constructor reuses the
 * same three fields for save, delete and restart callbacks, and invoke then fills a
 * MaterialDialog.Builder with the travel-log pause title, message and three buttons, returning
 * Unit.
 */
package com.sysazo.local.bike.presentation.touringroad.top.compose

import app.root.callbacks.CancelDialogAction
import app.root.callbacks.ConfirmDialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.presentation.lanrazo.editspot.LanraZoEditDialogListener
import com.sysazo.local.bike.presentation.touringroad.top.TouringRoadTopViewModel
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Shared function object: kind 0 fills the touring road list,
 * any other kind sets up the travel log pause dialog.
 */
internal class TouringRoadTopActionFunction : (Any?) -> Any? {
    /**
     * Set only by the constructors, 0 for the list case and 1 for the dialog case; invoke treats
     * every nonzero value as the dialog case.
     */
    val kind: Int
    /**
     * Holds the UiState when kind is 0 but the delete callback when kind is 1, so its type depends
     * on kind.
     */
    val data: Any?
    val onAction: Function<*>
    /**
     * The close callback for kind 0; for kind 1 it carries onSave, which the positive button runs.
     */
    val onClose: () -> Unit

    constructor(
        data: TouringRoadTopViewModel.UiState,
        onAction: (TouringRoadItem) -> Unit,
        onClose: () -> Unit,
    ) {
        kind = 0
        this.data = data
        this.onAction = onAction
        this.onClose = onClose
    }

    constructor(
        onSave: () -> Unit,
        onDelete: () -> Unit,
        onRestart: () -> Unit,
    ) {
        kind = 1
        this.onClose = onSave
        this.data = onDelete
        this.onAction = onRestart
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        val kind = this.kind
        val onAction = this.onAction
        val data = this.data
        val onClose = this.onClose
        when (kind) {
            // receiver must be an LazyListScope here and a MaterialDialog.Builder otherwise. A mismatched
            // type throws ClassCastException.
            0 -> return addTouringRoadItems(
                data as TouringRoadTopViewModel.UiState,
                onAction as (TouringRoadItem) -> Unit,
                onClose,
                receiver as LazyListScope,
            )
            else -> {
                // These casts undo the second constructor's field reuse: data back to onDelete and
                // onAction back to onRestart.
                val onDelete = data as () -> Unit
                val onRestart = onAction as () -> Unit
                val builder = receiver as MaterialDialog.Builder
                builder.title(R.string.travel_log_dialog_pause_title)
                builder.content(R.string.travel_log_dialog_send_message)
                builder.positiveText(R.string.save)
                // Save is wired to the positive button, delete to the negative and restart to the
                // neutral, matching the button texts set beside them.
                builder.onPositive(ConfirmDialogAction(onClose))
                builder.negativeText(R.string.travel_log_dialog_delete_button)
                builder.onNegative(LanraZoEditDialogListener(onDelete, 1))
                builder.neutralText(R.string.travel_log_dialog_restart_button)
                builder.onNeutral(CancelDialogAction(onRestart))
                return Unit
            }
        }
    }
}
