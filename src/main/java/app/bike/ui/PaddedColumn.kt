/*
 * Draws the theme's container background in a 16 dp rounded shape behind the content, placed at
 * the top start; it adds no padding of its own and stacks children in a Box.
 */
package app.bike.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bike.ui.DriveColorsProvider.getDriveColors

@Composable
internal fun PaddedColumn(modifier: Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .background(
                color = getDriveColors().containerBackground,
                shape = RoundedCornerShape(16.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
