/*
 * Holds one autocomplete result and derives display data from it: a SpotValue copy, formatted
 * distance text and a category type for the icon.
 */
package com.sysazo.value

import util.DistanceConverter

/**
 * スポット入力補完 レスポンス
 */
data class SpotAutoCompleteItemValue(
    val addressCode: String?,
    val addressName: String?,
    val categories: List<SpotCategoryValue>? = null,
    val categoryType: String? = null,
    val code: String,
    val coord: Coordinate? = null,
    val distance: Int?,
    val name: String?
) {

    /*
     * SpotValue変換用
     */
    fun convertToSpotValue(): SpotValue {
        // categoryType and distance are not carried over, and code is stored as privateSpotCode.
        val spotValue = SpotValue()
        spotValue.addressCode = addressCode
        spotValue.addressName = addressName
        spotValue.categories = categories
        spotValue.privateSpotCode = code
        spotValue.coord = coord
        spotValue.name = name

        return spotValue
    }

    fun getDistanceText(): String {
        // Returns an empty string when distance is null; otherwise the Int is passed as text to
        // DistanceConverter.
        var distanceStr = ""
        distance?.let {
            distanceStr = DistanceConverter.distanceConvert(distance.toString())
        }
        return distanceStr
    }

    fun getSpotCategoryType(): SpotAutoCompleteCategoryType {
        // A null categoryType and an unknown one both end as OTHER.
        return categoryType?.let {
            return SpotAutoCompleteCategoryType.fromTypeStr(categoryType)
        } ?: SpotAutoCompleteCategoryType.OTHER
    }
}
