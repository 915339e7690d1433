/*
 * Converts a list of LanraZoViewItemModel values into Groupie items and pushes them into the
 * RecyclerView's GroupAdapter. Each model subtype maps to one item class, and most items receive
 * the listener so their clicks reach the caller. A GroupAdapter is created only when the view has
 * no adapter yet, so later calls reuse it and update diffs the new list against its current
 * contents.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot

import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.presentation.lanrazo.top.spot.item.ExLanraZoIntroductionItem
import com.sysazo.local.bike.presentation.lanrazo.top.spot.item.ExLanraZoStartUsingItem
import com.sysazo.local.bike.presentation.lanrazo.top.spot.item.LanraZoTopFolderHeaderItem
import com.sysazo.local.bike.presentation.lanrazo.top.spot.item.LanraZoTopFolderItem
import com.sysazo.local.bike.presentation.lanrazo.top.spot.item.LanraZoTopSpaceItem
import com.sysazo.local.bike.presentation.lanrazo.top.spot.item.LanraZoTopSpotHeaderItem
import com.sysazo.local.bike.presentation.lanrazo.top.spot.item.LanraZoTopSpotItem
import com.sysazo.local.bike.presentation.lanrazo.top.spot.model.LanraZoViewItemModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

fun RecyclerView.setLanraZoTopItemList(
    lanraZoTopItemList: List<LanraZoViewItemModel>?,
    listener: LanraZoTopItemListener
) {
    if (this.adapter == null) {
        this.adapter = GroupAdapter<GroupieViewHolder>()
    }
    // If some other adapter type was set on this RecyclerView earlier, this cast throws
    // ClassCastException.
    val groupAdapter = this.adapter as GroupAdapter<*>
    val itemList = mutableListOf<Item<*>>()
    // A null list leaves itemList empty, so the update below clears every item from the adapter.
    lanraZoTopItemList?.forEach {
        // Used as a statement, so a model of a subtype not matched here adds no item and is
        // silently dropped.
        when (it) {
            is LanraZoViewItemModel.MyFolderHeaderModel -> {
                itemList.add(LanraZoTopFolderHeaderItem(it, listener))
            }
            is LanraZoViewItemModel.MyFolderModel -> {
                itemList.add(LanraZoTopFolderItem(it, listener))
            }
            is LanraZoViewItemModel.NoFolderSpotHeaderModel -> {
                itemList.add(LanraZoTopSpotHeaderItem(it, listener))
            }
            is LanraZoViewItemModel.LanraZoModel -> {
                itemList.add(LanraZoTopSpotItem(it, listener))
            }
            is LanraZoViewItemModel.SpaseModel -> {
                itemList.add(LanraZoTopSpaceItem(it))
            }
            is LanraZoViewItemModel.ExLanraZoIntroductionModel -> {
                itemList.add(ExLanraZoIntroductionItem(it, listener))
            }
            is LanraZoViewItemModel.ExLanraZoStartUsingModel -> {
                // This is the only item built without its model, only with the listener.
                itemList.add(ExLanraZoStartUsingItem(listener))
            }
        }
    }
    groupAdapter.update(itemList)
}
