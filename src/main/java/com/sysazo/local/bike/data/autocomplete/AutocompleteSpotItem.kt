/*
 * Holds a spot suggestion for autocomplete, built from a Spot with an optional distance to the
 * current location. It converts back to a Spot or to a SpotHistory entry. The distance is set only
 * when newInstance receives a current location. toSpot keeps just name, code and coord, while
 * toSpotHistory splits code into provider and spot ids and keeps the first category code.
 */
package com.sysazo.local.bike.data.autocomplete

import com.sysazo.components.common.location.NTGeoCalculate
import com.sysazo.local.bike.data.CategoryItem
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.SpotHistory
import kotlin.math.roundToInt

class AutocompleteSpotItem(
    val name: String? = null,
    val code: String? = null,
    val addressCode: String? = null,
    val addressName: String? = null,
    val coord: Coord,
    val highwayFlag: String?,
    val categories: List<CategoryItem>?,
    val distance: Int?,
) : AutocompleteItem {

    companion object {
        /**
         * 2点間の距離(m)を取得する
         *
         * @param spotLocation Spotの座標
         * @param currentLocation 現在地
         * @return 距離
         */
        private fun getDistance(spotLocation: Coord, currentLocation: Coord): Int =
            NTGeoCalculate.getDistance(
                spotLocation.lon,
                spotLocation.lat,
                currentLocation.lon,
                currentLocation.lat,
            ).roundToInt()

        fun newInstance(item: Spot, currentLocation: Coord? = null): AutocompleteSpotItem {
            return AutocompleteSpotItem(
                name = item.name,
                code = item.code,
                addressCode = item.addressCode,
                addressName = item.addressName,
                coord = item.coord,
                highwayFlag = item.highwayFlag,
                categories = item.categories,
                distance = currentLocation?.let { getDistance(item.coord, it) }
            )
        }
    }

    fun toSpot(): Spot {
        // Address, highway flag, categories and distance are dropped here.
        return Spot(
            name = this.name,
            code = this.code,
            coord = this.coord,
        )
    }

    /**
     * code ("provId-spotId", as LanraZo.convertToSpot builds it) is split at the first hyphen only,
     * so "13-101-5" gives "13" and "101-5", and with no hyphen spotId is null. cateCode uses only the
     * first category.
     */
    fun toSpotHistory(): SpotHistory {
        return SpotHistory(
            name = this.name,
            lon = this.coord.lon,
            lat = this.coord.lat,
            provId = this.code?.split("-", limit = 2)?.getOrNull(0),
            spotId = this.code?.split("-", limit = 2)?.getOrNull(1),
            cateCode = this.categories?.firstOrNull()?.code
        )
    }
}
