/*
 * Draws one row with one MapMenuSelectableItem for each MapPaletteMode constant, in declaration
 * order, and marks the one equal to selectedMode. The row keeps no state: a tap only reports its
 * mode through onModeSelected, so the highlight moves only when the caller passes that mode back
 * as selectedMode.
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
import com.sysazo.local.bike.data.setting.MapPaletteMode

@Composable
fun MapMenuDarkModeSelector(
    selectedMode: MapPaletteMode,
    onModeSelected: (MapPaletteMode) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(22.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Items come from the enum itself, so a new MapPaletteMode constant adds an item here with
        // no change to this code.
        MapPaletteMode.values().forEach { mode ->
            MapMenuSelectableItem(
                iconResId = mode.thumbnailResId,
                textResId = mode.displayResId,
                selected = mode == selectedMode,
                onClick = { onModeSelected(mode) },
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun MapMenuDarkModeSelectorPreview() {
    MapMenuDarkModeSelector(
        selectedMode = MapPaletteMode.AUTO,
        onModeSelected = {},
    )
}
