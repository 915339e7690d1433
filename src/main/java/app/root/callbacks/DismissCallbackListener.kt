package app.root.callbacks

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/** Fires callback on dismiss only if [shouldInvokeOnDismiss] is still true. */
class DismissCallbackListener(
    val shouldInvokeOnDismiss: Ref.BooleanRef,
    val onDismissAction: () -> Unit,
) : DialogInterface.OnDismissListener {
    /**
     * The action runs on every dismissal unless another handler cleared the flag first.
     */
    override fun onDismiss(di: DialogInterface?) {
        if (shouldInvokeOnDismiss.element) onDismissAction.invoke()
    }
}
