/*
 * Receives map engine callbacks and fans them out to the controller's current state, its navi
 * parts API, the outer map event listener and the state holder's event streams. Most callbacks are
 * one-line relays. A position change first swaps car size regulation icons, toggles 3D weather,
 * rescales POI icons and resizes the route arrow, and only then notifies listeners and updates the
 * center flow. A day/night change recolors spot markers and tourism spot styling before it emits
 * the new mode.
 */
package app.map.control

import android.graphics.PointF
import androidx.core.content.ContextCompat
import app.map.listener.MapEventListener
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.NTOnAccessRequestListener
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthManager
import com.sysazo.components.map3.render.manager.typhoon.NTTyphoonManager
import com.sysazo.local.bike.data.Coord
import com.sysazo.map.manager.marker.BaseMarker
import com.sysazo.map.manager.marker.CarSizeRegulationMarker
import com.sysazo.map.manager.marker.MarkerType
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.math.pow
import map.traffic.TrackingMode
import map.traffic.DayNightMode
import map.traffic.MapDisplayMode
import app.util4.MapPosition
import com.sysazo.local.bike.R.color as ColorRes
class MapEventForwarder(private val host: MapController) : MapEventListener {

    override fun onAccessFailure(type: NTOnAccessRequestListener.NTMapRequestType) {
        val mapController = host.currentState
        val map = mapController.mapFragment
        val nav = mapController.naviPartsApis
        nav.onMapAccessFailure(type)
        // The navi parts API is told about every failure first. Only SPOT, ROAD_SNOW and TYPHOON
        // get extra cleanup here.
        when (type) {
            NTOnAccessRequestListener.NTMapRequestType.SPOT -> {
                mapController.onSpotAccessDenied()
            }

            NTOnAccessRequestListener.NTMapRequestType.ROAD_SNOW -> {
                mapController.mapFragment.weatherManager().snowDepthLayer.setIsVisible(false)
                nav.onSnowDepthAccessDenied()
                // The snow depth manager is looked up by name with a nullable cast, so if it is
                // not registered the date reset is skipped.
                val snow = (map.weatherManager().mapContext.getMap().controller.layerManager.managerRegistry.managers["NTSnowDepthManager"] as NTSnowDepthManager?)
                snow?.setConvertDate(null)
            }

            NTOnAccessRequestListener.NTMapRequestType.TYPHOON -> {
                // The typhoon manager is refreshed only if it is registered under that name.
                mapController.onTyphoonAccessDenied()
                (map.weatherManager().mapContext.getMap().controller.layerManager.managerRegistry.managers["NTTyphoonManager"] as NTTyphoonManager?)?.refreshTyphoon()
            }

            else -> {}
        }
    }

    override fun onAccessSuccess(type: NTOnAccessRequestListener.NTMapRequestType) {
        host.currentState.naviPartsApis.onMapAccessSuccess(type)
    }

    override fun onChangeMapPosition(mapPosition: MapPosition) {
        val state = host.currentState

        state.naviPartsApis.onMapPositionChanged(mapPosition)

        val map = state.mapFragment
        // car size regulation markers show their detail icon above zoom 17
        val route = map.mapManagers.markerManager()
        // The map context lock is held across the zoom read and every marker update.
        synchronized(route.mapContext.lock) {
            val camera = route.mapContext.getEnvironment().mapCamera!!
            val zoom = camera.controller.camera.state.getZoom()
            // The comparison is strict, so at zoom exactly 17.0 the general icon is used.
            val useContour = zoom > 17.0f
            for (marker in route.getMarkers(MarkerType.CAR_SIZE_REGULATION) as ArrayList<BaseMarker>) {
                val lulu = marker as CarSizeRegulationMarker
                // An icon is replaced only when its current mode differs from the wanted one, and
                // the flag then records the mode.
                if (lulu.isDetailIcon != useContour) if (useContour) lulu
                    .setIconBitmap(lulu.detailBitmap) else lulu.setIconId(lulu.regulation.getGeneralIcon())
                lulu.isDetailIcon = useContour
            }
        }
        // tenki 3d
        val overlay3d = map.weatherManager()
        // A tilt above 1.0 turns on 3D weather. This check runs only while the weather layer is
        // visible.
        if (overlay3d.weatherLayer.isVisible()) overlay3d.weatherLayer.set3D(if (mapPosition.tilt > 1.0f) true else false)
        // point name
        if (state.mapSettings().isLanraZoNameVisible()) map.lanraZoManager()
            .onZoomChanged(mapPosition.zoom)
        // POI icons are rescaled only when no route is shown: 0.8 above camera zoom 13.5,
        // otherwise 0.7. The setter is called only when the scale actually changes.
        if (map.routeManager().routes.isEmpty()) {
            val iconManager = map.poiManager()
            if (iconManager.mapContext.getMap().controller.camera.state.getZoom() > 13.5f) {
                if (iconManager.iconLayer.getIconScale() != 0.8f) iconManager.iconLayer.setIconScale(0.8f)
            } else if (iconManager.iconLayer.getIconScale() != 0.7f) {
                iconManager.iconLayer.setIconScale(0.7f)
            }
        }
        // arrow body gets shorter as the map zooms in, never below 70
        map.routeManager().let {
            if (it.arrowLayer == null) return@let
            val z = mapPosition.zoom
            // For zoom 8 or below the length is 800. Above that it is 100·2^(11−z), so zoom 10
            // gives 200 and zoom 11 gives 100. Zoom 12 would give 50, which the next line clamps
            // to 70.
            var x = (if (z <= 8.0f) 800.0f else (100.0f * 2.0.pow((11.0f - z).toDouble())).toFloat())
            if (x <= 70.0f) x = 70.0f
            it.arrowLayer.arrow
                .setBodyLength(x)
        }
        // Listeners and the center flow are updated only after the layers have been adjusted for
        // the new position.
        host.mapEventListener.onChangeMapPosition(mapPosition)
        host.mapCenterLocationFlow.value = mapPosition.center
    }

