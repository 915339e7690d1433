package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.dorveren.DorveRenPostResponse
import okhttp3.RequestBody
import pz.a_2
import pz.o_2
import pz.t_2

interface DorveRenPostApi {
    /**
     * bikeId is the only nullable field. Dates and positioning times are plain strings whose
     * format the caller sets.
     */
    @o_2("jaltator/post")
    suspend fun postDorveRen(
        @t_2("title") title: String,
        @t_2("logDate") logDate: String,
        @t_2("positioningStart") positioningStart: String,
        @t_2("positioningEnd") positioningEnd: String,
        @t_2("datum") datum: String,
        @t_2("surveyType") surveyType: String,
        @t_2("bikeId") bikeId: String?,
        @a_2 body: RequestBody,
    ): DorveRenPostResponse
}
