/*
 * One parameterless Retrofit GET fetches startup information, emitted once through an RxJava
 * Single.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.startupinfo.StartupInformation
import retrofit2.http.GET
import io.reactivex.Single

interface StartupApi {

    @GET(value = "gettingstarted")
    fun gettingStarted(): Single<StartupInformation>
}
