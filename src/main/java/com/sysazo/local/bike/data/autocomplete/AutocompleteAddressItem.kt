/*
 * Holds an address suggestion for autocomplete and converts between the autocomplete address
 * record and the general address item. newInstance copies five fields from an
 * AddressItemForAutocomplete: name, code, coord, address list and old flag. toAddressItem copies
 * the same five fields back out, so the two conversions round-trip.
 */
package com.sysazo.local.bike.data.autocomplete

import com.sysazo.components.common.location.NTGeoCalculate
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.address.AddressItemForAutocomplete
import kotlin.math.roundToInt

class AutocompleteAddressItem(
    val name: String,
    val code: String,
    val coord: Coord,
    val address: List<Address>,
    val old: Boolean = false,
) : AutocompleteItem {

    /**
     * 住所データを返す
     */
    fun toAddressItem(): AddressItem {
        // Every field maps one to one. A property added here needs the same change in newInstance
        // and in AddressItem.
        return AddressItem(
            name = this.name,
            code = this.code,
            coord = this.coord,
            address = this.address,
            old = this.old,
        )
    }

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

        /**
         * [AddressItemForAutocomplete]から[AutocompleteAddressItem]のオブジェクトを返却する
         * @param item
         * @param currentLocation 現在地Coord
         */
        fun newInstance(item: AddressItemForAutocomplete, currentLocation: Coord? = null): AutocompleteAddressItem {
            // The old flag defaults to false in the constructor, but here it is always taken from
            // the source item.
            return AutocompleteAddressItem(
                name = item.name,
                code = item.code,
                coord = item.coord,
                address = item.address,
                old = item.old,
            )
        }
    }
}
