package com.sysazo.local.bike.infra.net.api

import mz.z_2
import okhttp3.ResponseBody
import pz.f_2

interface EventTrafficApi {
    /**
     * Returned unparsed. Whoever reads the ResponseBody must close it.
     */
    @f_2("event/data/polygon")
    suspend fun fetchEventTrafficPolygonJson(): z_2<ResponseBody>
}
