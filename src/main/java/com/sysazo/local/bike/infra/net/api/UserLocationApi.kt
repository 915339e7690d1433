package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.userlocation.UserLocationState
import com.sysazo.local.bike.userLocation.UserLocationIcon
import okhttp3.ResponseBody
import pz.f_2
import pz.k_2
import pz.t_2
import yw.u_2

interface UserLocationApi {
    @f_2("icon/data/items")
    suspend fun getUserLocationIconUrl(
        @t_2("itemIds") itemId: String,
    ): UserLocationIcon

    /**
     * This Accept value is exactly what DriveInterceptor checks for, so that interceptor would
     * leave such a body as received.
     */
    @f_2("icon/download")
    @k_2("Accept: application/zip")
    fun downloadUserLocation(@t_2("itemId") itemId: String): u_2<ResponseBody>

    @f_2("icon/check")
    fun checkUserLocation(@t_2("itemId") itemId: String): u_2<UserLocationState>
}
