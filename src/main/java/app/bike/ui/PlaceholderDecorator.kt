/*
 * Wraps a text field's inner content: it draws the placeholder in secondary color when the text is
 * empty, then always draws the content. The text is fixed at construction, so a new decorator is
 * needed whenever the value changes.
 */
package app.bike.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.drive.theme.DriveTheme

class PlaceholderDecorator(
    val text: String,
    val placeholder: String
) {

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        // The placeholder is shown only while the field is empty
        if (text.length == 0) {
            Text(
                text = placeholder,
                color = DriveTheme.colors.textSecondary,
                style = DriveTheme.typography.body
            )
        }
        // The content comes after the placeholder in every case, so the field itself is always
        // composed.
        content()
    }
}
