/*
 * Runs a supplied block from a dialog button callback; the dialog and the button action it
 * receives are not read.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * ダイアログのボタン押下時に渡された処理を実行する。
 */
internal object DialogConfirmHelper {
    inline fun confirmAndRun(
        @Suppress("UNUSED_PARAMETER") dialog: MaterialDialog,
        @Suppress("UNUSED_PARAMETER") action: DialogAction,
        crossinline onConfirm: () -> Unit
    ) {
        onConfirm()
    }
}
