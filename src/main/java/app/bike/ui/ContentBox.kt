/*
 * Draws caller content inside a box with 16.dp rounded corners, filled with the theme surface
 * color.
 */
package app.bike.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme

@Composable
fun contentBox(modifier: Modifier, content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    // Clipping with the same shape cuts off children that would draw past the rounded corners, not
    // just the background.
    Box(modifier.clip(shape).background(DriveTheme.colors.surface, shape)) {
        content()
    }
}
