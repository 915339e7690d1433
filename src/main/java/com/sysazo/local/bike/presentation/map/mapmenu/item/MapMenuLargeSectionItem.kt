/*
 * Shows a large section heading row in the map menu: bind hands the string resource to the binding
 * and tags the row with its kind of top divider.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import androidx.annotation.StringRes
import app.databinding.TextCountBinding
import com.sysazo.local.bike.R
import recyclerview.DividerType
import ui.list.BindingItem

/**
 * マップメニュー：大項目表示
 */
class MapMenuLargeSectionItem(
    @StringRes private val textStringRes: Int,
    private val showTopDivider: Boolean = true,
) : BindingItem<TextCountBinding>() {

    override fun getLayout(): Int = R.layout.item_map_menu_large_section_title

    override fun bind(binding: TextCountBinding, position: Int) {
        binding.setCount(textStringRes)
        // showTopDivider defaults to true, which gives LARGE_SECTION_TOP, and false gives NONE.
        binding.root.setTag(
            R.id.divider_type,
            if (showTopDivider) DividerType.LARGE_SECTION_TOP else DividerType.NONE
        )
    }
}
