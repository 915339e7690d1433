package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.bikemodel.BikeModelCommonDataResponse
import com.sysazo.local.bike.data.bikemodel.BikeModelListResponse
import mz.z_2
import pz.f_2
import pz.t_2

interface BikeModelApi {
    /**
     * Paged by limit and offset, and both are always required.
     */
    @f_2("noauth/bike-model/list/get")
    suspend fun getBikeModelList(
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int
    ): z_2<BikeModelListResponse>

    @f_2("noauth/bike-model/common-data/get")
    suspend fun getBikeModelCommonData(): z_2<BikeModelCommonDataResponse>
}
