package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.biography.BiographyDorveRenDetailResponse
import mz.z_2
import pz.f_2
import pz.t_2

interface BiographyDorveRenDetailApi {
    /**
     * appliId is required here but optional in the timeline calls.
     */
    @f_2("jaltator/detail")
    suspend fun getDorveRenDetail(
        @t_2("appliId") appliId: String
    ): z_2<BiographyDorveRenDetailResponse>
}
