package com.sysazo.local.bike.infra.net

/**
 * Values fixed when the request header is built: the app version, the offline data version and
 * whether the car app (Android Auto) is connected.
 */
data class RequestHeaderInitializeData(
    val driveCarAppHeaderName: String,
    val driveCarVersion: String,
    val isAuto: Boolean,
)
