/*
 * Lists the navigation and scrolling actions on top of the toolbar navigator; the adapter calls
 * only showLowAddress and showAddressDetail.
 */
package com.sysazo.local.bike.presentation.address.lower

import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaNavigator

interface AddressLowerNavigator : ToolbarFenmeTiaNavigator {

    fun showLowAddress(selected: AddressItem)

    fun showAddressDetail(item: AddressItem, isPopUpToInclusive: Boolean)

    fun onCompleteGetAddressItemList(addressItemList: List<AddressItem>)

    fun showAddressTop()

    fun scrollToLastTag()

    fun scrollToPosition(index: Int)
}
