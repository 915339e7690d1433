/*
 * Shows the map palette mode choice as one list row: bind puts a Compose selector into the row's
 * ComposeView with selectedMode marked, and each mode picked in it is passed on to the listener.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapPaletteMode
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuDarkModeSelector
import recyclerview.DividerType
import ui.list.BindingItem

class MapMenuDarkModeItem(
    private val selectedMode: MapPaletteMode,
    private val listener: ButtonClickListener,
    private val showBottomDivider: Boolean = true,
) : BindingItem<ComposeViewBindingBase>() {

    /**
     * As a fun interface, it can be given as a lambda such as { mode -> ... }.
     */
    fun interface ButtonClickListener {
        fun onClickPaletteModeSelect(mode: MapPaletteMode)
    }

    override fun getLayout(): Int = R.layout.item_map_menu_compose_view

    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        binding.composeView.setContent {
            ApplyDriveTheme {
                MapMenuDarkModeSelector(
                    selectedMode = selectedMode,
                    onModeSelected = { mode ->
                        listener.onClickPaletteModeSelect(mode)
                    },
                )
            }
        }
        // Stores the divider choice as a tag on the row view: true, the default, gives
        // PADDING_LINE, and false gives NONE.
        binding.root.setTag(R.id.divider_type, if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE)
    }
}
