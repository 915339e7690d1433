/*
 * Decides whether the road type indicator is shown and records the current road category and toll
 * flag. The visible flag is recomputed through shouldShowRoadType at construction, on start, on
 * map mode changes and on each category update. Only visible is observable, so the other fields
 * change without notice.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import app.guidepoint.CurrentLocation
import app.navi.map.TelriRoPresenter
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.local.bike.data.setting.MapMode
import guide.via.GuidanceViewModelBase

class RoadCategoryViewModel(map: TelriRoPresenter?) : GuidanceViewModelBase(map) {
    var isTollRoad = false
    var isUnwarranted = false
    val visible = ObservableBoolean()
    var roadCategory = NTCarRoadCategory.EMPTY
    var isVisibleChangeRoadType = false

    init {
        // Without a map, the mode is taken as NORMAL.
        val mode = map?.currentMode() ?: MapMode.NORMAL
        isVisibleChangeRoadType = MapMode.isVisibleChangeRoadTypeFromMapMode(mode)
        visible.set(shouldShowRoadType())
    }

    override fun onStart() {
        visible.set(shouldShowRoadType())
    }

    override fun onMapModeChanged(mode: MapMode) {
        isVisibleChangeRoadType = MapMode.isVisibleChangeRoadTypeFromMapMode(mode)
        visible.set(shouldShowRoadType())
    }

    fun shouldShowRoadType(): Boolean {
        if (!isVisibleChangeRoadType) return false
        // The map mode must allow it, and then it shows when the road is unwarranted or there is
        // no route guide. A null callback counts as no route guide. For example, an allowed mode
        // with a warranted road and an active route guide gives false.
        return isUnwarranted || !(callback?.hasRouteGuide() ?: false)
    }

    fun updateRoadCategory(positionData: CurrentLocation, unwarranted: Boolean) {
        roadCategory = if (unwarranted) {
            NTCarRoadCategory.ORDINARY_UNWARRANTED
        } else {
            NTCarRoadCategory.EXPRESS
        }
        isTollRoad = positionData.source.isToll
        isUnwarranted = unwarranted
        visible.set(shouldShowRoadType())
    }
}
