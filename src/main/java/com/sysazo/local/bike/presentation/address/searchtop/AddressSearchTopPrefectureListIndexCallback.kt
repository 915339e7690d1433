/*
 * Sends a tapped side-index heading back to the view model for scrolling.
 */
package com.sysazo.local.bike.presentation.address.searchtop

import com.sysazo.local.bike.data.address.PrefectureDisplayData

interface AddressSearchTopPrefectureListIndexCallback {
    fun onClickIndex(index: PrefectureDisplayData)
}
