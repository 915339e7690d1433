/*
 * Draws a loading row for a lazy timeline list: a spinner centred in a full-width box. The
 * LazyItemScope receiver means it can only be called inside a lazy list item.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.TimelineLoadingItem() {
    // There is no fixed height here, so the row is as tall as the spinner plus 16dp above and
    // below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 16.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = ColorTextPrimaryNew)
    }
}
