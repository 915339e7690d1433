/*
 * Shows the map mode switch as a Compose row: bind hosts MapMenuMapSwitchSelector in the
 * ComposeView with the current map mode and custom palette marked, and passes each chosen MapMode
 * to the listener's onClickMapModeSelect.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapCustomPalette4th
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuMapSwitchSelector
import recyclerview.DividerType
import ui.list.BindingItem

class MapMenuMapModeItem(
    private val mapMode: MapMode,
    private val mapCustomPalette: MapCustomPalette4th,
    private val listener: ButtonClickLister,
) : BindingItem<ComposeViewBindingBase>() {

    interface ButtonClickLister {
        fun onClickMapModeSelect(mode: MapMode)
        fun onClickCustomPaletteSelect(mode: MapCustomPalette4th)
    }

    override fun getLayout(): Int = R.layout.item_map_menu_compose_view

    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        // setContent runs on every bind and replaces any earlier content, so a reused row shows
        // this item's mapMode and mapCustomPalette.
        binding.composeView.setContent {
            ApplyDriveTheme {
                MapMenuMapSwitchSelector(
                    selectedMapMode = mapMode,
                    selectedCustomPalette = mapCustomPalette,
                    onMapModeSelected = { mode -> listener.onClickMapModeSelect(mode) },
                )
            }
        }
        // This row always gets DividerType.NONE, and no constructor flag changes that.
        binding.root.setTag(R.id.divider_type, DividerType.NONE)
    }
}
