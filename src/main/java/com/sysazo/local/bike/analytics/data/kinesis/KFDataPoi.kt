package com.sysazo.local.bike.analytics.data.kinesis

import com.squareup.moshi.JsonClass

/**
 * POI
 */
@JsonClass(generateAdapter = true)
data class KFDataPoi(
    val selected: KFDataCandidate,
    val candidates: List<KFDataCandidate>,
)
