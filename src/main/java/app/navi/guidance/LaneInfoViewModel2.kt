/*
 * Turns a guide point's lane info into observable lane items and a visibility flag for a lane
 * view. Each refill makes exactly eight slots, real lanes first and blank items after them. Child
 * width and height hold dimension resource ids.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.navi.map.TelriRoPresenter
import com.sysazo.local.bike.R.dimen as DimenResources
import app.route.bicycle.LaneImageType
import com.sysazo.components.routesearch.guidance.NTGpInfo
import guide.via.GuidanceViewModelBase
import androidx.databinding.ObservableArrayList

abstract class LaneInfoViewModel2(map: TelriRoPresenter? = null) :
    GuidanceViewModelBase(map) {
    val isLaneInfoVisible = ObservableBoolean(false)
    val childWidth = ObservableInt(DimenResources.navi_parts_lane_info_child_width)
    val childHeight = ObservableInt(DimenResources.navi_parts_lane_info_child_height)
    val laneItems = ObservableArrayList<LaneItem>()

    fun updateLanes(info: NTGpInfo.NTLaneInfo?) {
        if (info == null) {
            isLaneInfoVisible.set(false)
            return
        }
        // A single lane hides the view without clearing, so in this case and in the null case
        // laneItems keeps its previous contents.
        if (info.laneNum == 1) {
            isLaneInfoVisible.set(false)
            return
        }
        laneItems.clear()
        // Only during an active route is a lane marked as the target.
        val navigating = callback?.isRouteActive() ?: false
        // Lanes past the eighth are dropped. For laneNum 3, slots 0 to 2 are real lanes with 0 and
        // 2 marked as sides, and slots 3 to 7 are blank with a null image type.
        for (index in 0 until 8) {
            if (info.laneNum > index) {
                val type = info.getLaneDirection(index)
                val image =
                    LaneImageType.values().firstOrNull { it.directionCode == type }
                        ?: LaneImageType.UNKNOWN
                laneItems.add(
                    LaneItem(
                        index,
                        image,
                        info.isAppendLane(index),
                        if (navigating) info.isTargetLane(index) else false,
                        index == 0 || index == info.laneNum - 1,
                    )
                )
            } else {
                laneItems.add(LaneInfoViewModel2.LaneItem())
            }
        }
        // The view is visible only when some slot holds a real lane, so laneNum 0 hides it.
        if (laneItems.isEmpty() || laneItems.all { it.imageType == null }) {
            isLaneInfoVisible.set(false)
        } else {
            isLaneInfoVisible.set(true)
        }
    }

    data class LaneItem(
        val laneIndex: Int = 0,
        val imageType: LaneImageType? = null,
        val isAppend: Boolean = false,
        val isTargetLane: Boolean = false,
        val isSide: Boolean = false,
    )
}
