package com.sysazo.local.bike.analytics.data.kinesis

import com.squareup.moshi.JsonClass

/**
 * 候補
 */
@JsonClass(generateAdapter = true)
data class KFDataCandidate(
    /** 候補ID */
    val id: String?,
    /** 候補名 */
    val name: String?,
)
