/*
 * Renders the map-icon heading with a detail-setting button as Compose content and forwards button
 * taps to listener.onClickSpotIconDetailSettingSelect. It tags the root view with the divider type
 * chosen by showBottomDivider.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import androidx.compose.ui.res.stringResource
import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuDetailButtonSection
import ui.list.BindingItem
import recyclerview.DividerType

/**
 * 地図メニューのマップアイコン詳細設定ボタンを表示するitem。
 */
class MapMenuSpotIconSectionItem(
    val listener: ButtonClickListener,
    private val showBottomDivider: Boolean = true,
) : BindingItem<ComposeViewBindingBase>() {

    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        binding.composeView.setContent {
            ApplyDriveTheme {
                // The title is looked up with stringResource while the content composes, not when
                // bind runs.
                MapMenuDetailButtonSection(
                    title = stringResource(R.string.map_menu_title_map_icon),
                    onDetailSettingClick = { listener.onClickSpotIconDetailSettingSelect() },
                )
            }
        }
        // showBottomDivider defaults to true, which gives PADDING_LINE; passing false gives NONE.
        binding.root.setTag(
            R.id.divider_type,
            if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE
        )
    }

    override fun getLayout(): Int = R.layout.item_map_menu_compose_view

    fun interface ButtonClickListener {
        fun onClickSpotIconDetailSettingSelect()
    }
}
