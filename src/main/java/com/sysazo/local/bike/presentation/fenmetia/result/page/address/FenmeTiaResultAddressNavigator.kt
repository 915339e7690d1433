/*
 * Callbacks through which the address result view model reaches its host: row taps, result counts
 * and search analytics.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.address

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.address.AddressItem

interface FenmeTiaResultAddressNavigator {

    fun onClickList(addressItem: AddressItem)

    fun setSearchResultCount(count: Int)

    fun sendAnalytics(selectedAddress: AddressItem, resultList: List<AddressItem>, searchWord: String, coord: Coord?)
}
