/*
 * Shows one saved folder as a row in the search results list, with its name, a folder icon picked
 * by display color, and its count. A click passes the folder to the listener. isSameAs matches
 * rows by folderId, and hasSameContentAs compares the folder and the count. So a folder that keeps
 * its id but changes is redrawn in place rather than removed and re-added.
 */
package com.sysazo.local.bike.presentation.lanrazo.search.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.presentation.lanrazo.search.LanraZoSearchItemListener
import com.sysazo.local.bike.presentation.lanrazo.search.model.LanraZoSearchItemModel
import com.xwray.groupie.Item
import app.databinding.IconTextBinding3 as IconTextBinding
import ui.list.BindingItem
import recyclerview.DividerType

class LanraZoSearchFolderItem(
    private val data: LanraZoSearchItemModel.MyFolderModel,
    private val listener: LanraZoSearchItemListener
) : BindingItem<IconTextBinding>() {
    override fun bind(binding: IconTextBinding, position: Int) {
        binding.setText(data.myFolder.folderName)
        // A null dispIcon falls back to the ORANGE folder icon. A non-null one is looked up by
        // name through findByDispIconName.
        binding.setSecondValue(data.myFolder.dispIcon?.let { dispIcon ->
            MyFolderColor.findByDispIconName(dispIcon).folderIconResId
        } ?: MyFolderColor.ORANGE.folderIconResId)
        binding.setFirstValue(data.count)

        binding.root.setOnClickListener {
            listener.onClickMyFolder(data.myFolder)
        }

        // Stores DividerType.PADDING_LINE under the R.id.divider_type key on the row view, for any
        // code that reads that key to choose the divider.
        binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
    }

    override fun getLayout(): Int {
        return R.layout.item_my_spot_folder
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is LanraZoSearchFolderItem) {
            return other.data.myFolder.folderId == data.myFolder.folderId
        }
        return super.isSameAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is LanraZoSearchFolderItem) {
            return other.data.myFolder == data.myFolder && other.data.count == data.count
        }
        return super.hasSameContentAs(other)
    }
}
