/*
 * Holds the observable state behind a sort control: the selected sort type, whether it is the
 * default, and whether sorting is enabled. The constructor and applyFilterValue compute all three
 * the same way, and a click reports the current sort type to an optional listener.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.spot

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.data.fenmetia.FenmeTiaSortType

class FenmeTiaSortFilterViewModel(
    private val sortType: FenmeTiaSortType = FenmeTiaSortType.RECOMMENDED,
    address: Address?,
    searchAreaType: Int,
    val filterClickListener: FilterClickListener? = null
) {

    val filterValue = ObservableField(sortType)
    /**
     * RECOMMENDED is the default. Any other sort type turns the flag off.
     */
    val isDefaultValue = ObservableBoolean(isDefaultValue(sortType))
    val enableSort = ObservableBoolean(enableSort(address, searchAreaType))

    private fun isDefaultValue(sortType: FenmeTiaSortType): Boolean {
        return sortType == FenmeTiaSortType.RECOMMENDED
    }

    // Sorting is only available for a search around the current position without a chosen address
    private fun enableSort(address: Address?, searchAreaType: Int): Boolean {
        return address == null && searchAreaType == 0
    }

    fun applyFilterValue(sortType: FenmeTiaSortType, address: Address?, searchAreaType: Int) {
        filterValue.set(sortType)
        isDefaultValue.set(isDefaultValue(sortType))
        enableSort.set(enableSort(address, searchAreaType))
    }

    fun onClickFilter() {
        // Sends the current observable value. It falls back to the constructor's sort type only
        // when the field has been set to null.
        filterClickListener?.onClick(filterValue.get() ?: sortType)
    }

    fun interface FilterClickListener {
        fun onClick(sortType: FenmeTiaSortType)
    }
}
