/*
 * Wraps the list of recent log records as one JSON object.
 */
package com.sysazo.local.bike.data.recentlog

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentLogValue(val records: List<RecentLogRecord>)
