/*
 * Lists the timeline entry kinds and gives each one an icon, flags for showing subtitle, distance
 * and cost, and whether it has a detail. Only Log shows a subtitle, only Maintenance shows
 * distance, and Other is the only kind without a detail.
 */
package com.sysazo.local.bike.presentation.biography

internal enum class TimelineType(
    val iconRes: Int,
    val subtitleVisible: Boolean,
    val distanceVisible: Boolean,
    val costVisible: Boolean,
    val hasDetail: Boolean,
) {
    Maintenance(
        iconRes = TimelineMaintenanceIcon,
        subtitleVisible = false,
        distanceVisible = true,
        costVisible = true,
        hasDetail = true,
    ),
    Customize(
        iconRes = TimelineCustomizeIcon,
        subtitleVisible = false,
        distanceVisible = false,
        costVisible = true,
        hasDetail = true,
    ),
    Log(
        iconRes = TimelineLogIcon,
        subtitleVisible = true,
        distanceVisible = false,
        costVisible = false,
        hasDetail = true,
    ),
    Other(
        iconRes = TimelineOtherIcon,
        subtitleVisible = false,
        distanceVisible = false,
        costVisible = false,
        hasDetail = false,
    )
}
