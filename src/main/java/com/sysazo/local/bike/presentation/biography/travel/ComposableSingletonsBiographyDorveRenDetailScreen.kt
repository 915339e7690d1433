/*
 * Defines a reusable composable that draws the play-movie drawable tinted opaque white, plus a
 * design-time preview of the travel log detail screen. The preview builds one timeline item and a
 * Success state whose header holds only total time and distance. It passes both, with an empty
 * string, a bike name and five no-op callbacks, to the screen.
 */
package com.sysazo.local.bike.presentation.biography.travel

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.data.biography.BiographyDorveRenDetail
import com.sysazo.local.bike.data.biography.BiographyDorveRenHeader

/** White-tinted "play movie" icon shown on the travel log detail screen. */
internal val dorveRenPlayMovieIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.travel_log_play_movie),
        contentDescription = null,
        colorFilter = ColorFilter.tint(Color(0xFFFFFFFF)),
    )
}

@Preview(showBackground = true)
@Composable
private fun BiographyDorveRenDetailPreview() {
    // Every field is positional and all but the null eighth are strings, so the order must match
    // the BiographyTimelineItem constructor exactly.
    val previewItem = BiographyTimelineItem(
        "1",
        "10",
        "My Bike",
        "1",
        "ツーリング",
        "箱根まで走行",
        "1718773200000",
        null,
        "log-1",
    )
    // Wrapping the detail in Success makes the preview render the loaded layout.
    val previewState = BiographyDorveRenDetailViewModel.UiState.Success(
        BiographyDorveRenDetail(
            header = BiographyDorveRenHeader(
                totalTime = 3600,
                distance = 12000,
            ),
        ),
    )

    // The arguments are positional and must follow the screen's parameter order; the five empty
    // lambdas make every tap in the preview do nothing.
    BiographyDorveRenDetailScreen(
        previewItem,
        previewState,
        "",
        "My Bike",
        {},
        {},
        {},
        {},
        {},
    )
}
