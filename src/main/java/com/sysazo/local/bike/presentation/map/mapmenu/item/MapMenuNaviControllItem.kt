/*
 * Shows the route controls used during navigation as a Compose row: bind passes the pause and via
 * state to MapMenuNaviControlSection and wires each of its five button callbacks straight to the
 * matching listener method.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuNaviControlSection
import recyclerview.DividerType
import ui.list.BindingItem

/**
 * showBottomDivider has a default but comes before listener, so a caller that leaves it out must
 * pass listener by name.
 */
class MapMenuNaviControllItem(
    private val isPause: Boolean,
    private val isVias: Boolean,
    private val showBottomDivider: Boolean = true,
    private val listener: ButtonClickLister,
) : BindingItem<ComposeViewBindingBase>() {

    interface ButtonClickLister {
        fun onClickPauseOrResume()
        fun onClickRouteDelete()
        fun onClickWholeRoute()
        fun onClickDeleteVia()
        fun onClickRouteResearch()
    }

    override fun getLayout(): Int = R.layout.item_map_menu_compose_view

    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        binding.composeView.setContent {
            ApplyDriveTheme {
                // isPause and isVias are passed on under the names isPaused and hasVia.
                MapMenuNaviControlSection(
                    isPaused = isPause,
                    hasVia = isVias,
                    onClickRouteDelete = { listener.onClickRouteDelete() },
                    onClickDeleteVia = { listener.onClickDeleteVia() },
                    onClickWholeRoute = { listener.onClickWholeRoute() },
                    onClickPauseOrResume = { listener.onClickPauseOrResume() },
                    onClickRouteResearch = { listener.onClickRouteResearch() },
                )
            }
        }
        // true, the default, gives PADDING_LINE, and false gives NONE.
        binding.root.setTag(R.id.divider_type, if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE)
    }
}
