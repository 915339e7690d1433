/*
 * Holds observable state for the gas station filter bar: text fields carry the chosen sort, price,
 * area and brand, and boolean fields drive how each chip looks. The shared peltaRiaConditionHolder
 * is the source for the 24-hour, self service, full service and detail-condition chips; it is read
 * in init and again after each of those three tag chips is tapped. Every click goes to
 * FilterClickListener, and only the three tag-chip clicks also refresh state here. Sort, price and
 * area change only when the caller pushes new values through the public apply and change methods.
 */
package com.sysazo.local.bike.presentation.category.result

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.data.gasstation.GasStationCategory
import com.sysazo.local.bike.data.gasstation.GasStationSearchOption
import com.sysazo.local.bike.data.gasstation.GasStationSearchPriceType
import com.sysazo.local.bike.data.gasstation.GasStationSearchServiceType
import com.sysazo.local.bike.data.gasstation.GasStationSearchSortType
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder

/**
 * Filter bar state for gas station results. Constructor arguments seed the fields, but init then
 * replaces sort, area and brand from peltaRiaConditionHolder; price keeps the constructor value.
 */
class CategoryGasStationFilterViewModel(
        address: Address?,
        searchAreaType: Int,
        brandNameResId: Int? = null,
        sortType: GasStationSearchSortType,
        priceType: GasStationSearchPriceType,
        private val filterClickListener: FilterClickListener,
        private val peltaRiaConditionHolder: PeltaRiaConditionHolder
) {
    companion object {
        /**
         * Fallback area labels, used by getAreaFilterText when the address has no name.
         */
        private const val CURRENT_POSITION_FILTER = "現在地周辺"
        private const val CENTER_POSITION_FILTER = "指定した地点"
    }

    interface FilterClickListener {
        fun onClickSearchSortFilter()

        fun onClickSearchPriceFilter()

        fun onClickAreaFilter()

        fun onClickBrandFilter()

        fun onClickDetailConditionsFilter()

        fun onClickOpen24Filter()

        fun onClickSelfServiceFilter()

        fun onClickFullServiceFilter()
    }

    /**
     * searchSortTypeValue is true only for SORT_PRICE, and searchPriceTypeValue is true only for
     * NONE, through the helpers below.
     */
    val searchSortTypeText = ObservableField<GasStationSearchSortType>(sortType)
    val searchSortTypeValue = ObservableBoolean(getSearchSortTypeValue(sortType))
    val searchPriceTypeText = ObservableField<GasStationSearchPriceType>(priceType)
    val searchPriceTypeValue = ObservableBoolean(getSearchPriceTypeValue(priceType))
    val areaFilterText = ObservableField(getAreaFilterText(address, searchAreaType))
    /**
     * A null brandNameResId falls back to gas_station_search_condition_all, but init overwrites
     * this from the holder's categoryCode.
     */
    val brandFilterText = ObservableField(brandNameResId ?: R.string.gas_station_search_condition_all)
    /**
     * True only for a null address with searchAreaType 0. An Address with an empty name still
     * shows the CURRENT_POSITION_FILTER text but counts as non-default.
     */
    val isAreaDefaultValue = ObservableBoolean(address == null && searchAreaType == 0)
    /**
     * These booleans start false and are first set in init; isBrandDefaultValue ignores
     * brandNameResId and follows categoryCode only.
     */
    val isBrandDefaultValue = ObservableBoolean()
    val isDetailConditionsValue = ObservableBoolean()
    val isOpen24Value = ObservableBoolean()
    val isSelfServiceValue = ObservableBoolean()
    val isFullServiceValue = ObservableBoolean()

    init {
        peltaRiaConditionHolder.apply {
            // If the holder has no sort stored, SORT_DISTANCE is applied, which makes
            // searchSortTypeValue false.
            applySearchSortTypeValue(gasStationSortType ?: GasStationSearchSortType.SORT_DISTANCE)
            // this.address and this.searchAreaType are the holder's properties, not the
            // constructor parameters that share those names.
            changeAreaNameText(this.address, this.searchAreaType)
            changeGasStationBrandNameText(categoryCode)
            // Each of the three tag helpers also re-runs changeOthersTagColor through also,
            // reading the holder's lists rather than its own argument.
            changeOpen24TagColor(gasStationOptionList)
            changeSelfServiceTagColor(gasStationServiceTypeList)
            changeFullServiceTagColor(gasStationServiceTypeList)
            changeOthersTagColor(gasStationOptionList, gasStationServiceTypeList)
        }
    }

    private fun getSearchSortTypeValue(sortType: GasStationSearchSortType) = sortType == GasStationSearchSortType.SORT_PRICE

    private fun getSearchPriceTypeValue(priceType: GasStationSearchPriceType) = priceType == GasStationSearchPriceType.NONE

    /**
     * Example: an address named "Station A" returns "Station A"; a null address with type 1
     * returns CENTER_POSITION_FILTER; a null address with type 0 or 2 returns
     * CURRENT_POSITION_FILTER.
     */
    private fun getAreaFilterText(address: Address?, searchAreaType: Int): String {
        val text = address?.name ?: ""
        if (text.isNotEmpty()) return text
        // 1: a specified point, otherwise the current location
        return when (searchAreaType) {
            1 -> CENTER_POSITION_FILTER
            else -> CURRENT_POSITION_FILTER
        }
    }

    fun applySearchSortTypeValue(sortType: GasStationSearchSortType) {
        searchSortTypeText.set(sortType)
        searchSortTypeValue.set(getSearchSortTypeValue(sortType))
    }

    /**
     * Price is never read from the holder, so after construction this is the only way to change
     * the price chip.
     */
    fun applySearchPriceTypeValue(priceType: GasStationSearchPriceType) {
        searchPriceTypeText.set(priceType)
        searchPriceTypeValue.set(getSearchPriceTypeValue(priceType))
    }

    fun changeAreaNameText(address: Address?, searchAreaType: Int) {
        areaFilterText.set(getAreaFilterText(address, searchAreaType))
        isAreaDefaultValue.set(address == null && searchAreaType == 0)
    }

    /**
     * An unknown code is handled like null: both fall back to gas_station_search_condition_all and
     * mark the brand as default. Only a code that GasStationCategory.findByCode resolves shows its
     * nameResId and clears the default flag.
     */
    private fun changeGasStationBrandNameText(categoryCode: String?) {
        val brandNameResId = R.string.gas_station_search_condition_all
        if (categoryCode == null) {
            brandFilterText.set(brandNameResId)
            isBrandDefaultValue.set(true)
            return
        }
        val category = GasStationCategory.findByCode(categoryCode)
        if (category == null) {
            brandFilterText.set(brandNameResId)
            isBrandDefaultValue.set(true)
            return
        }
        brandFilterText.set(category.nameResId)
        isBrandDefaultValue.set(false)
    }

    /**
     * The flag is inverted: isOpen24Value is false when OPEN_24_HOUR is in the list and true when
     * it is absent. The self service and full service helpers follow the same pattern.
     */
    private fun changeOpen24TagColor(gasStationOptionList: List<GasStationSearchOption>) = when {
        gasStationOptionList.contains(GasStationSearchOption.OPEN_24_HOUR) -> {
            isOpen24Value.set(false)
        }
        else -> {
            isOpen24Value.set(true)
        }
    }.also {
        changeOthersTagColor(peltaRiaConditionHolder.gasStationOptionList, peltaRiaConditionHolder.gasStationServiceTypeList)
    }

    private fun changeSelfServiceTagColor(gasStationServiceTypeList: List<GasStationSearchServiceType>) = when {
        gasStationServiceTypeList.contains(GasStationSearchServiceType.SELF) -> {
            isSelfServiceValue.set(false)
        }
        else -> {
            isSelfServiceValue.set(true)
        }
    }.also {
        changeOthersTagColor(peltaRiaConditionHolder.gasStationOptionList, peltaRiaConditionHolder.gasStationServiceTypeList)
    }

    private fun changeFullServiceTagColor(gasStationServiceTypeList: List<GasStationSearchServiceType>) = when {
        gasStationServiceTypeList.contains(GasStationSearchServiceType.FULL) -> {
            isFullServiceValue.set(false)
        }
        else -> {
            isFullServiceValue.set(true)
        }
    }.also {
        changeOthersTagColor(peltaRiaConditionHolder.gasStationOptionList, peltaRiaConditionHolder.gasStationServiceTypeList)
    }

    /**
     * isDetailConditionsValue is true only when both lists are empty; a single option or a single
     * service type makes it false.
     */
    private fun changeOthersTagColor(gasStationOptionList: List<GasStationSearchOption>, gasStationServiceTypeList: List<GasStationSearchServiceType>) = when {
        gasStationOptionList.isEmpty() && gasStationServiceTypeList.isEmpty() -> {
            isDetailConditionsValue.set(true)
        }
        else -> {
            isDetailConditionsValue.set(false)
        }
    }

    /**
     * Sort, price, area, brand and detail-condition clicks only notify the listener; their shown
     * state does not change until the caller applies new values.
     */
    fun onClickSearchSortFilter() {
        filterClickListener.onClickSearchSortFilter()
    }

    fun onClickSearchPriceFilter() {
        filterClickListener.onClickSearchPriceFilter()
    }

    fun onClickAreaFilter() {
        filterClickListener.onClickAreaFilter()
    }

    fun onClickBrandFilter() {
        filterClickListener.onClickBrandFilter()
    }

    fun onClickDetailConditionsFilter() {
        filterClickListener.onClickDetailConditionsFilter()
    }

    /**
     * The listener runs first, and the chip is then recomputed from the holder's current option
     * list, so its look matches whatever the holder contains after the listener returns.
     */
    fun onClickOpen24Filter() {
        filterClickListener.onClickOpen24Filter()
        changeOpen24TagColor(peltaRiaConditionHolder.gasStationOptionList)
    }

    /**
     * Follows the same order as the 24-hour chip, but reads the holder's service type list.
     */
    fun onClickSelfServiceFilter() {
        filterClickListener.onClickSelfServiceFilter()
        changeSelfServiceTagColor(peltaRiaConditionHolder.gasStationServiceTypeList)
    }

    fun onClickFullServiceFilter() {
        filterClickListener.onClickFullServiceFilter()
        changeFullServiceTagColor(peltaRiaConditionHolder.gasStationServiceTypeList)
    }
}
