/*
 * Groupie list row that shows one folder in the folder-picking list and passes taps to the
 * listener with that folder's id. DiffUtil treats the folder id as the row's identity, and its
 * content check also compares the selection flag.
 */
package com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.item

import ui.list.BindingItem

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectItemListener
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.model.MyFolderMoveViewItemModel
import com.xwray.groupie.Item

import app.databinding.FolderSelectItemBinding

class MyFolderSelectFolderItem(
    private val data: MyFolderMoveViewItemModel.MyFolderModel,
    private val lister: MyFolderSelectItemListener
) : BindingItem<FolderSelectItemBinding>() {

    override fun getLayout(): Int = R.layout.item_my_folder_select_folder

    /**
     * A row with the same id but a changed isSelected is reported as changed, so Groupie rebinds
     * it; isUnDefined is not compared.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is MyFolderSelectFolderItem) {
            other.data.myFolder.folderId == this.data.myFolder.folderId
                    && other.data.myFolder.isSelected == this.data.myFolder.isSelected
        } else super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is MyFolderSelectFolderItem) {
            other.data.myFolder.folderId == this.data.myFolder.folderId
        } else super.isSameAs(other)
    }

    override fun bind(binding: FolderSelectItemBinding, position: Int) {
        binding.folderItem = data.myFolder
        // The checked state comes from isUnDefined, not from the folder's own isSelected.
        binding.checked = data.isUnDefined
        binding.root.setOnClickListener { lister.onClickFolder(data.myFolder.folderId) }
    }

}
