/*
 * Receives the CityDisplayData entry whose index was clicked.
 */
package com.sysazo.local.bike.presentation.address.lower

import com.sysazo.local.bike.data.address.CityDisplayData

interface AddressLowerListIndexCallback {
    fun onClickIndex(index: CityDisplayData)
}
