/*
 * Holds shared constants for the billing code: bundle key names, the iab version string, a service
 * code and an activity request code.
 */
package com.sysazo.local.bike.data.billing

internal class CarBillingConsts {

    companion object {
        /**
         * Each bundle key's string value is the same as its constant name.
         */
        const val PURCHASE_ITEM_URL_BUNDLE_KEY = "PURCHASE_ITEM_URL_BUNDLE_KEY"
        const val PURCHASE_ID_BUNDLE_KEY = "PURCHASE_ID_BUNDLE_KEY"
        const val LOGIN_ID_BUNDLE_KEY = "LOGIN_ID_BUNDLE_KEY"
        const val LOGIN_PASSWORD_BUNDLE_KEY = "LOGIN_PASSWORD_BUNDLE_KEY"

        /**
         * iabライブラリバージョン.
         */
        const val IAB_VERSION = "v3"

        /**
         * 有料サービスコード.
         */
        const val SERVICE_CODE = "1"

        /**
         * アクティビティコールback用のリクエストコード.
         */
        const val RC_REQUEST = 10001
    }
}
