package com.sysazo.local.bike.presentation.map.mapmenu.item

import androidx.compose.runtime.getValue
import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import androidx.compose.runtime.collectAsState
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuSpotIconSelector
import ui.list.BindingItem

/**
 * viewModel の情報を基に地図上のスポットについて表示する。
 */
class MapMenuSpotIconItem(
    val viewModel: MapMenuViewModel,
) : BindingItem<ComposeViewBindingBase>() {

    override fun bind(viewBinding: ComposeViewBindingBase, position: Int) {
        viewBinding.composeView.setContent {
            // The value is read by delegation inside the composition, so the content follows
            // viewModel.elnoRixUiState rather than a copy taken at bind time.
            val mapSpots by viewModel.elnoRixUiState.collectAsState()
            ApplyDriveTheme {
                MapMenuSpotIconSelector(
                    elnoRixItems = mapSpots,
                    onClick = viewModel::onClickElnoRix,
                )
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_map_menu_compose_view
}
