/*
 * Groups recent-log records into a single list-holding value.
 */
package com.sysazo.value.recentlog

data class RecentLogValue(
    val records: List<RecentLogRecord>
)
