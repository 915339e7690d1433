package app.util8

import android.app.Dialog
import android.view.WindowManager

/**
 * Shows the dialog; when its window can no longer be attached (the host activity is gone), the
 * dialog is left unshown instead of crashing.
 */
fun Dialog.showSafely() {
    try {
        show()
    } catch (e: WindowManager.BadTokenException) {
        // The token of the host window is no longer valid.
    }
}
