/*
 * Holds the custom URI schemes, authority, activity name and host names used for intents and links
 * into the app.
 */
package com.sysazo.local.bike.data.intent

class IntentActionConfig {
    companion object {
        const val INTENT_AUTHORITY = "bike"
        const val INTENT_SCHEME = "launchnavitime"
        const val INTENT_SCHEME_HOST = "$INTENT_SCHEME://$INTENT_AUTHORITY"
        const val INTENT_ROOT_ACTIVITY = "com.sysazo.local.bike.NTMainSysazo"

        const val TOURING_SCHEME = "launchnavitimebike"

        const val ADJUST_LINK_HOST = "deeplink.example"
        /**
         * Internal, so it is visible only within this module.
         */
        internal const val PROVIDER_AUTHORITY_BASE = "com.sysazo.local.bike"
    }
}
