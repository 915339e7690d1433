/*
 * Turns route guide sections or GeoJSON objects back into RawJson strings, sharing one Moshi
 * instance that is built lazily on first use.
 */
@file:JvmName("RidersRouteResultKt")

package com.sysazo.local.bike.data.my

import com.sysazo.local.bike.data.json.RawJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single Moshi.
 */
private val routeResultMoshiDelegate = lazy {
    routeResultMoshi()
}

fun List<RidersRouteGuideSection>.toRawJson(): RawJson {
    // The parameterized List type keeps the element class, so Moshi can pick the right adapter for
    // each element.
    val type = Types.newParameterizedType(
        List::class.java,
        RidersRouteGuideSection::class.java
    )
    val moshi = getRouteResultMoshi()
    val adapter: JsonAdapter<List<RidersRouteGuideSection>> =
        moshi.adapter(type)
    return RawJson(adapter.toJson(this))
}

fun RidersRouteGeoJson.toRawJson(): RawJson {
    val moshi = getRouteResultMoshi()
    val adapter: JsonAdapter<RidersRouteGeoJson> = moshi.adapter(RidersRouteGeoJson::class.java)
    return RawJson(adapter.toJson(this))
}

private fun getRouteResultMoshi(): Moshi {
    val moshi: Moshi by routeResultMoshiDelegate
    return moshi
}

private fun routeResultMoshi(): Moshi =
    Moshi.Builder()
        .build()
