/*
 * Declares the screen actions the view models and adapter call: open the lower address level,
 * scroll to a list position, or show a toast from a string resource id.
 */
package com.sysazo.local.bike.presentation.address.searchtop

import com.sysazo.local.bike.presentation.address.lower.AddressLowerParam
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaNavigator

interface AddressSearchTopNavigator : ToolbarFenmeTiaNavigator {
    fun showLowAddress(param: AddressLowerParam)
    fun scrollToPosition(index: Int)
    fun showToast(message: Int)
}
