/*
 * Fetches event-traffic polygon data as a raw response body, passing the API call through
 * safeApiCall, which yields a CallResult.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.api.EventTrafficApi
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.infra.net.response.safeApiCall
import okhttp3.ResponseBody

class EventTrafficRepository(private val api: EventTrafficApi) {
    suspend fun fetchEventTrafficPolygonJson(): CallResult<ResponseBody> =
        safeApiCall { api.fetchEventTrafficPolygonJson() }
}
