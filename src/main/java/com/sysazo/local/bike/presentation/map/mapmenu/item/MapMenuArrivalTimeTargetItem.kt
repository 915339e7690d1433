package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import com.sysazo.local.bike.R
import navi.GoalViaArrivalTimeType
import guide.via.ViaViewModel
import recyclerview.DividerType
import ui.list.BindingItem

/** 時刻・経由地指定アイテム */
class MapMenuArrivalTimeTargetItem(
    private val goalViaVm: ViaViewModel,
    private val arrivalTimeType: GoalViaArrivalTimeType,
    private val listener: TargetSpotSelectListener,
    private val showBottomDivider: Boolean = true
) : BindingItem<ComposeViewBindingBase>() {
    /**
     * isDisplayed is read from the shared ViaViewModel at bind time. A change only shows up after
     * a rebind.
     */
    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        binding.composeView.setContent {
            ApplyDriveTheme {
                MapMenuArrivalTimeTargetContent(
                    goalVia = goalViaVm,
                    listener = listener,
                    arrivalTimeType = arrivalTimeType,
                    isDisplayed = goalViaVm.viaDisplayed
                ) {
                    // The open/closed state is kept on goalViaVm, not on this item, so it survives
                    // rebinding. Calling notifyChanged afterwards makes the new value appear.
                    goalViaVm.viaDisplayed = !goalViaVm.viaDisplayed
                    // 開閉状態を切り替えてリストを更新する
                    notifyChanged()
                }
            }
        }
        binding.root.setTag(
            R.id.divider_type,
            if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE
        )
    }

    override fun getLayout() = R.layout.item_map_menu_compose_view

    interface TargetSpotSelectListener {
        fun onUpdateSpot()
    }
}
