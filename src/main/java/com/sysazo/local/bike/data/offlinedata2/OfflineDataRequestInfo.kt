/*
 * Holds the parameters Moshi decodes for an offline data download: version, size, server address
 * and key, the supported app version range, and the file list. Every field has a default, so a
 * partial JSON object still produces an instance.
 */
package com.sysazo.local.bike.data.offlinedata2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation handles this class; its adapter applies these defaults only for the keys
 * missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class OfflineDataRequestInfo(
    val isValid: Boolean = true,

    @Json(name = "data_version")
    val dataVersion: String = "",

    @Json(name = "data_size")
    val dataSize: Long = -1,

    @Json(name = "server_base_url")
    val baseUrl: String = "",

    @Json(name = "server_auth_key")
    val authKey: String = "",

    @Json(name = "app_version_start")
    val appVersionStart: Int = 0,

    @Json(name = "app_version_end")
    val appVersionEnd: Int = Int.MAX_VALUE,

    @Json(name = "files")
    val fileList: List<OfflineDataInfo> = emptyList()
) {

    /**
     * Both bounds are inclusive, so with start 10 and end 20, versions 10 and 20 pass and 21
     * fails; the defaults accept any version from 0 up to Int.MAX_VALUE.
     */
    fun isValidVersion(targetVersion: Int): Boolean {
        return appVersionStart <= targetVersion && targetVersion <= appVersionEnd
    }
}
