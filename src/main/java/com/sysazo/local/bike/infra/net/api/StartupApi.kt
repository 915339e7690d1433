package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.startupinfo.StartupInformation
import pz.f_2
import yw.u_2

interface StartupApi {

    /**
     * Takes no parameters, so the same request is sent on every call.
     */
    @f_2(value = "gettingstarted")
    fun gettingStarted(): u_2<StartupInformation>
}
