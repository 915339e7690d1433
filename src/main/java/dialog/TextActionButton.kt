package dialog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.drive.theme.DriveTheme

/**
 * A dialog's secondary action: [text] as a borderless button in the theme's text-button colour.
 */
@Composable
fun TextActionButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text, color = DriveTheme.colors.textButtonContent)
    }
}
