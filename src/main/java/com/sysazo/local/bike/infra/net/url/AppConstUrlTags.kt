/*
 * Holds one tag constant whose string value equals its own name.
 */
package com.sysazo.local.bike.infra.net.url

class AppConstUrlTags {
    companion object {
        const val SPOT_REPORT = "SPOT_REPORT"
    }
}
