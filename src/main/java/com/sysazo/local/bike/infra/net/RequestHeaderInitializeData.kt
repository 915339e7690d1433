package com.sysazo.local.bike.infra.net

/**
 * Values fixed when a RequestHeader is built: the drive car app's header name, the offline data
 * version and whether Android Auto was connected at that moment.
 */
data class RequestHeaderInitializeData(
    val driveCarAppHeaderName: String,
    val driveCarVersion: String,
    val isAuto: Boolean,
)
