/*
 * Bicycle-specific route check driven by the car type saved in route preferences.
 */
package app.route.bicycle

import android.content.Context
import com.sysazo.local.bike.data.setting.RegulationDivision
import app.guidepoint.GuidanceInfo
import app.guidepoint.PassingPoint
import app.util8.findHighwayWrongEntryForTargetGuide
import app.settings.RoutePrefs

class BicycleRouteHelper(
    val context: Context,
    private val routeSettingPref: RoutePrefs
) {
    /**
     * 規制区分が MOTORIZED_BICYCLE の場合のみ、高速道路への誤進入となる案内地点を探す。
     */
    fun findWrongEntryForBicycle(guidanceInfo: GuidanceInfo): PassingPoint? {
        // The stored carType maps to a regulation division; any division other than
        // MOTORIZED_BICYCLE skips the highway wrong-entry search and yields null.
        val regulationDivision = RegulationDivision.get(routeSettingPref.carType)
        return if (regulationDivision == RegulationDivision.MOTORIZED_BICYCLE) {
            guidanceInfo.findHighwayWrongEntryForTargetGuide()
        } else {
            null
        }
    }

}
