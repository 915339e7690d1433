/*
 * Wraps the locked-icon announcement as a LazyItemScope lambda so it can be placed directly as a
 * lazy list item. Two previews of the play-settings screen build identical states except for the
 * fourth argument, so the renders can be compared for that flag alone.
 */
package com.sysazo.local.bike.presentation.biography.travel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.data.setting.MapMode

/** List item showing the locked-icon announcement. */
internal val iconLockedAnnounceItem: @Composable LazyItemScope.() -> Unit = {
    IconLockedAnnounce()
}

@Preview(showBackground = true)
@Composable
private fun BiographyDorveRenPlaySettingScreenPreview() {
    // All four arguments are positional: the map mode, a true flag, the garage and a final true
    // flag.
    val previewState = BiographyDorveRenPlaySettingViewModel.UiState(
        MapMode.SATELLITE,
        true,
        MapGarage.RACER_RED,
        true,
    )

    BiographyDorveRenPlaySettingScreen(
        previewState,
        {},
        {},
        {},
        {},
    )
}

@Preview(showBackground = true)
@Composable
private fun BiographyDorveRenPlaySettingScreenFrict3DPreview() {
    // This state differs from the first preview only in its last argument, which is false here.
    val previewState = BiographyDorveRenPlaySettingViewModel.UiState(
        MapMode.SATELLITE,
        true,
        MapGarage.RACER_RED,
        false,
    )

    BiographyDorveRenPlaySettingScreen(
        previewState,
        {},
        {},
        {},
        {},
    )
}
