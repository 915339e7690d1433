package com.sysazo.local.bike.presentation.traffictext.map

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.map.manager.marker.MarkerType
import com.sysazo.map.manager.marker.TrafficTextRoadMarker
import java.util.Date
import app.map.control.MapController
import app.map.overlay.MarkerClickListener
import io.reactivex.disposables.Disposable
import app.util8.disposeIfNotDisposed
import app.util8.toCoord

/**
 * Adds one map marker per road info on creation and moves the map to them by list position.
 */
class TrafficTextMapViewModel(
    roadName: String,
    infoList: List<TrafficTextRoadInfo>,
    var selectedPosition: Int,
    private val date: Date,
    private val mapSettingUseCase: MapSettingUseCase,
    private val memberUseCase: MemberUseCase,
    private val mapStateController: MapController,
    private var navigator: TrafficTextMapNavigator?
) : ViewModel(), OnMapEventHandler {

    val adapter = TrafficTextMapAdapter(roadName)

    private val markerList: MutableList<TrafficTextRoadMarker>
    val vicsTime = ObservableField<Date?>(mapStateController.trafficResultDate)
    val vicsTimeEnabled = ObservableBoolean(mapStateController.isMarkerVisible())
    val searchStatus = ObservableField(SearchStatus.NoData)

    private var disposable: Disposable? = null
    private var routeSearchDisposable: Disposable? = null

    init {
        adapter.setList(infoList)
        // Put a clickable marker for every road info on the map's marker layer
        val markerManager = mapStateController.mCurrentState.mapFragment.mapContext!!.getTrafficModule()
        // Markers go into both the map and the manager list under the map context lock, so both
        // change together. Their clicks go to the marker manager's click callback.
        val createdMarkers = mutableListOf<TrafficTextRoadMarker>()
        synchronized(markerManager.mapContext.lock) {
            val map = markerManager.mapContext.getNTMap()
            for (info in infoList) {
                val marker = TrafficTextRoadMarker(markerManager.mapContext, info)
                createdMarkers.add(marker)
                marker.setOnMarkerClickListener(MarkerClickListener(markerManager))
                map.addMarkerListener(marker)
                markerManager.markers.add(marker)
            }
        }
        // Only the markers created here, in infoList's order: moveMapPosition indexes this by list
        // position, and markers from earlier screens are not part of it.
        markerList = createdMarkers
    }

    /**
     * Clearing the navigator makes later click and close callbacks do nothing.
     */
    override fun onCleared() {
        super.onCleared()
        this.navigator = null
        disposable.disposeIfNotDisposed()
        routeSearchDisposable.disposeIfNotDisposed()
    }

    override fun onClickTrafficLine(event: TrafficCongestionItem) {
        // Non-members' clicks are ignored without a message.
        if (memberUseCase.isMember) {
            navigator?.showTrafficCongestion(event)
        }
    }

    override fun onClickDefinedRegulation(item: DefinedRegulationItem) {
        if (memberUseCase.isMember) {
            navigator?.showDefinedRegulation(item)
        }
    }

    override fun onClickTrafficIcon(event: TrafficRegulationItem) {
        if (memberUseCase.isMember) {
            navigator?.showTrafficRegulation(event)
        }
    }

    override fun onUpdateTrafficTime(date: Date) {
        this.vicsTime.set(date)
    }

    /**
     * When traffic is hidden the time is cleared too, so no time stays on screen for hidden
     * traffic data.
     */
    fun updateVicsTimeDisplay() {
        if (mapStateController.isMarkerVisible()) {
            vicsTimeEnabled.set(true)
        } else {
            vicsTime.set(null)
            vicsTimeEnabled.set(false)
        }
    }

    fun onClickVicsTime() {
        if (!memberUseCase.isMember) {
            navigator?.snack(R.string.announce_member_item)
            return
        }
        // Toggles the filter: shown traffic turns to NONE, hidden to ALL, and the display is then
        // refreshed from isMarkerVisible.
        mapSettingUseCase.setTrafficRoadTypeFilter(
            if (mapStateController.isMarkerVisible()) {
                TrafficRoadTypeFilter.NONE
            } else {
                TrafficRoadTypeFilter.ALL
            }
        )
        updateVicsTimeDisplay()
    }

    fun onClickClose() {
        navigator?.closeTrafficTextMap()
    }

    fun moveMapPosition(targetSpotPosition: Int, isSelected: Boolean) {
        // An out-of-range position, such as -1 from getPosition, leaves the map where it is but is
        // still stored below when isSelected.
        markerList.getOrNull(targetSpotPosition)?.let {
            mapStateController.setCenterLocation(it.location.toCoord(), true)
        }
        if (isSelected) {
            selectedPosition = targetSpotPosition
        }
    }

    fun initMapCondition() {
        mapStateController.setStateEnabled(true)
    }

    fun restoreMapCondition() {
        mapStateController.showMarkerType(MarkerType.TRAFFIC_ROAD_INFO)
    }

}
