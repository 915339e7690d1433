/*
 * Posts a prebuilt request body to the app profile log endpoint, discarding any response body.
 */
package com.sysazo.local.bike.infra.net.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonLogApi {
    @POST("app-profile-log")
    suspend fun postAppProfileLog(@Body body: RequestBody)
}
