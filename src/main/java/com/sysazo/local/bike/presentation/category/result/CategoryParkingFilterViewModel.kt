/*
 * Builds the parking filter bar state from the address and the shared peltaRiaConditionHolder.
 * Area fields are pushed in through changeAreaNameText. The 24-hour flag is toggled here and
 * written to the holder before the listener is told. The detail-condition flag is read from the
 * holder again only when updateActiveDetailCondition is called.
 */
package com.sysazo.local.bike.presentation.category.result

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder

/**
 * Area, 24-hour and detail-condition filters for parking. The 24-hour state lives in
 * peltaRiaConditionHolder; isOpen24Hours only mirrors it.
 */
class CategoryParkingFilterViewModel(
        address: Address?,
        searchAreaType: Int,
        private val filterClickListener: FilterClickListener,
        private val peltaRiaConditionHolder: PeltaRiaConditionHolder,
        val isFixedCenterPosition: Boolean
) {
    companion object {
        private const val CURRENT_POSITION_FILTER = "現在地周辺"
        private const val CENTER_POSITION_FILTER = "指定した地点"
    }

    interface FilterClickListener {
        fun onClickAreaFilter()

        fun onClickOpen24HoursFilter()

        fun onClickDetailConditionsFilter()
    }

    val areaFilterText = ObservableField(getAreaFilterText(address, searchAreaType))
    val isAreaDefaultValue = ObservableBoolean(address == null && searchAreaType == 0)
    /**
     * Both flags are copies of the holder taken at construction and do not follow later holder
     * changes on their own.
     */
    val isOpen24Hours = ObservableBoolean(peltaRiaConditionHolder.isParkingOpen24Hours)
    val isActiveDetailCondition = ObservableBoolean(peltaRiaConditionHolder.bikeParkingFilterCondition.isActive)

    private fun getAreaFilterText(address: Address?, searchAreaType: Int): String {
        val text = address?.name ?: ""
        if (text.isNotEmpty()) return text
        // 1: a specified point, otherwise the current location
        return when (searchAreaType) {
            1 -> CENTER_POSITION_FILTER
            else -> CURRENT_POSITION_FILTER
        }
    }

    fun changeAreaNameText(address: Address?, searchAreaType: Int) {
        areaFilterText.set(getAreaFilterText(address, searchAreaType))
        isAreaDefaultValue.set(address == null && searchAreaType == 0)
    }

    fun onClickAreaFilter() {
        filterClickListener.onClickAreaFilter()
    }

    fun onClickDetailConditionsFilter() {
        filterClickListener.onClickDetailConditionsFilter()
    }

    fun onClickOpen24HoursFilter() {
        // The holder is flipped first and the observable copied from it, so the listener sees the
        // new value. For example, false becomes true, the chip turns on, and then
        // onClickOpen24HoursFilter runs.
        peltaRiaConditionHolder.isParkingOpen24Hours = !peltaRiaConditionHolder.isParkingOpen24Hours
        isOpen24Hours.set(peltaRiaConditionHolder.isParkingOpen24Hours)
        filterClickListener.onClickOpen24HoursFilter()
    }

    /**
     * Call this after bikeParkingFilterCondition changes; onClickDetailConditionsFilter does not
     * refresh the flag itself.
     */
    fun updateActiveDetailCondition() {
        isActiveDetailCondition.set(peltaRiaConditionHolder.bikeParkingFilterCondition.isActive)
    }
}
