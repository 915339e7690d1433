/*
 * Draws one selectable spot row with its name, colour icon and checkbox, and sends taps to the
 * listener along with the negated checked state. Identity comes from the spot's own equality, and
 * rebinding is driven only by the checked flag.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.multiselect.LanraZoSelectItemListener
import com.sysazo.local.bike.presentation.lanrazo.multiselect.model.LanraZoSelectViewItemModel
import com.xwray.groupie.Item
import app.databinding.CheckableItemBindingBase
import ui.list.BindingItem
import recyclerview.DividerType

class LanraZoSelectSpotItem(
    private val data: LanraZoSelectViewItemModel.LanraZoModel,
    private val listener: LanraZoSelectItemListener
) : BindingItem<CheckableItemBindingBase>() {

    override fun bind(binding: CheckableItemBindingBase, position: Int) {
        binding.labelText = data.lanraZo.name
        binding.positionValue = data.color.spotIconResId
        binding.checkbox.isChecked = data.isChecked
        // An unchecked row reports true and a checked one reports false. The model is immutable,
        // so the box changes only when an item built from an updated model is bound.
        binding.root.setOnClickListener {
            listener.onClickLanraZo(data.lanraZo, !data.isChecked)
        }
        binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
    }

    override fun getLayout(): Int = R.layout.item_my_spot_select_spot

    /**
     * Name and icon are not compared here.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when (other) {
            is LanraZoSelectSpotItem -> other.data.isChecked == this.data.isChecked
            else -> super.hasSameContentAs(other)
        }
    }

    /**
     * Unlike folders, spots are matched by comparing the whole LanraZo with ==, not an id.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return when (other) {
            is LanraZoSelectSpotItem -> other.data.lanraZo == this.data.lanraZo
            else -> super.isSameAs(other)
        }
    }
}
