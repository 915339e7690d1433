/*
 * Renders BiographyScreen in the design tool inside DrivePreviewTheme, fed with fixed sample data
 * instead of a live view model. A Success state with three timeline items goes into a map under
 * the key "-1", and that same key is passed again as the next argument. Each event callback is an
 * empty lambda.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import app.drive.theme.DrivePreviewTheme

@Preview
@Composable
private fun BiographyScreenPreview() {
    DrivePreviewTheme {
        // This Success state holds three items of types "1", "3" and "4". Only the first sets a
        // distance travelled. The second has an empty title and a memo instead.
        val uiState1 = BiographyViewModel.UiState.Success(
            listOf(
                BiographyTimelineItem(
                    biographyId = "1",
                    nickname = "CB400SF",
                    dataType = "1",
                    titleName = "オイル交換",
                    biographyDate = "1718773200000",
                    textMemo = null,
                    distanceTraveled = "4500",
                ),
                BiographyTimelineItem(
                    biographyId = "2",
                    nickname = "Z900RS",
                    dataType = "3",
                    titleName = "",
                    textMemo = "箱根まで走行",
                    biographyDate = "1718686800000",
                ),
                BiographyTimelineItem(
                    biographyId = "3",
                    nickname = "Z900RS",
                    dataType = "4",
                    titleName = "Z900RSと出会う",
                    biographyDate = "1718600400000",
                    textMemo = null,
                )
            ),
        )
        // Arguments are positional, so their order must match BiographyScreen's parameter list.
        // The filter list offers All plus one Bike with id "1", and All is passed as the current
        // filter. Then come true, false and null, followed by twelve empty lambdas, so taps in the
        // preview do nothing.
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
