/*
 * Fetches event polygon data as an unparsed ResponseBody, leaving decoding to the caller.
 */
package com.sysazo.local.bike.infra.net.api

import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.GET

interface EventTrafficApi {
    @GET("event/data/polygon")
    suspend fun fetchEventTrafficPolygonJson(): Response<ResponseBody>
}
