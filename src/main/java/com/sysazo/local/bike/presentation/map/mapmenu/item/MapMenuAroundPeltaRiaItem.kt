/*
 * A list row for the nearby spot search entry that binds no data. Binding only sets a root click
 * handler that calls onClickList and tags the root with a divider type.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.SpacerBinding2
import com.sysazo.local.bike.R
import recyclerview.DividerType
import ui.list.BindingItem

/** 周辺スポット検索 */
class MapMenuAroundPeltaRiaItem(
    private val listener: ListClickLister,
    private val showBottomDivider: Boolean = true
) : BindingItem<SpacerBinding2>() {
    override fun bind(binding: SpacerBinding2, position: Int) {
        binding.root.setOnClickListener {
            listener.onClickList()
        }
        binding.root.setTag(R.id.divider_type, if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE)
    }

    override fun getLayout() = R.layout.item_map_menu_around_spot_search
    fun interface ListClickLister {
        fun onClickList()
    }
}
