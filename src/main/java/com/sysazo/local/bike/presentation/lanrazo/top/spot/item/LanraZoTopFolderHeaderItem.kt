/*
 * Builds the header row of a folder section. The selected state comes from plus membership, the
 * folder type picks the header's presentation, and the icon forwards to the help handler. Identity
 * uses isPlusMember and myFolderType. Content uses full equality of data, so a change in any other
 * field of data rebinds the row in place. A change in either key field replaces the row instead.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoTopItemListener
import com.sysazo.local.bike.presentation.lanrazo.top.spot.model.LanraZoViewItemModel
import com.xwray.groupie.Item
import app.databinding.FolderItemBinding
import ui.list.BindingItem

/**
 * ユーザ定義スポット_マイフォルダヘッダItem.
 */
class LanraZoTopFolderHeaderItem(
    private val data: LanraZoViewItemModel.MyFolderHeaderModel,
    private val listener: LanraZoTopItemListener
) : BindingItem<FolderItemBinding>() {

    override fun bind(binding: FolderItemBinding, position: Int) {
        // selectedState follows plus membership. The help button calls onClickExLanraZoHelp
        // whatever the state.
        binding.setSelected(data.isPlusMember)
        // The binding variable receives myFolderType unchanged. How each type looks is decided by
        // the layout.
        binding.setFolderType(data.myFolderType)
        // The EX folder's icon is its help button.
        binding.iconView.setOnClickListener { listener.onClickExLanraZoHelp() }
    }

    override fun getLayout(): Int {
        return R.layout.item_my_folder_header
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is LanraZoTopFolderHeaderItem) {
            // This is full equality of the model, which is stricter than the identity check below.
            return (other.data == data)
        }
        return super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is LanraZoTopFolderHeaderItem) {
            // Both fields must match. For example, the same folder type with membership flipped
            // from false to true counts as a new item.
            return ((other.data.isPlusMember == data.isPlusMember) &&
                    (other.data.myFolderType == data.myFolderType))
        }
        return super.isSameAs(other)
    }
}
