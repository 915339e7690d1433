/*
 * Holds a trial result reply's status, which defaults to empty text.
 */
package com.sysazo.local.bike.data.datrial

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DATrialResultResponse(
    val status: String = "",
)
