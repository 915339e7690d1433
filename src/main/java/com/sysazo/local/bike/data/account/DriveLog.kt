/*
 * Holds five optional text fields of a drive log, each null when absent from the JSON.
 */
package com.sysazo.local.bike.data.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriveLog(
    val gpsSeq: String? = null,
    val serviceType: String? = null,
    val status: String? = null,
    val registerTime: String? = null,
    val lastAccessTime: String? = null
)
