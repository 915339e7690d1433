/*
 * Groupie list row that labels a section of the folder-picking list with a MyFolderType. Both
 * identity and content depend on the type alone, so two headers of the same type count as the same
 * unchanged row.
 */
package com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.item

import ui.list.BindingItem

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.model.MyFolderMoveViewItemModel
import com.xwray.groupie.Item

import app.databinding.MyFolderTypeBinding

class MyFolderSelectHeaderItem(
    private val data: MyFolderMoveViewItemModel.HeaderModel
) : BindingItem<MyFolderTypeBinding>() {

    override fun getLayout(): Int = R.layout.item_my_folder_select_header

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is MyFolderSelectHeaderItem) {
            other.data.myFolderType == this.data.myFolderType
        } else super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is MyFolderSelectHeaderItem) {
            other.data.myFolderType == this.data.myFolderType
        } else super.isSameAs(other)
    }

    /**
     * Binding sets only the type; this row has no click handling.
     */
    override fun bind(binding: MyFolderTypeBinding, position: Int) {
        binding.folderType = data.myFolderType
    }

}
