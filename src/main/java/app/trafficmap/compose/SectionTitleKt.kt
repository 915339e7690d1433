/*
 * Shows one section heading in the theme's section header style, recolored with the secondary text
 * color and left-aligned in a full-width row.
 */
package app.trafficmap.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme

@Composable
internal fun SectionTitle(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(
        start = DriveTheme.spacings.content.horizontal,
        top = 14.dp,
        bottom = 14.dp
    ),
    title: String
) {
    Row(
        modifier = modifier
            .padding(contentPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            style = DriveTheme.typographies.sectionHeader.copy(color = DriveTheme.colors.textSecondary)
        )
    }
}
