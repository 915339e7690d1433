/*
 * Error code and message read from the error_code and error_msg fields. Either may be null.
 */
package com.sysazo.value.emergencycall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorInfo(
    @SerializedName("error_code")
    val errorCode: String? = null,
    @SerializedName("error_msg")
    val errorMsg: String? = null
) : Serializable
