package com.sysazo.local.bike.presentation.tenantlist

import com.sysazo.local.bike.data.Spot

/**
 * Screen actions a view model can ask its hosting view to perform.
 */
interface TenantListNavigator {
    fun backPage()
    fun scrollToPosition(position: Int)
    fun showSpotDetail(spot: Spot)
    fun showVoiceInput()
}
