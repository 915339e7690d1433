package com.sysazo.local.bike.presentation.biography

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.sysazo.local.bike.data.biography.BiographyTimelineItem

@Preview
@Composable
private fun BiographyScreenPreview() {
    DrivePreview {
        // This Success state holds three items of types "1", "3" and "4". Only the first sets odo
        // and totalRideKilometers. The second has an empty title and uses content instead.
        val uiState1 = BiographyViewModel.UiState.Success(
            listOf(
                BiographyTimelineItem(
                    id = "1",
                    vehicleName = "CB400SF",
                    timelineType = "1",
                    title = "オイル交換",
                    occurredAt = "1718773200000",
                    note = null,
                    odo = "1234",
                    totalRideKilometers = "4500",
                ),
                BiographyTimelineItem(
                    id = "2",
                    vehicleName = "Z900RS",
                    timelineType = "3",
                    title = "",
                    content = "箱根まで走行",
                    occurredAt = "1718686800000",
                    note = null,
                ),
                BiographyTimelineItem(
                    id = "3",
                    vehicleName = "Z900RS",
                    timelineType = "4",
                    title = "Z900RSと出会う",
                    occurredAt = "1718600400000",
                    note = null,
                )
            ),
        )
        // The selected key "-1" is the map's only key. The filter starts at All with one bike
        // option, and every callback is empty.
        BiographyScreen(
            mapOf("-1" to uiState1),
            "-1",
            BiographyViewModel.FilterBikeState.All,
            listOf(
                BiographyViewModel.FilterBikeState.All,
                BiographyViewModel.FilterBikeState.Bike("1", "CB400SF")
            ),
            true,
            false,
            null,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
