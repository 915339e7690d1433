/*
 * Holds two campaign code strings as compile-time constants.
 */
package com.sysazo.local.bike.data.campaign

class OffPeekCampaignCode {

    companion object {
        const val CAMPAIGN_INVALID_CODE = "invalid"
        const val CAMPAIGN_ENTRY_CODE = "2023_summer"
    }


}
