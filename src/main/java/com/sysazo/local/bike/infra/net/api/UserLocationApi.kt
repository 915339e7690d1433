/*
 * Declares calls that fetch an icon's item data, download its archive and check its state by item
 * id.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.userlocation.UserLocationState
import com.sysazo.local.bike.userLocation.UserLocationIcon
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import io.reactivex.Single

interface UserLocationApi {
    @GET("icon/data/items")
    suspend fun getUserLocationIconUrl(
        @Query("itemIds") itemId: String,
    ): UserLocationIcon

    @GET("icon/download")
    @Headers("Accept: application/zip")
    fun downloadUserLocation(@Query("itemId") itemId: String): Single<ResponseBody>

    @GET("icon/check")
    fun checkUserLocation(@Query("itemId") itemId: String): Single<UserLocationState>
}
