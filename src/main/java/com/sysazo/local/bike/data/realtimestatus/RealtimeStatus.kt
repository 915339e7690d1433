/*
 * Holds one realtime status record with snake_case JSON names and is parcelable for passing
 * between Android components; every property defaults to null, and the two helpers compare status
 * against literal values.
 */
package com.sysazo.local.bike.data.realtimestatus

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RealtimeStatus(
    @Json(name = "wait_time") val waitTime: String? = null,
    @Json(name = "wait_group") val waitGroup: String? = null,
    val status: String? = null,
    val reserve: Boolean? = null,
    @Json(name = "update_time") val updateTime: String? = null,
) : Parcelable {

    /**
     * A null status makes both this check and isStatusFull false.
     */
    fun isStatusEmpty() = status == "empty"
    fun isStatusFull() = status == "full"
}
