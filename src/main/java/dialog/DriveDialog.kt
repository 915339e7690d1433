/*
 * Lays out a padded column inside a dialog window: content, a fixed gap, then buttons, all aligned
 * by horizontalAlignment.
 */
package dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.drive.theme.DriveTheme

/**
 * The app's dialog frame: [content] above [buttons] on a rounded card in [containerColor].
 * Back always calls [onDismissRequest]; a tap outside does so only when [dismissOnClickOutside].
 */
@Composable
fun DriveDialog(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
    buttons: @Composable () -> Unit,
    containerColor: Color = DriveTheme.colors.dialogBackground,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    dismissOnClickOutside: Boolean = true,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
    ) {
        // Surface clips to the 16dp shape and paints containerColor, so content drawn past the
        // corners is cut off.
        Surface(shape = RoundedCornerShape(16.dp), color = containerColor) {
            // The 24dp padding applies on every side. Top 24, the 24dp spacer and bottom 24 add
            // 72dp of height around content and buttons.
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = horizontalAlignment,
            ) {
                // content and buttons emit straight into this Column, so several composables from
                // either stack vertically with the same alignment.
                content()
                Spacer(modifier = Modifier.height(24.dp))
                buttons()
            }
        }
    }
}
