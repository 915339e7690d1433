/*
 * Holds the observable state behind an area filter control: a display text and a flag for whether
 * the filter is at its default. The constructor and applyFilterValue derive both from the same
 * address and area type, which keeps the two fields in step. Clicks go to an optional listener.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.spot

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.local.bike.data.address.Address

class FenmeTiaAreaFilterViewModel(
    address: Address?,
    searchAreaType: Int,
    val filterClickListener: FilterClickListener? = null,
) {

    companion object {
        private const val CURRENT_POSITION_FILTER = "エリア指定なし"
        private const val CENTER_POSITION_FILTER = "指定した地点"
    }

    val filterValue = ObservableField(getFilterText(address, searchAreaType))
    /**
     * Default means no address and area type 0. An address with an empty name and type 0 shows the
     * same text but is not default.
     */
    val isDefaultValue = ObservableBoolean(address == null && searchAreaType == 0)

    /**
     * A non-empty address name takes precedence over the area type. A null or empty name falls
     * back to a fixed label.
     */
    private fun getFilterText(address: Address?, searchAreaType: Int): String {
        val name = address?.name.orEmpty()
        if (name.isNotEmpty()) {
            return name
        }
        // Area type 1 is a search around a chosen point, any other type around the current position
        return when (searchAreaType) {
            1 -> CENTER_POSITION_FILTER
            else -> CURRENT_POSITION_FILTER
        }
    }

    fun applyFilterValue(address: Address?, searchAreaType: Int) {
        filterValue.set(getFilterText(address, searchAreaType))
        isDefaultValue.set(address == null && searchAreaType == 0)
    }

    fun onClickFilter() {
        filterClickListener?.onClick()
    }

    fun interface FilterClickListener {
        fun onClick()
    }
}