    override fun onChangeTrackingMode(trackingMode: TrackingMode) {
        host.mapEventListener.onChangeTrackingMode(trackingMode)
        val n = host.currentState
        val locationButton = n.mapFragment.locationButtonManager()
        // The location button is shown only when tracking is NONE.
        val visible = trackingMode == TrackingMode.NONE
        // While the button is locked, the wanted visibility is stored as pending instead of being
        // applied.
        if (locationButton.isLocked) {
            locationButton.pendingVisible = visible
        } else {
            locationButton.button.setVisible(visible)
        }
        n.naviPartsApis.onTrackingModeChanged(trackingMode)
    }

    override fun onDoneFirstDraw() {
        host.mapEventListener.onDoneFirstDraw()
    }

    override fun onItemsUpdated(regulationList: ArrayList<*>) {
        host.stateHolder.regulationListEvents.emit(regulationList)
    }

    override fun onLoadStarted() {
        // The start of a load is forwarded to the outer listener as a single tap on the map.
        host.mapEventListener.onSingleTapMap()
    }

    override fun onLongPress(position: PointF, location: NTGeoLocation?) {
        host.currentState.naviPartsApis.onLongPress(position, location)
    }

    override fun onMapClosed() {
        val mapController = host.currentState
        // The tracking mode currently held by the tracking manager is applied again, with false as
        // the second argument.
        mapController.applyTrackingMode(host.currentState.mapFragment.mapManagers.trackingManager().trackingMode, false)
    }

    override fun onMapMenuRequested() {
        host.currentState.naviPartsApis.onMapMenuRequested()
    }

    override fun onMapTouched() {
        host.currentState.naviPartsApis.onMapTouched()
    }

    override fun onRouteChanged(paletteType: MapDisplayMode, dayNightMode: DayNightMode) {
        val map = host.currentState
        val markerRenderer = map.mapFragment.lanraZoManager()
        // Spot markers are recolored while the map context lock is held.
        synchronized(markerRenderer.mapContext.lock) {

            for (marker in markerRenderer.spotMarkers) {
                marker.applyColorMode(dayNightMode)
            }
        }
        val delta = map.mapFragment.tourismSpotManager()
        val imageRenderer = delta.spotStyler
        imageRenderer.dayNightMode = dayNightMode
        imageRenderer.updateColors()
        // The catch copy color is picked after updateColors, using the night text color only when
        // the mode is NIGHT.
        imageRenderer.catchCopyColor = ContextCompat.getColor(
            imageRenderer.view.context,
            if (imageRenderer.dayNightMode == DayNightMode.NIGHT) ColorRes.map_spot_tourism_night_text_color else ColorRes.map_spot_tourism_catch_copy_color
        )
        // The bitmap cache is cleared so bitmaps drawn with the old colors are not reused, and a
        // render is then requested.
        imageRenderer.bitmapCache.clear()
        delta.mapContext.getMap().requestRender()
        host.stateHolder.dayNightModeEvents.emit(dayNightMode)
    }

    override fun onScroll(x: Int, y: Int) {
        // Scroll offsets are emitted as one (x, y) pair.
        host.locationEvents.emit(
            x to y
        )
    }

    override fun onSpotSelected(coord: Coord) {
        // A selected spot is passed on as a long press at its coordinate.
        host.mapEventListener.onLongPressMap(coord)
    }

    override fun onSpotsUpdated(copyrightSet: LinkedHashSet<*>) {
        host.currentState.naviPartsApis.updateCopyright(copyrightSet)
    }

    override fun onStartLongPressScroll() {
        host.mapEventListener.onStartLongPressScroll()
    }

    override fun onStartTouchScroll() {
        host.mapEventListener.onStartTouchScroll()
    }
}
