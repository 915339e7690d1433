/*
 * Builds a spacer row that only inflates a layout and binds nothing. Identity and content both use
 * equality of the data model, so a different model always replaces the row.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.top.spot.model.LanraZoViewItemModel
import com.xwray.groupie.Item
import app.databinding.BaseItemBinding
import ui.list.BindingItem

/**
 * ユーザ定義フォルダ_スペースItem.
 */
class LanraZoTopSpaceItem(private val data: LanraZoViewItemModel.SpaseModel) :
    BindingItem<BaseItemBinding>() {

    /**
     * The layout holds no bound fields, so there is nothing to set.
     */
    override fun bind(binding: BaseItemBinding, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.item_my_folder_space
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is LanraZoTopSpaceItem) {
            return (other.data == data)
        }
        return super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is LanraZoTopSpaceItem) {
            // Identity uses the same equality as content, so two spacers match only if their
            // models are equal.
            return (other.data == data)
        }
        return super.isSameAs(other)
    }
}
