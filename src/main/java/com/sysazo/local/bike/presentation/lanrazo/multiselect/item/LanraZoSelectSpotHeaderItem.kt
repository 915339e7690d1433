/*
 * Shows a fixed header row above the spots; its layout takes no data, so bind sets nothing.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.multiselect.model.LanraZoSelectViewItemModel
import com.xwray.groupie.Item
import app.databinding.NoDataBinding
import ui.list.BindingItem

class LanraZoSelectSpotHeaderItem(
    private val data: LanraZoSelectViewItemModel.SpotHeaderModel
) : BindingItem<NoDataBinding>() {

    override fun bind(binding: NoDataBinding, position: Int) {}

    override fun getLayout(): Int = R.layout.item_my_spot_select_undefineded_spot_header

    /**
     * The model is a single object, so this comparison and the one in isSameAs are true for every
     * pair of spot headers: at most one such row is tracked, and it is never rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when (other) {
            is LanraZoSelectSpotHeaderItem -> other.data == this.data
            else -> super.hasSameContentAs(other)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return when (other) {
            is LanraZoSelectSpotHeaderItem -> other.data == this.data
            else -> super.isSameAs(other)
        }
    }
}
