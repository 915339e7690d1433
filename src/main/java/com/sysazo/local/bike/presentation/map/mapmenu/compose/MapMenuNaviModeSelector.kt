/*
 * Renders a centred column of three selectable items for the navigation display modes. It
 * highlights the item matching displayMode and reports taps through onModeSelected. It keeps no
 * state of its own, so the highlight moves only when the caller passes a new mode.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sysazo.local.bike.R

import navi.DisplayMode

/**
 * A null displayMode leaves all three items unselected, since every comparison with a specific
 * mode is false.
 */
@Composable
internal fun MapMenuNaviModeSelector(
    displayMode: DisplayMode?,
    onModeSelected: (DisplayMode) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(22.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The guide mode is shown as the map item.
        MapMenuSelectableItem(
            R.drawable.map_menu_navimode_map,
            R.string.map_menu_title_navimode_map,
            displayMode == DisplayMode.MAP || displayMode == DisplayMode.GUIDE,
            64.dp,
        ) {
            // A tap here always reports MAP, so choosing it while in GUIDE switches to MAP.
            onModeSelected(DisplayMode.MAP)
        }
        MapMenuSelectableItem(
            R.drawable.map_menu_navimode_turn,
            R.string.map_menu_title_navimode_turn,
            displayMode == DisplayMode.TURN,
            64.dp,
        ) {
            onModeSelected(DisplayMode.TURN)
        }
        MapMenuSelectableItem(
            R.drawable.map_menu_navimode_compass,
            R.string.map_menu_title_navimode_compass,
            displayMode == DisplayMode.COMPASS,
            64.dp,
        ) {
            onModeSelected(DisplayMode.COMPASS)
        }
    }
}

/**
 * Preview with MAP selected; the empty callback makes taps do nothing.
 */
@Preview
@Composable
private fun MapMenuNaviModeSelectorPreview() {
    MapMenuNaviModeSelector(
        displayMode = DisplayMode.MAP,
        onModeSelected = {},
    )
}
