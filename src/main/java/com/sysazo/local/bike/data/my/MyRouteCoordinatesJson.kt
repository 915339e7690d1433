/*
 * Serializes a MyRouteCoordinates to a JSON string by building a new Moshi instance on each call
 * and asking it for a MyRouteCoordinates adapter.
 */
@file:JvmName("MyRouteCoordinatesKt")

package com.sysazo.local.bike.data.my

import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal fun MyRouteCoordinates.toJson(): String {
    val moshi = Moshi
        .Builder()
        .build()
    val adapter = moshi.adapter<MyRouteCoordinates>(MyRouteCoordinates::class.java, Util.NO_ANNOTATIONS, null)
    return adapter.toJson(this)
}
