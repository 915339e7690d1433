/*
 * Shows the number of checked folders and spots as one list row, binding its count into the
 * layout.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.multiselect.model.LanraZoSelectViewItemModel
import com.xwray.groupie.Item
import app.databinding.IntBinding
import ui.list.BindingItem

class LanraZoSelectCountItem(
    private val data: LanraZoSelectViewItemModel.SelectedItemCountModel
) : BindingItem<IntBinding>() {

    override fun bind(binding: IntBinding, position: Int) {
        binding.count = data.count
    }

    override fun getLayout(): Int = R.layout.item_my_spot_select_count

    /**
     * Compares only the count, so a change from 2 to 3 rebinds the row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when (other) {
            is LanraZoSelectCountItem -> other.data.count == this.data.count
            else -> super.hasSameContentAs(other)
        }
    }

    /**
     * Every count item matches, so the list holds a single count row that is updated in place.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return when (other) {
            is LanraZoSelectCountItem -> true
            else -> super.isSameAs(other)
        }
    }
}
