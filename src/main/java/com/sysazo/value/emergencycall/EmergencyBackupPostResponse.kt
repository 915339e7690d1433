/*
 * Gson maps the snake_case keys to camelCase properties, and the expiry stays an unparsed string.
 */
package com.sysazo.value.emergencycall

import com.google.gson.annotations.SerializedName

data class EmergencyBackupPostResponse(
    @SerializedName("transfer_code") val transferCode: String,
    @SerializedName("expired_datetime") val expiredDatetime: String,
)
