/*
 * Shows the map menu's horizontal style picker: a LazyRow whose first entry is the satellite mode
 * item, followed by every MapCustomPalette4th value, each drawn by MapMenuSelectableItem. The
 * caller owns the selection and passes it in; taps are only reported back through
 * onSatelliteSelected or onCustomPaletteSelected. When the row first appears, a LaunchedEffect
 * scrolls it once so the selected entry sits near the middle. A remembered flag then stops later
 * selection changes from scrolling it again.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapCustomPalette4th

import modifier.fadingEdge

@Composable
fun MapMenuCustomPaletteSelector(
    selectedCustomPalette: MapCustomPalette4th,
    isSelectedSatelliteMode: Boolean,
    onCustomPaletteSelected: (MapCustomPalette4th) -> Unit,
    onSatelliteSelected: () -> Unit
) {
    // The leading null entry stands for the satellite mode item
    val paletteOptions = listOf<MapCustomPalette4th?>(null) + MapCustomPalette4th.values().toList()
    val screenPaddingHorizontal = 20.dp
    val spaceBetweenItems = 22.dp
    val itemWidthDp = 60.dp
    val menuBackground = colorResource(R.color.map_menu_background_color)

    val lazyListState = rememberLazyListState()
    // Plain remember, so the flag holds across recompositions but resets if the selector leaves
    // composition, and the centring scroll then runs again.
    val isInitialScrollComplete = remember { mutableStateOf(false) }
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // Keyed on both selection inputs, so the effect restarts when either changes, but the flag
    // makes those restarts return at once.
    LaunchedEffect(selectedCustomPalette, isSelectedSatelliteMode) {
        if (isInitialScrollComplete.value) return@LaunchedEffect
        val index = if (isSelectedSatelliteMode) {
            0
        } else {
            // The enum order plus one gives the row position, because the satellite item occupies
            // slot 0; a value not found gives -1, which falls back to slot 0.
            MapCustomPalette4th.values().indexOf(selectedCustomPalette).let {
                if (it < 0) 0 else it + 1 // Add 1 to include the satellite mode item
            }
        }
        if (index >= 0) {
            // Scroll so that the selected item sits near the middle of the visible area
            val contentWidth = screenWidthDp - (screenPaddingHorizontal * 2)
            val itemWidthWithSpacing = itemWidthDp + spaceBetweenItems
            // Dp divided by Dp gives a Float, truncated here; on a 360dp screen, (360 - 40) / (60
            // + 22) is about 3.9, so 3 items fit, centerOffset is 1, and row index 3 scrolls to 2.
            val visibleItemCount = (contentWidth / itemWidthWithSpacing).toInt()
            val centerOffset = (visibleItemCount.coerceAtLeast(1) / 2)
            val scrollToIndex = index - centerOffset
            // Without the clamp, early items such as satellite at index 0 with offset 1 would
            // request index -1.
            lazyListState.scrollToItem(scrollToIndex.coerceAtLeast(0))
        }
        isInitialScrollComplete.value = true
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = screenPaddingHorizontal, vertical = 16.dp),
    ) {
        LazyRow(
            state = lazyListState,
            modifier = Modifier
                .fillMaxWidth()
                .fadingEdge(lazyListState, paletteOptions.size, menuBackground),
            horizontalArrangement = Arrangement.spacedBy(spaceBetweenItems, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            contentPadding = PaddingValues(horizontal = 0.dp)
        ) {
            // Items are addressed by position in paletteOptions, so row indices match the ones
            // computed in the effect above.
            items(paletteOptions.size) { index ->
                val item = paletteOptions[index]
                if (item == null) {
                    MapMenuSelectableItem(
                        R.drawable.map_mode_satellite,
                        R.string.map_menu_title_mapmode_satellite,
                        isSelectedSatelliteMode,
                        itemWidthDp
                    ) {
                        onSatelliteSelected()
                    }
                } else {
                    MapMenuSelectableItem(
                        item.thumbnailResId,
                        null,
                        item == selectedCustomPalette && !isSelectedSatelliteMode,
                        itemWidthDp
                    ) {
                        onCustomPaletteSelected(item)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun MapMenuCustomPaletteSelectorPreview() {
    // Preview with GRAY selected and no-op callbacks, so taps do nothing.
    MapMenuCustomPaletteSelector(
        selectedCustomPalette = MapCustomPalette4th.GRAY,
        isSelectedSatelliteMode = false,
        onCustomPaletteSelected = {},
        onSatelliteSelected = {}
    )
}
