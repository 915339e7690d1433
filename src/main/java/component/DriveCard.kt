package component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme

/**
 * A card of the app's theme: [content] on the surface colour with rounded corners. The caller's
 * [modifier] (size, clicks) applies to the whole card.
 */
@Composable
fun DriveCard(modifier: Modifier, content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Box(
        modifier = modifier
            .clip(shape)
            .background(DriveTheme.colors.surface, shape)
    ) { content() }
}
