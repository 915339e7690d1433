package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.spotmileage.SpotMileageResponseInfo
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

/**
 * スポットマイレージ取得のためのAPI.
 */
interface MileageApi {

    /**
     * スポットマイレージを取得する.
     *
     * @param beaconId ビーコンID
     */
    @GET("mileage/spotmileage")
    fun getSpotMileage(
        @Query("beaconId") beaconId: String
    ): Single<SpotMileageResponseInfo>
}
