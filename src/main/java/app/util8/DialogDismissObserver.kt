/*
 * Lifecycle observer that closes its MaterialDialog, if still showing, when the owner is
 * destroyed; bindToLifecycle registers it.
 */
package app.util8

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog

class DialogDismissObserver(private val dialog: MaterialDialog) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
