/*
 * Builds a MaterialDialog from an already configured builder and hands it to showDialog for
 * display.
 */
package app.root.callbacks

import app.util8.showDialog
import com.afollestad.materialdialogs.MaterialDialog

object DialogShower {
    @JvmStatic
    fun show(
        message: String,
        builder: MaterialDialog.Builder
    ) {
        val dialog = MaterialDialog(builder)
        showDialog(dialog)
    }
}
