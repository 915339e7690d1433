/*
 * Binds search results to a RecyclerView through a Groupie GroupAdapter. Each folder model becomes
 * a LanraZoSearchFolderItem and each spot model a LanraZoSearchSpotItem, both sharing the given
 * listener.
 */
package com.sysazo.local.bike.presentation.lanrazo.search

import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.presentation.lanrazo.search.item.LanraZoSearchFolderItem
import com.sysazo.local.bike.presentation.lanrazo.search.item.LanraZoSearchSpotItem
import com.sysazo.local.bike.presentation.lanrazo.search.model.LanraZoSearchItemModel
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter

/**
 * マイスポット検索結果を設定する
 */
fun RecyclerView.setLanraZoSearchItemList(lanraZoSearchItemList: List<LanraZoSearchItemModel>?, listener: LanraZoSearchItemListener) {
    // The adapter is created only on the first call and reused afterwards; any adapter already set
    // must be a GroupAdapter, or the cast below throws.
    if (adapter == null) {
        adapter = GroupAdapter<RecyclerView.ViewHolder>()
    }
    val groupAdapter = adapter as GroupAdapter<RecyclerView.ViewHolder>
    val items: MutableList<Group> = mutableListOf()
    // A null list gives an empty item list, so the update below clears whatever was shown.
    lanraZoSearchItemList?.forEach {
        when (it) {
            is LanraZoSearchItemModel.MyFolderModel -> items.add(LanraZoSearchFolderItem(it, listener))
            is LanraZoSearchItemModel.LanraZoModel -> items.add(LanraZoSearchSpotItem(it, listener))
        }
    }
    // update replaces all groups at once with the new list.
    groupAdapter.update(items)
}
