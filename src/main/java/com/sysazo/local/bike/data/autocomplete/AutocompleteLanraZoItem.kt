/*
 * Wraps a saved LanraZo spot as an autocomplete suggestion that can be turned into a Spot.
 * newInstance reads the LanraZo fields, parses its register and update times with the minute-unit
 * hyphenated date format, and builds a combined spot code. toSpot then passes the name, contact
 * details, coordinates, node id, spot code and note on. isSelected is the only mutable field.
 */
package com.sysazo.local.bike.data.autocomplete

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.LanraZo
import java.util.Date

class AutocompleteLanraZoItem(
    val name: String,
    val key: String?,
    val registerTime: Date? = null,
    val updateTime: Date? = null,
    var isSelected: Boolean = false,
    val address: String?,
    val tel: String?,
    val note: String?,
    val folderId: String?,
    val coord: Coord,
    val nodeId: String?,
    val spotCode: String? = null,
    // スポットまでの距離(m)
    val distance: Int? = null,
) : AutocompleteItem {

    /**
     * Spotクラスのオブジェクトを返却する
     * @return Spotのオブジェクト
     */
    fun toSpot(): Spot {
        // tel fills both tel and contact. The key, folder, times and distance are not carried into
        // the Spot.
        return Spot(
            name = this.name,
            addressName = this.address,
            tel = this.tel,
            contact = this.tel,
            coord = this.coord,
            nodeId = this.nodeId,
            code = this.spotCode,
            note = this.note,
        )
    }

    companion object {
        /**
         * [LanraZo]から[AutocompleteLanraZoItem]のオブジェクトを返却する
         * @param spot
         */
        fun newInstance(spot: LanraZo): AutocompleteLanraZoItem {
            // A missing name becomes an empty string because the item's name is non-null.
            val name = spot.name ?: ""
            val key = spot.key
            val registerTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toDate(spot.registerTime)
            val updateTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toDate(spot.updateTime)
            val address = spot.address
            val tel = spot.tel
            val note = spot.note
            val folderId = spot.folderId
            val coordLocal = spot.coord()
            val nodeId = spot.nodeId
            // Both parts must be non-empty. provId "A" and spotId "7" give "A-7", while a null or
            // empty part on either side gives null.
            val spotCode = if (spot.provId.isNullOrEmpty() || spot.spotId.isNullOrEmpty()) {
                // provIdもしくはspotIdが空の場合はnullとする
                null
            } else {
                "${spot.provId}-${spot.spotId}"
            }

            // isSelected and distance are left at their defaults, false and null.
            return AutocompleteLanraZoItem(
                name = name,
                key = key,
                registerTime = registerTime,
                updateTime = updateTime,
                address = address,
                tel = tel,
                note = note,
                folderId = folderId,
                coord = coordLocal,
                nodeId = nodeId,
                spotCode = spotCode,
            )
        }
    }
}
