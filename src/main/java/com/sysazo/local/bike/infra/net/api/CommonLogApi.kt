package com.sysazo.local.bike.infra.net.api

import okhttp3.RequestBody
import pz.a_2
import pz.o_2

interface CommonLogApi {
    /**
     * Returns nothing, so the caller gets no response content back.
     */
    @o_2("app-profile-log")
    suspend fun postAppProfileLog(@a_2 body: RequestBody)
}
