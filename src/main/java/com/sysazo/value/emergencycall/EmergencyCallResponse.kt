/*
 * Server answer to an emergency-call request: it counts as success only when result is exactly
 * "success", so null or any other text is a failure.
 */
package com.sysazo.value.emergencycall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmergencyCallResponse(
    val result: String? = null,
    @SerializedName("error_info")
    val errorInfo: ErrorInfo? = null
) : Serializable {
    val isSuccess: Boolean
        get() = RESULT_SUCCESS == result

    companion object {
        const val RESULT_SUCCESS = "success"
    }
}
