/*
 * Posts an EmergencyCallRequest as the request body through the configured converter and returns
 * the Retrofit Response so the caller checks the HTTP status.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.emergencycall.EmergencyCallRequest
import com.sysazo.local.bike.data.emergencycall.EmergencyCallResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EmergencyCallApi {
    @POST("emergency/call")
    suspend fun postEmergencyCall(
        @Body request: EmergencyCallRequest
    ): Response<EmergencyCallResponse>
}
