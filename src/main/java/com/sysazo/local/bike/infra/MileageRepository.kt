package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.spotmileage.SpotMileageResponseInfo
import com.sysazo.local.bike.infra.net.api.MileageApi
import reactive.ResultSource

class MileageRepository(private val api: MileageApi) {

    fun getSpotMileage(
            beaconId: String,
    ): ResultSource<SpotMileageResponseInfo> = api.getSpotMileage(beaconId)
}
