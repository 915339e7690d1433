/*
 * Shows a list row that hosts a Compose view: each bind sets its content to
 * MapMenuOtherOperationGrid over the constructor's buttons, wrapped in ApplyDriveTheme. It also
 * tags the root view with DividerType.NONE under R.id.divider_type.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuOtherOperationButton
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuOtherOperationGrid
import ui.list.BindingItem
import recyclerview.DividerType

/**
 * 「その他操作」セクションを Compose ベースで表示する item。
 *
 * 内部の配置は `MapMenuOtherOperationGrid` に委譲する。
 */
class MapMenuOtherOperationItem(
    val buttons: List<MapMenuOtherOperationButton>,
) : BindingItem<ComposeViewBindingBase>() {

    /**
     * setContent replaces any earlier content, so a recycled view shows only this item's buttons.
     */
    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        binding.composeView.setContent {
            ApplyDriveTheme {
                MapMenuOtherOperationGrid(buttons = buttons)
            }
        }
        binding.root.setTag(R.id.divider_type, DividerType.NONE)
    }

    override fun getLayout(): Int = R.layout.item_map_menu_compose_view
}
