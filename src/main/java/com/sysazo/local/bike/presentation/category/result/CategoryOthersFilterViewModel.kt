/*
 * Keeps the area filter label and its default flag for result lists that filter only by area, and
 * passes area clicks to FilterClickListener. The new location comes back only when the caller
 * calls changeAreaNameText.
 */
package com.sysazo.local.bike.presentation.category.result

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.local.bike.data.address.Address

class CategoryOthersFilterViewModel(
        address: Address?,
        searchAreaType: Int,
        private val filterClickListener: FilterClickListener
) {
    companion object {
        private const val CURRENT_POSITION_FILTER = "現在地周辺"
        private const val CENTER_POSITION_FILTER = "指定した地点"
    }

    interface FilterClickListener {
        fun onClickAreaFilter()
    }

    val areaFilterText = ObservableField(getAreaFilterText(address, searchAreaType))
    val isAreaDefaultValue = ObservableBoolean(address == null && searchAreaType == 0)

    private fun getAreaFilterText(address: Address?, searchAreaType: Int): String {
        val text = address?.name ?: ""
        if (text.isNotEmpty()) return text
        // 1: a specified point, otherwise the current location
        return when (searchAreaType) {
            1 -> CENTER_POSITION_FILTER
            else -> CURRENT_POSITION_FILTER
        }
    }

    /**
     * Both fields are recomputed from the same inputs. The default flag is true only for a null
     * address with searchAreaType 0.
     */
    fun changeAreaNameText(address: Address?, searchAreaType: Int) {
        areaFilterText.set(getAreaFilterText(address, searchAreaType))
        isAreaDefaultValue.set(address == null && searchAreaType == 0)
    }

    fun onClickAreaFilter() {
        filterClickListener.onClickAreaFilter()
    }
}
