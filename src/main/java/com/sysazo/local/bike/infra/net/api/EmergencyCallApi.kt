package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.emergencycall.EmergencyCallRequest
import com.sysazo.local.bike.data.emergencycall.EmergencyCallResponse
import mz.z_2
import pz.a_2
import pz.o_2

interface EmergencyCallApi {
    /**
     * The whole request object is sent as the body.
     */
    @o_2("emergency/call")
    suspend fun postEmergencyCall(
        @a_2 request: EmergencyCallRequest
    ): z_2<EmergencyCallResponse>
}
