/*
 * Builds the list of string resource IDs shown as one-line rows for choosing a category condition,
 * and forwards taps to a callback. The first row is always the no-select-brand label. For the GAS
 * top type, each GasStationCategory's name resource follows in enum order; for other types that
 * first row is the only item. Taps on GAS rows are resolved back to a category and handed on,
 * possibly null; other types ignore taps.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.category

import android.content.Context
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.gasstation.GasStationCategory
import com.sysazo.local.bike.presentation.widget.list.SimpleOneLineRecyclerViewAdapter
import com.sysazo.local.bike.usecase.MemberUseCase
import recyclerview.DividerType

class CategoryConditionAdapter(
    private val type: CategoryTopType,
    private val memberUseCase: MemberUseCase,
    callback: CategoryConditionAdapterCallback
) : SimpleOneLineRecyclerViewAdapter<Int>() {

    private val callback: CategoryConditionAdapterCallback = callback

    interface CategoryConditionAdapterCallback {
        fun onClickGasStationCategory(category: GasStationCategory?)
    }

    init {
        val items = mutableListOf<Int>().apply {
            add(R.string.category_result_filter_condition_no_select_brand)
        }
        when (type) {
            CategoryTopType.GAS -> {
                items.addAll(GasStationCategory.values().map { it.nameResId })
            }
            else -> {
            }
        }
        setItems(items)
    }

    override fun getLineType(): DividerType = DividerType.PADDING_LINE

    /**
     * Items are resource IDs, so the row text is the string resolved for that ID.
     */
    override fun listName(item: Int, context: Context, position: Int): String {
        return context.getString(item)
    }

    override fun onClick(item: Int) {
        when (type) {
            CategoryTopType.GAS -> {
                // The lookup result is nullable, and it is passed to the callback without a null
                // check.
                callback.onClickGasStationCategory(GasStationCategory.findByNameRes(item))
            }
            else -> {
            }
        }
    }
}
