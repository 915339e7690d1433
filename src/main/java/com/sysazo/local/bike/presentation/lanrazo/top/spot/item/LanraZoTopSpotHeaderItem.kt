/*
 * Builds the header of the no-folder spot section. The arrow and the title toggle expansion, and
 * the map icon forwards the folder type. The handlers capture isExpanded at bind time. Content
 * compares isExpanded, so after a toggle the row is rebound and the handlers capture the new
 * value. Identity uses myFolderType, so the header is updated in place.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot.item

import android.view.View
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoTopItemListener
import com.sysazo.local.bike.presentation.lanrazo.top.spot.model.LanraZoViewItemModel
import com.xwray.groupie.Item
import app.databinding.BooleanIconBinding
import ui.list.BindingItem

/**
 * ユーザ定義スポット_未設定スポットヘッダItem.
 */
class LanraZoTopSpotHeaderItem(
    private val data: LanraZoViewItemModel.NoFolderSpotHeaderModel,
    private val listener: LanraZoTopItemListener
) : BindingItem<BooleanIconBinding>() {

    override fun bind(binding: BooleanIconBinding, position: Int) {
        // The bound value mirrors isExpanded and drives the arrow's state.
        binding.setValue(data.isExpanded)
        // firstIcon is the folder's arrow, secondIcon its map icon and textView its title.
        binding.secondIcon.setOnClickListener { listener.onClickUndefinedMapIcon(data.myFolderType) }
        // The listener receives the requested state, for example false when the section is
        // currently expanded.
        val onFolderClick: (View) -> Unit = {
            listener.onClickUndefinedFolderArrow(data.myFolderType, (!data.isExpanded))
        }
        // The title and the arrow share one handler, so both toggle in the same way.
        binding.textView.setOnClickListener(onFolderClick)
        binding.firstIcon.setOnClickListener(onFolderClick)
    }

    override fun getLayout(): Int {
        return R.layout.item_my_spot_header
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is LanraZoTopSpotHeaderItem) {
            // Only expansion is compared, so other changes to the model do not rebind the row.
            return (other.data.isExpanded == data.isExpanded)
        }
        return super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is LanraZoTopSpotHeaderItem) {
            // One header per folder type; a matching type keeps the same row.
            return (other.data.myFolderType == data.myFolderType)
        }
        return super.isSameAs(other)
    }
}
