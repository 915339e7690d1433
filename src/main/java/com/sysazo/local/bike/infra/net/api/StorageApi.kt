/*
 * Fetches a fixed JSON file, parsed as a set of strings.
 */
package com.sysazo.local.bike.infra.net.api

import retrofit2.http.GET
import io.reactivex.Single

interface StorageApi {

    @GET("ntj/android/settings/hondahina/EasyParking1.json")
    fun getEasyParking(): Single<Set<String>>
}
