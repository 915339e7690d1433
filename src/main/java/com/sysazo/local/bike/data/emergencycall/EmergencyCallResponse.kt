/*
 * Reply body with optional result text and error_info. isSuccess is true only when result equals
 * "success" exactly, so a null result yields false.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyCallResponse(
    val result: String? = null,
    @Json(name = "error_info") val errorInfo: ErrorInfo? = null
) {
    val isSuccess get() = this.result == RESULT_SUCCESS

    companion object {
        const val RESULT_SUCCESS = "success"
    }
}
