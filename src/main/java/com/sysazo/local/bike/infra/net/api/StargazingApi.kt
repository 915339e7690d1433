package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.StargazingResponse
import pz.f_2
import pz.t_2
import yw.u_2

private const val PATH = "mocha/stargazing"

interface StargazingApi {
    /**
     * Resolves to "mocha/stargazing/sun". PATH is private to this file, so it does not clash with
     * same-named constants elsewhere.
     */
    @f_2("$PATH/sun")
    fun getSunTime(
        @t_2("coords") coords: String,
        @t_2("start-time") startTime: String,
        @t_2("term") term: String,
    ): u_2<StargazingResponse>
}
