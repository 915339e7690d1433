/*
 * Binds the checkable nothing row of the fenmetia filter list, setting its checked state from the
 * constructor and passing taps to the listener; it tags its root ALL_LINE under R.id.divider_type,
 * unlike the PADDING_LINE category rows.
 */
package com.sysazo.local.bike.presentation.category.fenmetia.item

import app.databinding.CheckableIconBinding
import com.sysazo.local.bike.R
import recyclerview.DividerType
import ui.list.BindingItem

class CategoryFenmeTiaNothingItem(
        private val isChecked: Boolean,
        private val listener: ListClickLister
) : BindingItem<CheckableIconBinding>() {

    fun interface ListClickLister {
        fun onClick()
    }

    override fun getLayout() = R.layout.item_category_fenmetia_filter_nothing_category

    override fun bind(binding: CheckableIconBinding, position: Int) {
        binding.setChecked(isChecked)
        binding.root.apply {
            setOnClickListener {
                listener.onClick()
            }
            setTag(R.id.divider_type, DividerType.ALL_LINE)
        }
    }
}
