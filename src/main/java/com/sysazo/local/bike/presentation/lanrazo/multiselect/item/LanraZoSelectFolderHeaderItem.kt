/*
 * Renders a section header for one folder type by binding that type into the layout. Both identity
 * and content depend on the type alone, so headers of different types are separate rows, and a
 * header whose type is unchanged is never rebound.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.multiselect.model.LanraZoSelectViewItemModel
import com.xwray.groupie.Item
import app.databinding.FolderTypeBinding
import ui.list.BindingItem

class LanraZoSelectFolderHeaderItem(
    private val data: LanraZoSelectViewItemModel.FolderHeaderModel
) : BindingItem<FolderTypeBinding>() {

    override fun bind(binding: FolderTypeBinding, position: Int) {
        binding.folderType = data.myFolderType
    }

    override fun getLayout(): Int = R.layout.item_my_spot_select_folder_header

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when (other) {
            is LanraZoSelectFolderHeaderItem -> other.data.myFolderType == this.data.myFolderType
            else -> super.hasSameContentAs(other)
        }
    }

    /**
     * Uses the same key as the content check, so any identity match is also a content match.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return when (other) {
            is LanraZoSelectFolderHeaderItem -> other.data.myFolderType == this.data.myFolderType
            else -> super.isSameAs(other)
        }
    }
}
