/*
 * Keeps a list of guide-point rows in step with guidance updates and publishes them as Compose UI
 * state. onGuidanceUpdate either rebinds the existing GuideListRowState rows in place or builds
 * rows through addItems. lastGuidanceInfo, lastFreshSize and guidePointList act as the cache that
 * picks the path, and resetState empties that cache so the next update rebuilds. The rebuild,
 * rebind and reset paths end in publishItems, which maps the adapter rows through toUiState into
 * uiState. selectedIndex follows the last unpassed point while the panel is hidden, and
 * updateIndex refreshes it when ResetIndexCoroutine hides the panel.
 */
package app.navi.guidance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.carlocation.RoadType
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import app.guidepoint.PassingPoint
import app.navi.guidance2.GuideStatus
import com.sysazo.local.bike.R.dimen as DimenResources
import com.sysazo.local.bike.R
import app.route.bicycle.GuidePointDistance
import app.settings.AuthPrefs
import app.util8.isHighwayToHighway
import guide.via.GuidanceViewModelBase
import kotlinx.coroutines.Job
import app.navi.map.TelriRoPresenter

class GuidePointPanelViewModel(callback: TelriRoPresenter?, val authPref: AuthPrefs) : GuidanceViewModelBase(callback) {

    companion object {
        /**
         * Int.MIN_VALUE never equals a real list size, so the first update after any resetState
         * takes the rebuild path.
         */
        private const val INITIAL_LAST_FRESH_SIZE = Int.MIN_VALUE
    }

    /**
     * Index into the reversed guidePointList of the last point not yet passed, or -1 when the list
     * is empty or every point is passed.
     */
    val selectedIndex = ObservableInt(0)

    val visible = ObservableBoolean(false)

    /**
     * Unlike onGuidanceStop, this also cancels createResetJob, hides the panel, empties the
     * adapter rows and publishes the empty list.
     */
    override fun reset() {
        resetState()

        createResetJob?.cancel()
        visible.set(false)

        pendingItem = null

        adapter?.let {
            it.items?.clear()
            it.notifyDataSetChanged()
        }

        publishItems()
    }

    /**
     * Drops the cache and pendingItem but leaves the rows and uiState untouched, so the last list
     * stays on screen until the next update or reset.
     */
    override fun onGuidanceStop() {
        resetState()
        pendingItem = null
    }

