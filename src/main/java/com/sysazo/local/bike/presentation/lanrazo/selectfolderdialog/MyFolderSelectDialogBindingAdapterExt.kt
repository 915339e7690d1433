/*
 * Data binding adapter that turns a list of folder and header models into Groupie items for a
 * RecyclerView, and gives the listener to folder rows.
 */
package com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.item.MyFolderSelectFolderItem
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.item.MyFolderSelectHeaderItem
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.model.MyFolderMoveViewItemModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * Data binding calls this adapter only when the layout sets both attributes.
 */
@BindingAdapter(value = ["setMyFolderSelectItemList", "listener"])
fun RecyclerView.setMyFolderSelectItemList(
    myFolderSelectItemList: List<MyFolderMoveViewItemModel>?,
    listener: MyFolderSelectItemListener
) {
    // The adapter is created once and then reused, so later list changes update it in place.
    if (adapter == null) {
        adapter = GroupAdapter<GroupieViewHolder>()
    }
    val groupAdapter = adapter as GroupAdapter<GroupieViewHolder>
    val items = mutableListOf<Item<*>>()
    myFolderSelectItemList?.forEach {
        when(it) {
            is MyFolderMoveViewItemModel.MyFolderModel -> {
                items.add(MyFolderSelectFolderItem(it, listener))
            }
            is MyFolderMoveViewItemModel.HeaderModel -> {
                items.add(MyFolderSelectHeaderItem(it))
            }
        }
    }
    // update diffs the new items against the current ones, and a null list clears all rows.
    groupAdapter.update(items)
}
