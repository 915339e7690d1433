/*
 * Snackbar helpers on a nullable view that show a message and, optionally, an action.
 */
package app.util8

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun View?.snack(message: String, length: Int = Snackbar.LENGTH_SHORT) {
    // A null view shows nothing.
    val rootView = this ?: return
    Snackbar.make(rootView, message, length).show()
}

fun View?.snack(
    message: String,
    length: Int = Snackbar.LENGTH_SHORT,
    @StringRes action: Int? = null,
    listener: View.OnClickListener? = null
) {
    val rootView = this ?: return
    Snackbar.make(rootView, message, length).apply {
        // The action button is added only when both the label and the listener are given; with
        // either one missing, the message shows alone.
        if (action != null && listener != null) setAction(action, listener)
    }.show()
}

fun View?.snack(
    @StringRes message: Int,
    length: Int = Snackbar.LENGTH_SHORT,
    @StringRes action: Int? = null,
    listener: View.OnClickListener? = null
) {
    val rootView = this ?: return
    // The message resource is resolved through the view's resources before the snackbar is built.
    Snackbar.make(rootView, rootView.resources.getText(message), length).apply {
        if (action != null && listener != null) setAction(action, listener)
    }.show()
}
