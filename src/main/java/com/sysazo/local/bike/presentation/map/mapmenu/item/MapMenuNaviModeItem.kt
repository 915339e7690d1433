/*
 * Shows the navigation display mode choice as a Compose row: bind hosts MapMenuNaviModeSelector
 * with naviMode marked and hands each picked DisplayMode to the listener.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuNaviModeSelector
import navi.DisplayMode
import recyclerview.DividerType
import ui.list.BindingItem

/**
 * naviMode may be null and is passed to the selector as is, but the mode the listener receives is
 * typed as non-null.
 */
class MapMenuNaviModeItem(
    private val naviMode: DisplayMode?,
    private val showBottomDivider: Boolean = true,
    private val listener: ButtonClickLister,
) : BindingItem<ComposeViewBindingBase>() {

    /**
     * Because this is a fun interface after a defaulted parameter, a call such as
     * MapMenuNaviModeItem(mode) { picked -> ... } works and keeps the default divider.
     */
    fun interface ButtonClickLister {
        fun onClickNaviModeSelect(mode: DisplayMode)
    }

    override fun getLayout(): Int = R.layout.item_map_menu_compose_view

    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        binding.composeView.setContent {
            ApplyDriveTheme {
                MapMenuNaviModeSelector(
                    displayMode = naviMode,
                    onModeSelected = { mode -> listener.onClickNaviModeSelect(mode) },
                )
            }
        }
        binding.root.setTag(R.id.divider_type, if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE)
    }
}
