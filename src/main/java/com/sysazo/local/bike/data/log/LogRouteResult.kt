/*
 * Tag key and the navigation-start event value for route-result logging.
 */
package com.sysazo.local.bike.data.log

object LogRouteResult {
    // TAG
    const val KEY_TAG = "tag"

    // ナビ開始
    const val VALUE_EVENT_TAP_START_NAVIGATION = "navi_start"
}
