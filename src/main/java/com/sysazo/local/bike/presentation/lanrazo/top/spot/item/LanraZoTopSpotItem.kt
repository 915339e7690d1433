package com.sysazo.local.bike.presentation.lanrazo.top.spot.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoTopItemListener
import com.sysazo.local.bike.presentation.lanrazo.top.spot.model.LanraZoViewItemModel
import com.xwray.groupie.Item
import app.databinding.PeltaRiaBinding
import recyclerview.DividerType
import ui.list.BindingItem

/**
 * ユーザ定義スポットItem
 */
class LanraZoTopSpotItem(
    private val data: LanraZoViewItemModel.LanraZoModel,
    private val listener: LanraZoTopItemListener
) : BindingItem<PeltaRiaBinding>() {

    // The holders are shared and change in place, so the go button's state is kept as it was when
    // this row was made, for hasSameContentAs to compare.
    private val isGroupDriveSpotSetting = data.groupDriveHolder.isGroupDriveSpotSetting
    private val buttonType = data.routeSpotHolder.getButtonType()

    override fun bind(binding: PeltaRiaBinding, position: Int) {
        binding.setSubtitle(data.lanraZo.name)

        // タップ時アクション設定.
        val rootView = binding.root
        binding.setTitle(data.lanraZo.address)
        // The group drive spot setting forces the GOAL button and overrides the routeSpotHolder
        // type.
        binding.setButtonType(if (data.groupDriveHolder.isGroupDriveSpotSetting) {
            PeltaRiaButtonType.GOAL
        } else {
            data.routeSpotHolder.getButtonType()
        })
        // 含まれるボタンレイアウトのクリックリスナー変数を設定.
        binding.buttonLayout.setClickListener { listener.onClickGo(data.lanraZo.convertToSpot()) }
        // A tap on the row passes the spot as is. The go button passes it converted with
        // convertToSpot.
        rootView.setOnClickListener { listener.onClickLanraZo(data.lanraZo) }

        // PADDING_LINE擬似ませ線設定.
        rootView.setTag(R.id.divider_type, DividerType.PADDING_LINE)
    }

    override fun getLayout(): Int {
        return R.layout.item_my_spot_quick_go
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is LanraZoTopSpotItem) {
            // Content compares lanraZo and the go button state from groupDriveHolder and
            // routeSpotHolder. Identity compares only lanraZo, and an edited spot counts as a new
            // row.
            return (other.data.lanraZo == data.lanraZo &&
                other.isGroupDriveSpotSetting == isGroupDriveSpotSetting &&
                other.buttonType == buttonType)
        }
        return super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is LanraZoTopSpotItem) {
            return (other.data.lanraZo == data.lanraZo)
        }
        return super.isSameAs(other)
    }
}
