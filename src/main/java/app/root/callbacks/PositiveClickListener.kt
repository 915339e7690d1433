package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import d9.a_2

internal class PositiveClickListener(private val onConfirm: RootLaunchTask) : MaterialDialog.g_2 {

    override fun c(dialog: MaterialDialog, which: a_2) {
        // Both dialog and which are ignored, so every call runs onConfirm.
        onConfirm()
    }
}
