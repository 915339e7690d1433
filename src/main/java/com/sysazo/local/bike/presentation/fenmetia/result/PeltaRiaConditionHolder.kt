/*
 * Holds the spot search conditions as mutable fields in a ViewModel, so they last as long as the
 * ViewModel and are reset when it is cleared. Callers set the fields directly. clearCondition
 * resets every field to its initial value, partly through the two narrower clear methods.
 * isAppliedFenmeTiaCondition reads searchFrom, categoryCode, searchAreaType, address and
 * prefecture to tell whether a free-word search has narrowing conditions.
 */
package com.sysazo.local.bike.presentation.fenmetia.result

import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.data.address.Prefecture
import com.sysazo.local.bike.data.gasstation.GasStationSearchOption
import com.sysazo.local.bike.data.gasstation.GasStationSearchPriceType
import com.sysazo.local.bike.data.gasstation.GasStationSearchServiceType
import com.sysazo.local.bike.data.gasstation.GasStationSearchSortType
import com.sysazo.local.bike.data.parking.BikeParkingFilterCondition

/**
 * スポット検索の条件を保持しておくクラス
 */
class PeltaRiaConditionHolder : ViewModel() {

    /**
     * The area, search-type and start-point constants all reuse the values 0 and 1, so each field
     * must only be compared against its own group.
     */
    companion object {
        /**
         * 周辺検索を行う際の種別
         * 現在地
         */
        const val SEARCH_AREA_TYPE_CURRENT_LOCATION = 0

        /**
         * 周辺検索を行う際の種別
         * 中心地点
         */
        const val SEARCH_AREA_TYPE_CENTER_LOCATION = 1

        /**
         * 検索を行う際の種別
         * 座標
         */
        const val SEARCH_TYPE_COORD = 0

        /**
         * 検索を行う際の種別
         * 住所
         */
        const val SEARCH_TYPE_ADDRESS = 1

        /**
         * スポット検索を行った起点
         * フリーワード検索からの起点
         */
        const val SEARCH_FROM_FW = 0

        /**
         * スポット検索を行った起点
         * カテゴリからの起点
         */
        const val SEARCH_FROM_CATEGORY = 1

        /**
         * スポット検索を行った起点
         * クイックカテゴリからの起点
         */
        const val SEARCH_FROM_CATEGORY_QUICK = 2
    }

    var word: String = ""
    var categoryCode: String? = null
    var categoryNameResId: Int? = null
    var categoryName: String? = null
    var provId: String? = null
    var coord: Coord? = null
    var isCurrentLocation: Boolean = true
    var prefecture: Prefecture? = null
    var address: Address? = null
    var searchType: Int = SEARCH_TYPE_COORD
    var searchAreaType: Int = SEARCH_AREA_TYPE_CURRENT_LOCATION
    /**
     * -1 matches none of the SEARCH_FROM_* constants, so isAppliedFenmeTiaCondition returns false
     * until a search start point is set.
     */
    var searchFrom: Int = -1
    var bikeParkingFilterCondition: BikeParkingFilterCondition = BikeParkingFilterCondition()
    /**
     * clearGasStationCondition empties both lists in place instead of replacing them, so any
     * reference a caller keeps to them is emptied too.
     */
    var gasStationOptionList: MutableList<GasStationSearchOption> = mutableListOf()
    var gasStationServiceTypeList: MutableList<GasStationSearchServiceType> = mutableListOf()
    var gasStationPriceType: GasStationSearchPriceType? = null
    var gasStationSortType: GasStationSearchSortType? = null
    var considerDistanceScore: Boolean = false
    var isParkingOpen24Hours: Boolean = false

    /**
     * 保持する条件を全てクリア
     */
    fun clearCondition() {
        word = ""
        categoryCode = null
        categoryNameResId = null
        categoryName = null
        provId = null
        coord = null
        isCurrentLocation = true
        prefecture = null
        address = null
        searchType = SEARCH_TYPE_COORD
        searchAreaType = SEARCH_AREA_TYPE_CURRENT_LOCATION
        searchFrom = -1
        considerDistanceScore = false

        // Passing false also resets isParkingOpen24Hours.
        clearParkingDetailCondition(false)
        clearGasStationCondition()
        // The sort type is reset here because clearGasStationCondition leaves it unchanged.
        gasStationSortType = null
    }

    /**
     * ガソリンスタンドの条件をクリア
     */
    fun clearGasStationCondition() {
        gasStationPriceType = null
        gasStationOptionList.clear()
        gasStationServiceTypeList.clear()
    }

    /**
     * 駐輪場の詳細検索条件をクリア
     */
    fun clearParkingDetailCondition(onlyDetail: Boolean) {
        bikeParkingFilterCondition = BikeParkingFilterCondition()
        // With onlyDetail true, only the filter object is replaced and the 24-hour flag is kept.
        if (onlyDetail) return
        isParkingOpen24Hours = false
    }

    /**
     * フリーワード検索の条件が適用されているかどうか
     * @return Boolean
     */
    fun isAppliedFenmeTiaCondition(): Boolean {
        // For example, searchFrom = SEARCH_FROM_FW with no category but searchAreaType =
        // SEARCH_AREA_TYPE_CENTER_LOCATION gives true. The same fields with searchFrom =
        // SEARCH_FROM_CATEGORY give false. The search word itself is never checked.
        return if (searchFrom != SEARCH_FROM_FW) false else {
            categoryCode != null || searchAreaType != SEARCH_AREA_TYPE_CURRENT_LOCATION ||
                    address != null || prefecture != null
        }
    }

    override fun onCleared() {
        super.onCleared()
        clearCondition()
    }
}