    override fun clearItems() {
        resetState()
    }

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        delayedMute: Boolean
    ) {
        // The cache key uses the size of the NORMAL list, while the rows are built from the SHOW
        // list.
        val size = guidanceInfo.getGuidePointList(GuidanceTargetType.NORMAL).size
        // The in-place path needs the same GuidanceInfo instance (reference check), an unchanged
        // NORMAL list size and a non-empty list. Anything else rebuilds all rows.
        when {
            guidePointList.isNotEmpty()
                    && lastFreshSize == size
                    && lastGuidanceInfo === guidanceInfo -> {

                // Compares the guide point index of the first cached point with the position bound
                // to the first row. A mismatch, including null when there are no rows, sends the
                // cached points through addItems, which appends rows without clearing the adapter.
                val firstItem = guidePointList.firstOrNull()?.guidePoint?.index
                val firstPosition = adapter?.items?.firstOrNull()?.position?.get()

                when {
                    firstItem != firstPosition -> {
                        addItems(guidePointList)
                    }

                    else -> {
                        // Rebinds row i to point i; getOrNull skips points that have no row.
                        guidePointList.forEachIndexed { index, passingPoint ->
                            adapter?.items?.getOrNull(index)?.run { bindItem(this, passingPoint) }
                        }

                        publishItems()
                    }
                }
            }

            else -> {
                lastFreshSize = size
                lastGuidanceInfo = guidanceInfo

                // The SHOW list is reversed before caching, so guidePointList and the rows run
                // opposite to the order getGuidePointList returns.
                guidePointList = guidanceInfo.getGuidePointList(GuidanceTargetType.SHOW).asReversed().toMutableList()

                adapter?.items?.clear()

                addItems(guidePointList)
            }
        }

        // While the panel is visible selectedIndex is left where it is; updateIndex sets it once
        // the panel hides.
        if (!visible.get()) {
            selectedIndex.set(guidePointList.indexOfLast { !it.passed })
        }
    }

    var lastGuidanceInfo: GuidanceInfo? = null
    var adapter: GuideListAdapter? = null
    var createResetJob: Job? = null
    var lastFreshSize = INITIAL_LAST_FRESH_SIZE
    var guidePointList = mutableListOf<PassingPoint>()
    val uiState: MutableState<List<GuidePointListItemUiState>> = mutableStateOf(emptyList())
    val uiStateFlow: State<List<GuidePointListItemUiState>> = uiState
    var pendingItem: GuidePointListScrollPosition? = null

    /**
     * Copies one PassingPoint into a row's observable fields. Order matters: isExpanded reads
     * laneCount and the SA/PA detail visibility set earlier, and isHighway reads roadName,
     * isEnabled and isExpanded, so those must be bound before them.
     */
    fun bindItem(item: GuideListRowState, guidePoint: PassingPoint) {
        val guidePointItem = guidePoint.guidePoint
        val isSelected =
                when {
                    // Points whose types include 2 are selected only when entered from a highway;
                    // any other point is selected only if it is highway-to-highway.
                    guidePointItem.guidePointTypes.contains(2) -> guidePointItem.inRoadType == RoadType.HIGHWAY
                    guidePointItem.isHighwayToHighway -> true
                    else -> false
                }

        item.isSelected.set(isSelected)
        item.position.set(guidePointItem.index)
        item.title.set(guidePointItem.intersectionName.name)
        item.distanceText.set(if (guidePoint.passed) null else guidePoint.distanceMeters)
        // Seconds are rounded up to whole minutes, e.g. 61 gives ceil(1.017)=2, while 0 gives 0.
        item.arrivalTime.set(if (guidePoint.passed) null else Math.ceil(guidePoint.forecastPassSeconds.toDouble() / 60).toInt())
        item.backgroundColor.set(if (guidePoint.passed) R.color.navi_parts_route_info_bg_color else android.R.color.transparent)
        item.roadName.set(guidePointItem.districtName.value)
        item.isEnabled.set(guidePointItem.isExpressWayGuide && !guidePointItem.isExpressWayGuideNext)
        // laneCount holds the toll fee, kept only when positive, so a zero or missing fee becomes
        // null.
        item.laneCount.set(guidePointItem.tollGateInfo?.fee?.takeIf { it > 0 })

        item.laneCount.get()?.let {
            item.remainingDistance.set(GuidePointDistance.calculate(guidePointItem, false))
        }

        val detailItem = item.detailState
        // SA/PA details are updated with the pro-course flag, and traffic info below is passed
        // only for pro-course users.
        detailItem.updateSapaInfo(guidePointItem.sapaInfo, authPref.isProCourse)
        val isDetailVisible = detailItem.visible

        item.remainingDistance.set(GuidePointDistance.calculate(guidePointItem, false))

        item.iconState.updateTrafficInfo(if (authPref.isProCourse) guidePointItem.trafficInfo else null)

        val laneDetailItem = item.routeState
        laneDetailItem.childHeight.set(DimenResources.navi_parts_lane_info_guide_list_child_height)
        laneDetailItem.childWidth.set(DimenResources.navi_parts_lane_info_guide_list_child_width)
        laneDetailItem.updateLanes(guidePointItem.laneInfo)

        // A row is expanded only when it has a toll fee and its SA/PA detail is hidden.
        item.isExpanded.set(item.laneCount.get() != null && !isDetailVisible.get())

        // hasTitle is true when roadName is empty and isEnabled is false; isHighway needs it
        // false, no visible detail and no expanded fee section.
        val hasTitle = android.text.TextUtils.isEmpty(item.roadName.get()) && !item.isEnabled.get()

        item.isHighway.set(!hasTitle && !isDetailVisible.get() && !item.isExpanded.get())
    }

    /**
     * Until this runs, adapter is null and every adapter step is skipped, so rows get bound but
     * not stored and publishItems yields an empty list.
     */
    fun ensureAdapter() {
        adapter ?: run {
            adapter = GuideListAdapter()
            resetState()
        }
    }

    /**
     * Appends one new row per point, each with its own click listener for that point, then
     * notifies the adapter and publishes once.
     */
    fun addItems(list: List<PassingPoint>) {
        list.forEach { point ->
            val listener = GuidePointClickListener(this@GuidePointPanelViewModel, point)
            val item = GuideListRowState(this@GuidePointPanelViewModel.callback, listener)
            bindItem(item, point)
            adapter?.items?.add(item)
        }
        adapter?.notifyDataSetChanged()
        publishItems()
    }

    /**
     * Clears only the cache used by onGuidanceUpdate; adapter rows and uiState are untouched.
     */
    fun resetState() {
        lastFreshSize = INITIAL_LAST_FRESH_SIZE
        guidePointList.clear()
        lastGuidanceInfo = null
    }

    /**
     * The Compose state of one row, read from the row's bound fields: highway rows are the
     * selected ones, a passed row has no distance, the toll fee is kept in laneCount, and the
     * facilities and traffic icons come from the row's SA/PA and traffic slots.
     */
    private fun toUiState(item: GuideListRowState): GuidePointListItemUiState {
        val roadName = item.roadName.get()
        val detail = item.detailState
        val lanes = item.routeState
        return GuidePointListItemUiState(
            gpIndex = item.position.get(),
            type = if (item.isSelected.get()) GuidePointListItemType.HIGHWAY else GuidePointListItemType.ORDINARY,
            name = item.title.get().orEmpty(),
            distanceMeters = item.distanceText.get(),
            timeMinutes = item.arrivalTime.get(),
            isPassed = item.distanceText.get() == null,
            trafficImageResIds = item.iconState.trafficSlots.mapNotNull { it.get() },
            amenities = if (!detail.visible.get()) emptyList() else detail.facilityItems
                .filter { it.isVisible.get() }
                // A second value of 0 means the slot has no closed overlay.
                .map { GuidePointAmenityUiState(it.firstValue.get(), it.secondValue.get().takeIf { id -> id != 0 }, it.thirdValue.get()) },
            feeYen = item.laneCount.get(),
            directionName = roadName,
            isDirectionVisible = !roadName.isNullOrEmpty(),
            isOutHighway = item.isEnabled.get(),
            laneInfo = GuidePointLaneInfoUiState(
                lanes.isLaneInfoVisible.get(),
                lanes.childWidth.get(),
                lanes.childHeight.get(),
                lanes.laneItems.toList(),
            ),
        )
    }

    /**
     * Rebuilds the whole Compose list from the adapter rows on each call, and publishes an empty
     * list when there is no adapter.
     */
    fun publishItems() {
        val items = (adapter?.items ?: emptyList()).map { item -> toUiState(item) }
        uiState.value = items
    }

    /**
     * ObservableInt.set does not notify for an unchanged value, so notifyChange makes observers
     * react even when the index stays the same.
     */
    fun updateIndex() {
        val newIndex = guidePointList.indexOfLast { !it.passed }
        when {
            selectedIndex.get() == newIndex -> selectedIndex.notifyChange()
            else -> selectedIndex.set(newIndex)
        }
    }
}
