/*
 * Wraps an optional contractor name that defaults to null.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractorInfo(
    val contractorName: String? = null
)
