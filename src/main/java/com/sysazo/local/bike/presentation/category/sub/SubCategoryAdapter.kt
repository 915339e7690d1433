/*
 * Shows categories as one-line list rows and forwards each tapped item to the SubCategoryCallback
 * given at construction.
 */
package com.sysazo.local.bike.presentation.category.sub

import android.content.Context
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.category.Category
import com.sysazo.local.bike.presentation.widget.list.SimpleOneLineRecyclerViewAdapter
import recyclerview.DividerType

class SubCategoryAdapter(
    private val callback: SubCategoryCallback
) : SimpleOneLineRecyclerViewAdapter<Category>() {

    interface SubCategoryCallback {
        fun onSelected(category: Category)
    }

    override fun onClick(item: Category) {
        callback.onSelected(item)
    }

    /**
     * Row 0 is labelled with the select-all string whatever its own name, yet tapping it still
     * reports that item's Category.
     */
    override fun listName(item: Category, context: Context, position: Int) =
        if (position == 0) context.getString(R.string.sub_category_select_all) else item.name

    override fun getLineType(): DividerType = DividerType.PADDING_LINE
}
