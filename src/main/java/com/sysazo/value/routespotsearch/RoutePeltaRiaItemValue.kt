/*
 * One item from a route-area spot search, read by a Moshi-generated adapter, with @Json mapping
 * the snake_case keys. convertToSpotInfo copies its fields into a new SpotValue and wraps that in
 * a SpotInfo. distanceText and spotCategoryType work out display values from distance and
 * categoryType each time they are read.
 */
package com.sysazo.value.routespotsearch

import util.DistanceConverter

import com.squareup.moshi.JsonClass as JsonClassAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

import com.sysazo.value.Coordinate
import com.sysazo.value.SpotAutoCompleteCategoryType
import com.sysazo.value.SpotCategoryValue
import com.sysazo.value.SpotDetailValue
import com.sysazo.value.SpotInfo
import com.sysazo.value.SpotOpeningHoursValue
import com.sysazo.value.SpotValue

import java.io.Serializable

/**
 * ルート周辺スポット検索結果の各地点の詳細情報。
 */
@JsonClassAnnotation(generateAdapter = true)
data class RoutePeltaRiaItemValue(
        /**
         * 住所コード。
         */
        @JsonNameAnnotation(name = "address_code")
        val addressCode: String?,

        /**
         * 住所名。
         */
        @JsonNameAnnotation(name = "address_name")
        val addressName: String?,

        /**
         * スポット種別情報。
         */
        val categories: List<SpotCategoryValue>? = null,

        /**
         * カテゴリタイプ。
         */
        val categoryType: String? = null,

        /**
         * スポットコード。
         */
        val code: String,

        /**
         * 緯度経度。
         */
        val coord: Coordinate? = null,

        /**
         * 距離。
         */
        val distance: Int?,

        /**
         * スポット名。
         */
        val name: String?,

        /**
         * スポット名(ふりがな）。
         */
        val ruby: String?,

        /**
         * サイド位置。
         */
        val side: String? = null,

        /**
         * 詳細情報。
         */
        val details: List<SpotDetailValue>? = null,

        /**
         * 開閉日スケジュール。
         */
        @JsonNameAnnotation(name = "opening_hours")
        val openingHours: SpotOpeningHoursValue? = null) : Serializable {

    /**
     * Builds a new SpotInfo on every call. code goes into privateSpotCode, details into
     * spotDetails and openingHours into spotOpeningHours; ruby and categoryType are not carried
     * over.
     */
    fun convertToSpotInfo(): SpotInfo {
        val spotInfo = SpotInfo()
        val spot = SpotValue().apply {
            addressCode = this@RoutePeltaRiaItemValue.addressCode
            addressName = this@RoutePeltaRiaItemValue.addressName
            categories = this@RoutePeltaRiaItemValue.categories
            privateSpotCode = this@RoutePeltaRiaItemValue.code
            coord = this@RoutePeltaRiaItemValue.coord
            // distance is assigned only when it is non-null, so a null distance leaves the
            // SpotValue's own default in place.
            this@RoutePeltaRiaItemValue.distance?.let { this.distance = it }
            name = this@RoutePeltaRiaItemValue.name
            side = this@RoutePeltaRiaItemValue.side
            spotDetails = this@RoutePeltaRiaItemValue.details
            spotOpeningHours = this@RoutePeltaRiaItemValue.openingHours
        }
        // Only spot is set on the SpotInfo, so its other properties keep whatever SpotInfo() gives
        // them.
        spotInfo.spot = spot
        return spotInfo
    }

    val distanceText: String
        get() = if (distance != null) {
            // The integer is passed as its decimal string, so 1500 reaches DistanceConverter as
            // "1500"; a null distance gives an empty string.
            DistanceConverter.distanceConvert(distance.toString())
        } else ""

    val spotCategoryType: SpotAutoCompleteCategoryType
        get() = categoryType?.let {
            SpotAutoCompleteCategoryType.fromTypeStr(it)
        } ?: SpotAutoCompleteCategoryType.OTHER
}
