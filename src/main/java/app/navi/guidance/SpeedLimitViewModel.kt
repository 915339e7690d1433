/*
 * Maps each guidance update's maxSpeed to a speed limit sign drawable and sets the sign's
 * visibility. Values without a matching drawable hide the sign. speedLimitSignEnabled is computed
 * once, at construction, from the pro course flag and the "map_speed_limit_sign" preference.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.resource2.DrawableIds
import guide.via.GuidanceViewModelBase
import app.navi.map.TelriRoPresenter
import app.navi.guidance2.GuideStatus
import app.util8.getPrefBoolean
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.settings.AuthPrefs
import app.settings.NaviPrefs

class SpeedLimitViewModel(
    presenter: TelriRoPresenter?,
    navigationSettingPref: NaviPrefs
) : GuidanceViewModelBase(presenter) {

    val speedLimitValue = ObservableInt()
    val speedLimitVisible = ObservableBoolean()
    /**
     * Evaluated only at construction; later changes to the preference or the course do not update
     * it. The preference defaults to true when unset.
     */
    val speedLimitSignEnabled = ObservableBoolean(AuthPrefs(navigationSettingPref.context).isProCourse &&
        getPrefBoolean(navigationSettingPref.context, "config", "map_speed_limit_sign", true)
    )

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        hasChanged: Boolean
    ) {
        // Only the listed speeds have drawables. For example, 0 or 45 gives null and hides the
        // sign.
        val id = when (guidanceInfo.maxSpeed) {
            20 -> DrawableIds.navi_parts_common_speed_limit_20
            30 -> DrawableIds.navi_parts_common_speed_limit_30
            40 -> DrawableIds.navi_parts_common_speed_limit_40
            50 -> DrawableIds.navi_parts_common_speed_limit_50
            60 -> DrawableIds.navi_parts_common_speed_limit_60
            70 -> DrawableIds.navi_parts_common_speed_limit_70
            80 -> DrawableIds.navi_parts_common_speed_limit_80
            100 -> DrawableIds.navi_parts_common_speed_limit_100
            110 -> DrawableIds.navi_parts_common_speed_limit_110
            120 -> DrawableIds.navi_parts_common_speed_limit_120
            else -> null
        }

        if (id == null) {
            speedLimitVisible.set(false)
            return
        }
        speedLimitVisible.set(true)
        // Holds a drawable id, not the speed number; for example, 60 stores
        // navi_parts_common_speed_limit_60. While the sign is hidden, the previous id stays in
        // place.
        speedLimitValue.set(id)
    }
}
