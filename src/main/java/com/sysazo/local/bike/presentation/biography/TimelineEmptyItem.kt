/*
 * Draws the placeholder row for a lazy timeline list with no entries: a full-width box holding a
 * centred, bold, localized "empty" message. The LazyItemScope receiver means it can only be called
 * inside a lazy list item.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import app.bike.ui.DriveTypographyProvider

@Composable
internal fun LazyItemScope.TimelineEmptyItem() {
    // The fixed 120dp height keeps the placeholder row the same size no matter how long the
    // message is.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The explicit Bold weight takes precedence over the weight in listMainLargeTypography,
        // and ColorTextPrimary sets the text colour.
        Text(
            text = stringResource(R.string.biography_timeline_empty),
            color = ColorTextPrimary,
            fontWeight = FontWeight.Bold,
            style = DriveTypographyProvider.getDriveTypographies().listMainLargeTypography,
        )
    }
}
