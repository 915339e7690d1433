/*
 * Shows three fixed map styles (normal, satellite and data saving) as MapMenuSelectableItems in
 * one row. Each item is selected only when selectedMapMode equals its MapMode. A tap sends that
 * item's MapMode to onMapModeSelected, and the highlight changes only after the caller recomposes
 * with the new value.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapCustomPalette4th
import com.sysazo.local.bike.data.setting.MapMode

@Composable
fun MapMenuMapSwitchSelector(
    selectedMapMode: MapMode,
    selectedCustomPalette: MapCustomPalette4th,
    onMapModeSelected: (MapMode) -> Unit,
) {
    // The 20 dp side padding and spacedBy(22 dp, Start) pack the items from the left, the same as
    // the row in MapMenuDarkModeSelector.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(22.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The items are listed by hand, each pairing a specific drawable and string with one
        // constant. A MapMode constant not listed here gets no item.
        MapMenuSelectableItem(
            iconResId = R.drawable.map_mode_normal,
            textResId = R.string.map_menu_title_mapmode_normal,
            selected = selectedMapMode == MapMode.NORMAL,
            onClick = { onMapModeSelected(MapMode.NORMAL) },
        )
        MapMenuSelectableItem(
            iconResId = R.drawable.map_mode_satellite,
            textResId = R.string.map_menu_title_mapmode_satellite,
            selected = selectedMapMode == MapMode.SATELLITE,
            onClick = { onMapModeSelected(MapMode.SATELLITE) },
        )
        MapMenuSelectableItem(
            iconResId = R.drawable.map_mode_data_save,
            textResId = R.string.map_menu_title_mapmode_data_save,
            selected = selectedMapMode == MapMode.SAVE_DATA,
            onClick = { onMapModeSelected(MapMode.SAVE_DATA) },
        )
    }
}

@PreviewLightDark
@Composable
private fun MapMenuMapSwitchSelectorPreview() {
    MapMenuMapSwitchSelector(
        selectedMapMode = MapMode.NORMAL,
        selectedCustomPalette = MapCustomPalette4th.OLD,
        onMapModeSelected = {},
    )
}

private val MapSwitchItemWidth = 64f
