/*
 * Shows a menu row whose Compose content is the traffic road-type selector, marked with the
 * current filter, and passes each tapped type to the listener. Binding also tags the row's root
 * view with the divider style chosen by showBottomDivider.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.ComposeViewBindingBase
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuTrafficInfoSelector
import recyclerview.DividerType
import ui.list.BindingItem

class MapMenuTrafficInfoItem(
    private val type: TrafficRoadTypeFilter?,
    private val showBottomDivider: Boolean = true,
    private val listener: ButtonClickLister
) : BindingItem<ComposeViewBindingBase>() {

    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        binding.composeView.setContent {
            DriveTheme {
                MapMenuTrafficInfoSelector(
                    selectedType = type,
                    onTypeSelected = { listener.onClickTrafficRoadTypeFilter(type = it) }
                )
            }
        }
        // Written on every bind with an explicit value for both cases, so a reused row view never
        // carries over the divider setting of the item bound before it.
        binding.root.setTag(
            R.id.divider_type,
            if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE
        )
    }

    override fun getLayout(): Int = R.layout.item_map_menu_compose_view

    /**
     * クラス: MapMenuTrafficInfoItem用リスナー
     */
    fun interface ButtonClickLister {
        /**
         * 指定 道路の交通情報フィルタを切り替える
         */
        fun onClickTrafficRoadTypeFilter(type: TrafficRoadTypeFilter)
    }
}
