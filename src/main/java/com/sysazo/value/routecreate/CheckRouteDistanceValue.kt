/*
 * Moshi-decoded distance-check reply whose status stays a raw string.
 */
package com.sysazo.value.routecreate

import com.squareup.moshi.JsonClass as JsonClassAnnotation

@JsonClassAnnotation(generateAdapter = true)
data class CheckRouteDistanceValue(
    val status: String?,
    val message: String?
) {
    /**
     * Recomputed on each read by exact, case-sensitive match: "too-long" gives TOO_LONG, and a
     * null or unknown status gives null.
     */
    val statusType: CheckRouteDistanceStatusType? get() =
        CheckRouteDistanceStatusType.values().firstOrNull { it.status == status }
}
