/*
 * Builds the wrong-spot report page URL from a base URL plus each non-null argument as a query
 * parameter, using the keys kept private in the companion.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri

enum class OpinionWrongSpotUrls(val path: String) {
    /**
     * ナビから間違い報告
     */
    OPINION_WRONG_SPOT(path = "webview/opinionbox/wrongspot");

    fun createUrl(
        baseUrl: String,
        name: String? = null,
        address: String? = null,
        nodeId: String? = null,
        spotCode: String? = null,
        lat: Int? = null,
        lon: Int? = null,
    ): String {
        val url = with(Uri.Builder()) {
            path(baseUrl + path)
            // Each null argument is skipped, and parameters always appear in this fixed order,
            // e.g. name "A" and lat 123 give "?name=A&lat=123".
            name?.let { appendQueryParameter(PARAM_NAME, name) }
            address?.let { appendQueryParameter(PARAM_ADDRESS, address) }
            nodeId?.let { appendQueryParameter(PARAM_NODE_ID, nodeId) }
            spotCode?.let { appendQueryParameter(PARAM_SPOT_CODE, spotCode) }
            // Coordinates go in as plain decimal integer strings; no scaling happens here.
            lat?.let { appendQueryParameter(PARAM_PROV_LAT, lat.toString()) }
            lon?.let { appendQueryParameter(PARAM_PROV_LON, lon.toString()) }
            build()
        }.toString()
        return Uri.decode(url).toString()
    }

    companion object {
        private const val PARAM_NAME = "name"
        private const val PARAM_ADDRESS = "address"
        private const val PARAM_NODE_ID = "nodeId"
        private const val PARAM_SPOT_CODE = "spotCode"
        private const val PARAM_PROV_LAT = "lat"
        private const val PARAM_PROV_LON = "lon"
    }
}
