/*
 * Binds a section row of the fenmetia filter list whose only work is tagging its root
 * DividerType.NONE under R.id.divider_type for whatever reads that tag.
 */
package com.sysazo.local.bike.presentation.category.fenmetia.item

import app.databinding.PlaceholderBinding
import com.sysazo.local.bike.R
import recyclerview.DividerType
import ui.list.BindingItem

class CategoryFenmeTiaSectionItem : BindingItem<PlaceholderBinding>() {

    override fun getLayout() = R.layout.item_category_fenmetia_filter_section

    override fun bind(binding: PlaceholderBinding, position: Int) {
        binding.root.setTag(R.id.divider_type, DividerType.NONE)
    }
}
