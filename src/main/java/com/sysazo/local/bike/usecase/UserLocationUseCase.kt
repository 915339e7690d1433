/*
 * Wraps UserLocationRepository calls with thread rules. The two Single calls subscribe on the io
 * scheduler and deliver results on the Android main thread, while the suspend call passes straight
 * through to the repository.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.userlocation.UserLocationState
import com.sysazo.local.bike.infra.UserLocationRepository
import com.sysazo.local.bike.userLocation.UserLocationIcon
import io.reactivex.internal.operators.single.SingleObserveOn
import okhttp3.ResponseBody
import io.reactivex.Single

class UserLocationUseCase(
    private val repository: UserLocationRepository
) {
    fun checkUserLocation(itemId: String): Single<UserLocationState> {
        // SingleObserveOn moves result and error delivery to the main thread; subscribeOn(io)
        // moves the repository subscription off it.
        return SingleObserveOn(repository.checkUserLocation(itemId), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    fun downloadUserLocation(itemId: String): Single<ResponseBody> {
        return SingleObserveOn(repository.downloadUserLocation(itemId), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * No scheduler switch here; the caller's coroutine context applies, and null comes back
     * unchanged.
     */
    suspend fun getUserLocationIconUrl(itemId: String): UserLocationIcon? =
        repository.getUserLocationIconUrl(itemId)
}
