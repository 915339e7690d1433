/*
 * Shows a one-button dialog through CustomDialog, with the title in the header, the text in the
 * body and a confirm button in the footer. It falls back to "OK" and to non-platform-default width
 * when those arguments are null.
 */
package app.textinput

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties

@Composable
fun showAlertDialog(
    title: String,
    text: String,
    confirmText: String?,
    isConfirmEnabled: Boolean,
    onConfirm: (() -> Unit)?,
    dialogProperties: DialogProperties?,
) {
    val visibleState = remember { mutableStateOf(true) }
    // Nothing here sets the flag back to true, so once hidden the dialog stays gone.
    if (!visibleState.value) return

    // Hides the dialog before handing the click on to the caller.
    val onDismiss = remember<() -> Unit>(onConfirm) {
        {
            visibleState.value = false
            onConfirm?.invoke()
        }
    }

    // A dismiss request runs the same handler as the button, so it also calls onConfirm.
    CustomDialog(
        onDismissRequest = onDismiss,
        headerContent = { Text(text = title) },
        bodyContent = { Text(text = text) },
        footerContent = {
            TextButton(onClick = onDismiss) { Text(text = confirmText ?: "OK") }
        },
        dialogProperties = dialogProperties ?: DialogProperties(usePlatformDefaultWidth = false),
    )
}
