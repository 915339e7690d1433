/*
 * One Retrofit GET sends a tab and road names as query values and emits the parsed items once
 * through an RxJava Single.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface RoadLinkedAdApi {

    @GET(value = "road/roadlinkedaddata/get")
    fun getRoadLinkedAd(@Query("requestTab") requestTab: String,
                        @Query("roadNames") names: String): Single<ConstructionInfoItems>

}
