/*
 * Maps ids 0–3 to an icon and to subtitle, distance and cost flags. MAINTENANCE shows distance and
 * cost, CUSTOMIZE shows cost, LOG shows subtitle and OTHER shows none.
 */
package com.sysazo.value.enums

import androidx.annotation.DrawableRes
import androidx.annotation.IntRange

enum class TimelineItemType(
    @IntRange(from = 0, to = 3) val id: Int,
    @DrawableRes val iconRes: Int,
    val subtitleVisible: Boolean,
    val distanceVisible: Boolean,
    val costVisible: Boolean
) {
    MAINTENANCE(1, R.drawable.img_timeline_maintenance, false, true, true), CUSTOMIZE(2, R.drawable.img_timeline_customize, false, false, true), LOG(3, R.drawable.img_timeline_log, true, false, false), OTHER(
        0,
        R.drawable.img_timeline_other,
        false,
        false,
        false
    ),
    ;

    companion object {

        /** タイムライン項目のIdから種類を取得 */
        @JvmStatic
        fun getTimelineType(typeId: Int): TimelineItemType {
            // An unmatched id such as 7 returns OTHER, and so does 0, by direct match.
            return entries.firstOrNull { it.id == typeId } ?: OTHER
        }
    }
}
