package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.userlocation.UserLocationState
import com.sysazo.local.bike.infra.UserLocationRepository
import com.sysazo.local.bike.userLocation.UserLocationIcon
import nx.k_2
import okhttp3.ResponseBody
import yw.u_2

class UserLocationUseCase(
    private val repository: UserLocationRepository
) {
    /**
     * Both stream methods apply the same two steps to the repository stream, so checkUserLocation
     * and downloadUserLocation behave alike for callers.
     */
    fun checkUserLocation(itemId: String): u_2<UserLocationState> {
        return k_2(repository.checkUserLocation(itemId), zw.a_2.a())
            .h(wx.a_2.b)
    }

    fun downloadUserLocation(itemId: String): u_2<ResponseBody> {
        return k_2(repository.downloadUserLocation(itemId), zw.a_2.a())
            .h(wx.a_2.b)
    }

    /**
     * A null from the repository is returned as is.
     */
    suspend fun getUserLocationIconUrl(itemId: String): UserLocationIcon? =
        repository.getUserLocationIconUrl(itemId)
}
