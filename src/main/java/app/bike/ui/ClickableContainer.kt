/*
 * Draws caller content in a rounded box filled with the theme surface colour that sends taps to
 * onClick. The caller's modifier is applied first, so any size or padding it sets sits outside the
 * clip.
 */
package app.bike.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme

@Composable
fun ClickableContainer(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    // Clip comes before clickable so the press indication is drawn only inside the rounded
    // corners.
    Box(
        modifier = modifier
            .clip(shape)
            .background(DriveTheme.colors.surface, shape)
            .clickable { onClick() }
    ) { content() }
}
