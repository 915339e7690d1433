/*
 * Draws a dialog's buttons in one full-width row, end-aligned with the theme's item spacing
 * between them and measured through a remembered PaddedLayoutMeasurePolicy.
 */
package app.bike.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme

/**
 * spacingSmall also sets the horizontal shift applied in OffsetLayoutLambda.
 */
val spacingSmall = 12.dp
val spacingMedium = 14.dp
val spacingLarge = 16.dp

@Composable
fun DialogButtonBar(positiveText: String, onClickPositive: () -> Unit, modifier: Modifier, cancelString: String? = null, cancelCallback: () -> Unit = {}){
    Row(
        modifier = modifier.fillMaxWidth().layout(remember { PaddedLayoutMeasurePolicy() }),
        horizontalArrangement = Arrangement.spacedBy(
            DriveTheme.spacings.horizontal.itemSpacing,
            Alignment.End
        ),
        verticalAlignment = Alignment.Top,
    ) {
        // The cancel button is drawn first, so it sits to the left of the positive one; a null
        // cancelString leaves it out, and cancelCallback then goes unused.
        cancelString?.let { drawTextButton(it, cancelCallback, Modifier) }
        drawTextButton(positiveText, onClickPositive, Modifier)
    }
}
