/*
 * Pairs the two congestion kinds used during auto-follow with an icon, a text suffix and a text
 * color, and turns a TrafficInfo into one of them. convert parses the congestion code and maps it
 * to a CongestionLevel. It then picks the entry by that level's ordinal, so the result depends on
 * the order in which CongestionLevel declares its values. Levels that fall outside ordinals 2 to 4
 * give null.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffic.TrafficInfo
import map.traffic.CongestionLevel

/**
 * 自動追従時の渋滞種別と表示リソース
 */
enum class NaviPartsTrackingTrafficCongestionType(
    @DrawableRes val iconResId: Int,
    @StringRes val suffixResId: Int,
    @ColorRes val textColorResId: Int,
) {
    JAM(
        iconResId = R.drawable.icon_traffic_jam,
        suffixResId = R.string.map_menu_traffic_distance_suffix_jam,
        textColorResId = R.color.map_menu_traffic_text_color_jam
    ),
    CONGESTION(
        iconResId = R.drawable.icon_traffic_congestion,
        suffixResId = R.string.map_menu_traffic_distance_suffix_congestion,
        textColorResId = R.color.map_menu_traffic_text_color_congestion,
    );

    companion object {
        fun convert(trafficInfo: TrafficInfo): NaviPartsTrackingTrafficCongestionType? {
            // A missing congestion, a missing code or non-numeric text such as "x" returns null
            // before any mapping.
            val code = trafficInfo.congestion?.code?.toIntOrNull() ?: return null
            // Any code other than 1, 2 or 3, including 0 and negative numbers, becomes UNKNOWN.
            val level = when (code) {
                3 -> CongestionLevel.CONGESTION
                2 -> CongestionLevel.JAM
                1 -> CongestionLevel.FINE
                else -> CongestionLevel.UNKNOWN
            }
            // CongestionLevel の定義順で判定する
            return when (level.ordinal) {
                2 -> JAM
                3, 4 -> CONGESTION
                else -> null
            }
        }
    }
}
