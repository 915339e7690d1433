/*
 * Fetches mileage information for one beacon id by passing it straight to MileageApi as a Single.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.spotmileage.SpotMileageResponseInfo
import com.sysazo.local.bike.infra.net.api.MileageApi
import io.reactivex.Single

class MileageRepository(private val api: MileageApi) {

    fun getSpotMileage(
            beaconId: String,
    ): Single<SpotMileageResponseInfo> = api.getSpotMileage(beaconId)
}
