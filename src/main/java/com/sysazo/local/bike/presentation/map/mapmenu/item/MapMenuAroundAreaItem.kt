/*
 * A list row for the area entry that binds the address and weather view model into its layout
 * through data binding. Each tap on the row goes to one callback, and the root view is tagged with
 * a divider type.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.MapMenuAreaBinding
import com.sysazo.local.bike.R
import recyclerview.DividerType
import ui.list.BindingItem

/**
 * MapMenuのエリア表示のListItem
 * @param viewModel 表示する住所・天気
 * @param listener クリックイベントリスナー
 */
class MapMenuAroundAreaItem(
    private val viewModel: MapMenuAroundAreaItemViewModel,
    private val showBottomDivider: Boolean = true,
    private val listener: ListClickLister,
) : BindingItem<MapMenuAreaBinding>() {

    override fun getLayout() = R.layout.item_map_menu_around_area

    override fun bind(binding: MapMenuAreaBinding, position: Int) {
        binding.viewModel = viewModel
        binding.root.setOnClickListener {
            listener.onClick()
        }
        // With the default showBottomDivider of true the tag is PADDING_LINE, and false gives
        // NONE.
        binding.root.setTag(R.id.divider_type, if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE)
    }

    fun interface ListClickLister {
        fun onClick()
    }
}
