/*
 * Callbacks for adding a tag and for clicking a tag tied to an Address.
 */
package com.sysazo.local.bike.presentation.address.lower

import com.sysazo.local.bike.data.address.Address

interface AddressLowerTagCallback {
    fun onTagAdd()
    fun onClickTag(address: Address)
}
