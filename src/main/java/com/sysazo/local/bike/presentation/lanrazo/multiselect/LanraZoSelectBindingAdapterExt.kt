/*
 * Data-binding adapter that turns a list of view item models into Groupie rows on a RecyclerView.
 * The GroupAdapter is created on the first binding and reused, so each later change goes through
 * update, which diffs against the current rows. Each model subtype maps to one item class. Only
 * spot and folder rows get the click listener; header and count rows are for display only.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.presentation.lanrazo.multiselect.item.LanraZoSelectCountItem
import com.sysazo.local.bike.presentation.lanrazo.multiselect.item.LanraZoSelectFolderHeaderItem
import com.sysazo.local.bike.presentation.lanrazo.multiselect.item.LanraZoSelectFolderItem
import com.sysazo.local.bike.presentation.lanrazo.multiselect.item.LanraZoSelectSpotHeaderItem
import com.sysazo.local.bike.presentation.lanrazo.multiselect.item.LanraZoSelectSpotItem
import com.sysazo.local.bike.presentation.lanrazo.multiselect.model.LanraZoSelectViewItemModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * With requireAll set, the adapter runs only when a layout sets both attributes.
 */
@BindingAdapter(
    value = ["lanraZoSelectItemList", "lanraZoSelectItemListener"],
    requireAll = true
)
internal fun RecyclerView.setLanraZoSelectItemList(
    lanraZoSelectItemList: List<LanraZoSelectViewItemModel>?,
    listener: LanraZoSelectItemListener,
) {
    if (adapter == null) {
        adapter = GroupAdapter<GroupieViewHolder>()
    }
    (adapter as GroupAdapter<*>).update(
        mutableListOf<Item<*>>().apply {
            // A null list builds an empty list, so update removes every row.
            lanraZoSelectItemList?.forEach { viewItemModel ->
                when (viewItemModel) {
                    is LanraZoSelectViewItemModel.LanraZoModel -> {
                        add(LanraZoSelectSpotItem(viewItemModel, listener))
                    }
                    is LanraZoSelectViewItemModel.MyFolderModel -> {
                        add(LanraZoSelectFolderItem(viewItemModel, listener))
                    }
                    is LanraZoSelectViewItemModel.FolderHeaderModel -> {
                        add(LanraZoSelectFolderHeaderItem(viewItemModel))
                    }
                    is LanraZoSelectViewItemModel.SpotHeaderModel -> {
                        add(LanraZoSelectSpotHeaderItem(viewItemModel))
                    }
                    is LanraZoSelectViewItemModel.SelectedItemCountModel -> {
                        add(LanraZoSelectCountItem(viewItemModel))
                    }
                }
            }
        }
    )
}
