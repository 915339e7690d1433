/*
 * Keeps the via list and its selected row in step with guidance updates. When the list is empty or
 * the status is start, the list is rebuilt by walking next-via indices from the native guidance
 * result and then adding the goal. Otherwise each row is refreshed from its guide point. Either
 * way, the selection then skips forward past visited rows and hasPendingVia is recomputed. reset
 * clears both the list and the selection, while clearItems only empties the list.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import app.util8.getSpotDisplayName
import com.sysazo.local.bike.data.route.RouteSpotType
import guide.via.GuidanceViewModelBase
import androidx.databinding.ObservableField

class ViaListViewModel : GuidanceViewModelBase() {

    val guideAdapter = ViaListAdapter()

    val hasPendingVia = ObservableBoolean(true)

    val selectedGuide = ObservableField<ViaGuideItem?>()

    override fun reset() {
        selectedGuide.set(null)
        hasPendingVia.set(true)
        guideAdapter.items.clear()
        guideAdapter.notifyDataSetChanged()
    }

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        forceUpdate: Boolean,
    ) {
        if (guideAdapter.items.isEmpty() || status == GuideStatus.GUIDE_STATUS_START) {
            guideAdapter.items.clear()
            // Next via guide point index from the native result, -1 when unavailable
            val result = guidanceInfo.guidanceResult
            var idx = if (!result.acquire()) {
                -1
            } else {
                result.ndkNvGuidanceResultGetNextViaGpIndex(result.nativePointer, 0).also { result.release() }
            }
            // Each found index is passed back as the start of the next lookup. The walk ends at an
            // index of 0 or less, or when no guide point exists for that index.
            while (idx > 0) {
                val guidePoint = guidanceInfo.getGuidePoint(idx) ?: break
                guideAdapter.items.add(
                    ViaGuideItem(
                        guidePoint,
                        RouteSpotType.Via(guidePoint.guidePoint.subRouteIndex),
                        this
                    )
                )
                val nextResult = guidanceInfo.guidanceResult
                // Each lookup takes and releases the native result on its own, and a failed
                // acquire ends the walk with -1.
                idx = if (idx >= 0 && nextResult.acquire()) {
                    nextResult.ndkNvGuidanceResultGetNextViaGpIndex(nextResult.nativePointer, idx).also { nextResult.release() }
                } else {
                    -1
                }
            }
            // The goal, the route's last guide point, always comes after every via item.
            guidanceInfo.getGuidePoint(guidanceInfo.getGuidePointCount() - 1)?.let {
                guideAdapter.items.add(
                    ViaGuideItem(
                        it, RouteSpotType.Goal, this
                    )
                )
            }
            guideAdapter.notifyDataSetChanged()
            selectedGuide.set(guideAdapter.items.firstOrNull())
        } else {
            guideAdapter.items.forEachIndexed { position, item ->
                if (guidanceInfo.getGuidePointCount() > item.index) {
                    val guidePoint = guidanceInfo.getGuidePoint(item.index)
                    item.nameText.set(guidePoint?.getSpotDisplayName())
                    item.number.set(guidePoint?.distanceMeters)
                    item.time.set(guidePoint?.forecastPassDateTime)
                    // A missing guide point counts as passed, so the selection loop below skips
                    // that row.
                    item.visited.set(guidePoint?.passed ?: true)
                    guideAdapter.notifyItemChanged(position)
                }
            }
        }

        // Moves the selection to the row after the one with the same index until an unvisited row
        // is reached, or to null past the last row. For example, with rows at indices 3, 7 and 12,
        // and 3 visited, the selection moves from 3 to 7 and stops there if 7 is unvisited.
        while (true) {
            val current = selectedGuide.get() ?: break
            if (current.visited.get()) {
                val nextIndex = guideAdapter.items.indexOfFirst {
                    it.index == current.index
                } + 1
                selectedGuide.set(
                    if (guideAdapter.items.size > nextIndex) guideAdapter.items[nextIndex] else null
                )
            } else break
        }


        // hasPendingVia is true when every via row is visited or there are no via rows. A single
        // unvisited via row makes it false.
        guideAdapter.items.filter { it.spotType is RouteSpotType.Via }.takeIf { it.isNotEmpty() }
            ?.let { items -> hasPendingVia.set(items.all { it.visited.get() }) }
            ?: run { hasPendingVia.set(true) }
    }

    override fun clearItems() {
        guideAdapter.items.clear()
    }
}
