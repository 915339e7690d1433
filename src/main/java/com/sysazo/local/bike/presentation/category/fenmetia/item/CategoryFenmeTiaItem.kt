/*
 * Binds one category row of the fenmetia filter list: the category's drawable and title resource
 * ids and the checked flag go into the binding, and a tap is passed to the listener with no
 * arguments.
 */
package com.sysazo.local.bike.presentation.category.fenmetia.item

import app.databinding.IconTextBinding4
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.category.CategoryTopType
import recyclerview.DividerType
import ui.list.BindingItem

class CategoryFenmeTiaItem(
        private val category: CategoryTopType,
        private val isChecked: Boolean,
        private val listener: ListClickLister
) : BindingItem<IconTextBinding4>() {

    fun interface ListClickLister {
        fun onClick()
    }

    override fun getLayout() = R.layout.item_category_fenmetia_filter_category

    /**
     * isChecked is fixed when the item is built, so a tap does not toggle the row here; showing a
     * new checked state needs a fresh item to be bound.
     */
    override fun bind(binding: IconTextBinding4, position: Int) {
        binding.firstValue = category.drawableId
        binding.secondValue = category.titleId
        binding.flag = isChecked

        binding.root.apply {
            setOnClickListener {
                listener.onClick()
            }
            // The fenmetia rows tag themselves PADDING_LINE, ALL_LINE or NONE under
            // R.id.divider_type; category rows use PADDING_LINE.
            setTag(R.id.divider_type, DividerType.PADDING_LINE)
        }
    }
}
