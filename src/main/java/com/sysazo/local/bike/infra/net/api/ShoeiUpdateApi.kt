/*
 * Reads update version info and downloads files, both as suspending calls returning Response so
 * callers check the status code themselves.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.shoei.ShoeiUpdateDataVersionResponse
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ShoeiUpdateApi {
    @GET(value = "fWUpdateInfoGet")
    suspend fun getUpdateDataVersion(): Response<ShoeiUpdateDataVersionResponse>

    @GET
    @Streaming
    suspend fun downloadUpdateFile(@Url fileUrl: String): Response<ResponseBody>
}
