package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.shoei.ShoeiUpdateDataVersionResponse
import mz.z_2
import okhttp3.ResponseBody
import pz.f_2
import pz.w_2
import pz.y_2

interface ShoeiUpdateApi {
    @f_2(value = "fWUpdateInfoGet")
    suspend fun getUpdateDataVersion(): z_2<ShoeiUpdateDataVersionResponse>

    /**
     * The annotation carries no path, so the address must come from fileUrl.
     */
    @f_2
    @w_2
    suspend fun downloadUpdateFile(@y_2 fileUrl: String): z_2<ResponseBody>
}
