/*
 * When a dialog button is pressed, passes the BooleanRef's current value to onResult, so the
 * result is whatever last wrote the ref, such as a BooleanRefCheckedListener.
 */
package app.root.callbacks

import app.di2.RequestHeaderFactory
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Ref

class CheckedDialogCallback(
    private val onResult: RequestHeaderFactory,
    private val checkedRef: Ref.BooleanRef
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        onResult.invoke(checkedRef.element)
    }
}
