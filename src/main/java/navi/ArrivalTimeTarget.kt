package navi

import com.sysazo.local.bike.R

/**
 * 到着予想時刻の対象: 目的地 (GOAL) か、次の経由地 (NEXT_VIA).
 *
 * The setting is stored by [key] (NavigationSettingRepository); [textResId] is the label the
 * navigation settings show for it.
 */
enum class ArrivalTimeTarget(val key: String, val textResId: Int) {
    GOAL("GOAL", R.string.setting_navigation_arrival_time_target_goal),
    NEXT_VIA("NEXT_VIA", R.string.setting_navigation_arrival_time_target_next_via),
}
