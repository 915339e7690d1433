/*
 * Stores and fetches emergency backup data at one path. POST uploads an EmergencyBackupRequest,
 * and GET fetches a backup by transferCode.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.emergencycall.EmergencyBackupGetResponse
import com.sysazo.local.bike.data.emergencycall.EmergencyBackupPostResponse
import com.sysazo.local.bike.data.emergencycall.EmergencyBackupRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EmergencyCallTransferApi {
    @POST("emergency/backup")
    suspend fun postBackup(
        @Body request: EmergencyBackupRequest
    ): Response<EmergencyBackupPostResponse>

    /**
     * transferCode is non-null, so it is always sent as a query parameter. Both calls return
     * Response wrappers for status checks.
     */
    @GET("emergency/backup")
    suspend fun getBackup(
        @Query("transferCode") transferCode: String
    ): Response<EmergencyBackupGetResponse>
}
