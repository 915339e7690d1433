/*
 * Holds the observable state behind a category filter control: a string resource id or a literal
 * name to display, plus a default flag. Data binding reads these fields, applyFilterValue replaces
 * them, and clicks go to an optional listener.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.spot

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.local.bike.R

class FenmeTiaCategoryFilterViewModel(
    categoryNameResId: Int? = null,
    categoryName: String? = null,
    val filterClickListener: FilterClickListener? = null,
) {

    /**
     * At construction both text fields can hold values at once. After applyFilterValue, at most
     * one of them is non-null.
     */
    val filterValueTextRes = ObservableField(categoryNameResId ?: R.string.category_nothing)
    val filterValueText = ObservableField(categoryName)
    val isDefaultValue = ObservableBoolean(categoryNameResId == null && categoryName == null)

    private fun clearFilter() {
        filterValueTextRes.set(null)
        filterValueText.set(null)
        isDefaultValue.set(true)
    }

    fun applyFilterValue(categoryNameResId: Int?, categoryName: String?) {
        // Clearing first nulls the field that is not chosen below. Without it, a resource id from
        // an earlier call would stay alongside a new name.
        clearFilter()
        when {
            // A resource id takes precedence over a name. With neither, the category_nothing
            // resource is shown.
            categoryNameResId != null -> filterValueTextRes.set(categoryNameResId)
            categoryName != null -> filterValueText.set(categoryName)
            else -> filterValueTextRes.set(R.string.category_nothing)
        }
        isDefaultValue.set(categoryNameResId == null && categoryName == null)
    }

    fun onClickFilter() {
        filterClickListener?.onClick()
    }

    fun interface FilterClickListener {
        fun onClick()
    }
}
