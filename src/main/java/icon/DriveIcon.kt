package icon

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.drive.theme.DriveTheme

/** An icon of the app's theme: [imageVector] tinted with the primary content colour. */
@Composable
fun DriveIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier) {
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = DriveTheme.colors.contentPrimary,
    )
}
