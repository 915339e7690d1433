/*
 * Holds a trial check reply and maps its raw status text to a StatusType, so any missing or
 * unrecognised status counts as FAILURE.
 */
package com.sysazo.local.bike.data.datrial

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DATrialCheckResponse(
    val status: String? = null,
    val message: String? = null,
) {
    val statusType: StatusType
        get() = StatusType.from(status)

    enum class StatusType(val value: String) {
        SUCCESS("success"),
        USING("using"),
        EXPIRED("expired"),
        FAILURE("failure");

        companion object {
            /**
             * Matching is exact and case-sensitive, so null or "Success" both yield FAILURE.
             */
            fun from(value: String?): StatusType =
                entries.firstOrNull { it.value == value } ?: FAILURE
        }
    }
}
