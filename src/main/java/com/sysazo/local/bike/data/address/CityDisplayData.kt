/*
 * Models rows of a city list: a select-this-address row, a city row named from the address's last
 * element with its ruby (blank when null), or an index label.
 */
package com.sysazo.local.bike.data.address

sealed class CityDisplayData {
    open val displayName = ""

    data class SelectThisAddress(val data: AddressItem) : CityDisplayData()

    data class CityName(val data: AddressItem) : CityDisplayData() {
        override val displayName = data.address.last().name
        val ruby = data.address.last().ruby ?: ""
    }

    data class Index(override val displayName: String) : CityDisplayData()
}
