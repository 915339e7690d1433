/*
 * Draws one selectable folder row with its name, colour icon and checkbox, and reports taps to the
 * listener. The row is identified by folder id, while its checked flag alone decides whether it is
 * rebound.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.multiselect.LanraZoSelectItemListener
import com.sysazo.local.bike.presentation.lanrazo.multiselect.model.LanraZoSelectViewItemModel
import com.xwray.groupie.Item
import app.databinding.CheckBoxTextBindingBase
import ui.list.BindingItem
import recyclerview.DividerType

class LanraZoSelectFolderItem(
    private val data: LanraZoSelectViewItemModel.MyFolderModel,
    private val listener: LanraZoSelectItemListener
) : BindingItem<CheckBoxTextBindingBase>() {

    override fun bind(binding: CheckBoxTextBindingBase, position: Int) {
        binding.label = data.myFolder.folderName
        binding.index = data.color.folderIconResId
        binding.checkBox.isChecked = data.isChecked
        // Passes the opposite of the bound state, so an unchecked row reports true. The item keeps
        // its own data unchanged, so the checkbox shows the new state only once an item with an
        // updated model is bound.
        binding.root.setOnClickListener {
            listener.onClickMyFolder(data.myFolder, !data.isChecked)
        }
        binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
    }

    override fun getLayout(): Int = R.layout.item_my_spot_select_folder

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when (other) {
            is LanraZoSelectFolderItem -> other.data.isChecked == this.data.isChecked
            else -> super.hasSameContentAs(other)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return when (other) {
            is LanraZoSelectFolderItem -> other.data.myFolder.folderId == this.data.myFolder.folderId
            else -> super.isSameAs(other)
        }
    }
}
