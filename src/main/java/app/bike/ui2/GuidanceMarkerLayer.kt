/*
 * Keeps the markers drawn on the car map during route guidance: traffic lights, stop lines,
 * no-entry arrows, the next guide point, a wrong-entry caution and route balloon markers. Each
 * update method first takes its own earlier markers off the map, then rebuilds them from the
 * GuidanceInfo it is given. Each new marker goes onto the map through addMarkerListener and is
 * kept in that method's list or nullable field, so the next update or remove call can take it off
 * again. The marker lists are locked on the list object itself. Stop-line and no-entry markers
 * depend on member status and map settings read from Kodein-provided repositories.
 */
package app.bike.ui2

import android.content.res.Configuration
import android.view.ContextThemeWrapper
import androidx.car.app.CarContext
import app.car.util.findPreviousGuidePointIndex
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import app.guidepoint.GuidePoint
import app.guidepoint.PassingPoint
import app.guidepoint.StopLinesLoader
import app.map.MapCameraController
import app.util8.getSignalSpots
import app.util8.hasSignalSpots
import app.util8.getSurroundingGuidePoints
import app.util8.isLocationInGuidePointGroup
import app.util8.nextWrongEntryPointGuidePointData
import blink.MapRenderer
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.bike.infra.MapSettingRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.usecase.NoEntryInfoLoader
import com.sysazo.map.manager.marker.BitmapMarker2
import com.sysazo.map.manager.marker.ZalroLixMarker
import com.sysazo.map.manager.marker.MarkerFactory
import map.traffic.DayNightMode
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import route.RouteLayer2
import route.paint.RouteType

/**
 * ナビゲーション中に表示するマーカーレイヤー管理
 */
class GuidanceMarkerLayer(
    private val carContext: CarContext,
    private val ntMap: MapCameraController,
    kodein: Kodein
) {
    // ===================================================
    // マーカーレイヤー一覧
    // ===================================================
    private val mapSettingRepository: MapSettingRepository by kodein.instance()
    private val memberRepository: MemberRepository by kodein.instance()
    private val guideMarkers = ArrayList<Marker>()
    private val stopLineMarkers = ArrayList<Marker>()
    private val noEntryMarkers = ArrayList<Marker>()
    private val routeMarkers = ArrayList<ZalroLixMarker>()
    // マーカー描画用に480dpi固定で生成したContext
    private val themedContext =
        ContextThemeWrapper(carContext.createConfigurationContext(Configuration(carContext.resources.configuration).apply {
            // Balloon markers are drawn in this 480 dpi context and then scaled by the real
            // densityDpi divided by 480; for example, a 240 dpi screen gives a scale of 0.5.
            densityDpi = 480
        }), carContext.applicationInfo.theme)
    private val locationMarkers = ArrayList<Marker>()
    private val turnMarkers = ArrayList<Marker>()
    private val laneMarkers = ArrayList<Marker>()
    private val pendingMarkers = mutableSetOf<Marker>()
    private val spotMarkers = ArrayList<Marker>()
    // ===================================================
    // マーカーレイヤー用保持データ
    // ===================================================
    private var primaryMarker: BitmapMarker2? = null
    private var nextMarker: BitmapMarker2? = null
    private var wrongEntryMarker: BitmapMarker2? = null
    private var rs6Route: RouteLayer2? = null
    /**
     * The guide point indices last drawn by updateRouteMarkers; null means the next call always
     * rebuilds.
     */
    private var lastGpIndices: MutableList<Int>? = null

    private var guidePoints: List<GuidePoint>? = null
    /**
     * Unlike the other two caches, which are reset at the start of every call, this list stays
     * until updateNoEntryMarker is called with clearCachedNoEntryPoints set.
     */
    private var noEntryPoints: List<GuidePoint>? = null
    private var candidatePoints: List<GuidePoint>? = null

    /**
     * Always adds one traffic-light marker built with the given compact flag. When compact is
     * false it adds a second marker, built with both flags false, at the same location.
     */
    private fun addLocationMarker(
        location: NTGeoLocation,
        compact: Boolean
    ) {
        // Falls back to the renderer's default mode when the style has no day/night mode set.
        val isNightMode = (ntMap.mapCore.renderContext.styleSettings.current().dayNightMode
            ?: MapRenderer.DEFAULT_DAY_NIGHT_MODE) == DayNightMode.NIGHT
        addMarker(
            locationMarkers,
            ntMap,
            MarkerFactory.createTrafficLight(
                carContext,
                location,
                compact,
                true,
                isNightMode
            )
        )
        if (!compact) {
            addMarker(
                locationMarkers,
                ntMap,
                MarkerFactory.createTrafficLight(
                    carContext,
                    location,
                    false,
                    false,
                    isNightMode
                )
            )
        }
    }

    /**
     * 信号マーカー更新
     */
    fun updateLocationMarkers(
        guidanceInfo: GuidanceInfo,
        compact: Boolean
    ) {
        // Cleared first, so the null check below is always true and the candidates are rebuilt on
        // every call.
        candidatePoints = null

        // 既存のマーカー削除
        locationMarkers.removeMarkers(ntMap)

        if (candidatePoints == null) {
            // Compact mode keeps every NORMAL guide point that has signal spots. Otherwise only
            // the first one is kept. If there is none, the result is null, and then nothing is
            // drawn, not even the target lookup below.
            candidatePoints = guidanceInfo.getGuidePointList(GuidanceTargetType.NORMAL)
                .map { it.guidePoint }
                .filter { it.hasSignalSpots(compact) }
                .let {
                    if (compact) {
                        it
                    } else {
                        it.firstOrNull()?.let { listOf(it) }
                    }
                }
        }
        candidatePoints?.let {
            for (passing in it) {
                // Draws only points after the previous guide point, up to and including the TARGET
                // index. For example, previous index 3 and target 7 give points 4 to 7. Each point
                // is drawn non-compact, so it gets two markers.
                if (findPreviousGuidePointIndex(guidanceInfo) < passing.index && passing.index <= guidanceInfo.getTargetIndex(
                        GuidanceTargetType.TARGET
                    )
                ) {
                    addLocationMarker(passing.location, false)
                }
            }
            // The return value is discarded, because findGuidePointLocation adds the marker
            // itself. The non-compact path tries the NORMAL target first and falls back to TARGET
            // only when that yields no location.
            if (compact) {
                findGuidePointLocation(GuidanceTargetType.TARGET, guidanceInfo, true)
            } else {
                (findGuidePointLocation(GuidanceTargetType.NORMAL, guidanceInfo, false)
                    ?: findGuidePointLocation(GuidanceTargetType.TARGET, guidanceInfo, false))
            }
        }
    }
    fun updateNoEntryMarker(
        guidanceInfo: GuidanceInfo,
        clearCachedNoEntryPoints: Boolean = false
    ) {
        if (clearCachedNoEntryPoints) {
            noEntryPoints = null
        }
        // Old markers are removed before the visibility check, so turning the setting off or
        // losing plus membership clears them on the next call.
        noEntryMarkers.removeMarkers(ntMap)
        val mapSettingViewModel = mapSettingRepository
        val memberViewModel = memberRepository
        if (!mapSettingViewModel.isNoEntryVisible || !memberViewModel.isPlusMember) {
            return
        }
        var count = 0
        if (noEntryPoints == null) {
            noEntryPoints = guidanceInfo.getGuidePointList(GuidanceTargetType.NORMAL)
                .map { it.guidePoint }
                .toList()
        }
        noEntryPoints?.let {
            for (point in it) {
                // Skips guide points that come before the current NORMAL target index.
                if (point.index >= guidanceInfo.getTargetIndex(GuidanceTargetType.NORMAL)) {
                    val infos =
                        point.getOrLoad("NoEntryList", NoEntryInfoLoader(point), emptyList())
                    for (info in infos) {
                        addMarker(
                            noEntryMarkers,
                            ntMap,
                            MarkerFactory.createNoEntryMarker(
                                carContext,
                                info.location,
                                info.angle,
                                15f,
                                21f,
                                -25f
                            )
                        )
                        // Pre-increment, so the method stops right after the tenth marker, counted
                        // across all points.
                        if (++count >= 10) {
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the marker only while the destination index is still ahead of the next guide point
     * index.
     */
    fun updateNextMarker(guidanceInfo: GuidanceInfo, isTarget: Boolean) {
        removeNextMarker()
        val gpIndex = guidanceInfo.getTargetIndex(GuidanceTargetType.NORMAL)
        val destIndex = guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)
        if (destIndex > gpIndex) {

            guidanceInfo.getGuidePoint(gpIndex)?.let { nextPoint ->
                nextPoint.takeIf {
                    // The point qualifies if it has lane info, a signboard image or a guide image,
                    // and is strictly under 400 m away. A point exactly 400 m away gets no marker.
                    it.guidePoint.run { laneInfo != null || signboardImageId != -1 || guideImageId != -1 } && 400 > it.distanceMeters
                }.run {
                    // If no point qualified, the safe call yields null, which is not true, so null
                    // is returned. A qualifying point is also dropped when its location falls
                    // inside the guide point group.
                    if (this?.guidePoint?.run { isLocationInGuidePointGroup(guidanceInfo, GuidanceTargetType.NORMAL, location, isTarget) } == true) {
                        null
                    } else {
                        this
                    }
                }
            }?.let { nextPoint ->
                val marker =
                    MarkerFactory.createRecentGuidePoint(carContext, nextPoint.guidePoint.location)
                ntMap.addMarkerListener(marker)
                nextMarker = marker
            }
        }
    }

    /**
     * ガイドマーカー更新
     */
    fun updateRouteMarkers(
        gpDataList: List<PassingPoint>,
        drawNumberIcon: Long?,
        excludeTransit: Boolean
    ) {
        // Lists are compared by value, so the same indices in the same order count as no change
        // and leave the existing markers in place.
        val gpIndices = gpDataList.map { it.guidePoint.index }.toMutableList()

        if (gpIndices == lastGpIndices) {
            return
        }
        clearRouteMarkers()

        // The empty index list is recorded, so repeated empty calls return early at the equality
        // check.
        if (gpDataList.isEmpty()) {
            lastGpIndices = gpIndices
            return
        }

        // The markers are already cleared here but lastGpIndices stays null, so the next call
        // rebuilds even with the same list.
        if (excludeTransit && drawNumberIcon == null) {
            return
        }

        lastGpIndices = gpIndices

        // Only points carrying zalroLixInfo produce a marker.
        val routeMarkers = gpDataList.map { guidePoint ->
            val zalroLixInfo = guidePoint.guidePoint.zalroLixInfo
            zalroLixInfo?.let {
                // The last argument is the density scale, the real densityDpi divided by 480,
                // which matches the fixed 480 dpi themedContext.
                MarkerFactory.createZalroLixBalloonMarker(
                    themedContext,
                    guidePoint.guidePoint.location,
                    zalroLixInfo,
                    drawNumberIcon,
                    carContext.resources.displayMetrics.densityDpi.toFloat() / 480
                )
            }
        }.filterNotNull()
        // Locks the field list, the same lock clearRouteMarkers takes, so adding and clearing do
        // not interleave.
        synchronized(this.routeMarkers) {
            routeMarkers.forEach {
                ntMap.addMarkerListener(it)
            }
            this.routeMarkers += routeMarkers
        }
    }

    /**
     * Releases each marker's icon after removing it from the map. Resetting lastGpIndices makes
     * the next updateRouteMarkers call rebuild.
     */
    private fun clearRouteMarkers() {
        synchronized(this.routeMarkers) {
            routeMarkers.forEach {
                ntMap.removeMarkerListener(it)
                it.zalroLixIcon?.release()
            }
            routeMarkers.clear()
        }
        lastGpIndices = null
    }

    /**
     * Takes the guide point at the target index of the given type. It needs that point to exist
     * and, unless markAllSignalSpots is set, to be within 400 m. It then searches the signal spots
     * of the surrounding guide points for one at exactly that point's location. On a match it adds
     * a compact traffic-light marker there and returns the location; otherwise it returns null and
     * adds nothing.
     */
    private fun findGuidePointLocation(
        type: GuidanceTargetType,
        guidanceInfo: GuidanceInfo,
        markAllSignalSpots: Boolean
    ): NTGeoLocation? =
        guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(type)).takeIf {
            (it != null)
                    && (markAllSignalSpots || it.distanceMeters <= 400)
        }?.let { guidePoint ->
            guidanceInfo.getSurroundingGuidePoints(guidePoint.guidePoint.index)
                .flatMap { it.guidePoint.getSignalSpots(markAllSignalSpots) }
                .firstOrNull { guidePoint.guidePoint.location == it }
                ?.also { addLocationMarker(it, true) }
        }

    /**
     * 停止線マーカー更新
     */
    fun updateStopLineMarkers(
        guidanceInfo: GuidanceInfo,
        forTest: Boolean
    ) {
        // The cache is reset on every call, so the guide point list is always rebuilt from the
        // current guidanceInfo.
        guidePoints = null
        stopLineMarkers.removeMarkers(ntMap)
        val memberViewModel = memberRepository
        // forTest bypasses the membership check.
        if (!forTest && !memberViewModel.isMember) {
            return
        }

        var count = 0
        if (guidePoints == null) {
            guidePoints = guidanceInfo.getGuidePointList(GuidanceTargetType.NORMAL)
                .map { it.guidePoint }
                .toList()
        }
        guidePoints?.let {
            for (point in it) {
                if (point.index >= guidanceInfo.getTargetIndex(GuidanceTargetType.NORMAL)) {
                    val infos =
                        point.getOrLoad("StopLineList", StopLinesLoader(point), emptyList())
                    for (info in infos) {
                        addMarker(
                            stopLineMarkers,
                            ntMap,
                            MarkerFactory.createStopSign(carContext, info.location)
                        )
                        // Stops after three stop-line markers in total, counted across all guide
                        // points.
                        if (++count >= 3) {
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * マーカー削除
     */
    fun removePrimaryMarker() {
        primaryMarker?.let { ntMap.removeMarkerListener(it) }
        primaryMarker = null
    }

    /**
     * updateNextMarker calls this first, so there is at most one next marker at a time.
     */
    fun removeNextMarker() {
        nextMarker?.let {
            ntMap.removeMarkerListener(it)
        }
        nextMarker = null
    }

    fun removeWrongEntryMarker() {
        wrongEntryMarker?.let {
            ntMap.removeMarkerListener(it)
        }
        wrongEntryMarker = null
    }

    /**
     * The route is taken off the map before release is called on it.
     */
    fun removeRs6Route() {
        rs6Route?.let {
            ntMap.removeRoute(it)
        }
        rs6Route?.release()
        rs6Route = null
    }

    fun updateWrongEntryMarker(guidanceInfo: GuidanceInfo) {
        removeWrongEntryMarker()

        // With no upcoming wrong-entry point, the method leaves no caution marker on the map.
        val wrongEntryPoint = guidanceInfo.nextWrongEntryPointGuidePointData() ?: return

        val marker = MarkerFactory.createWrongEntryCaution(
            carContext,
            wrongEntryPoint.guidePoint.location
        )
        ntMap.addMarkerListener(marker)
        wrongEntryMarker = marker
    }

    /**
     * rs6Route and routeType do not take part in equality. Two features that differ only in those
     * fields are equal and collide in sets and maps.
     */
    private data class RouteFeature(
        val sequenceNo: Int,
        val routeSearchIdentifier: NTRouteSummary.RouteSearchIdentifier,
        val rs6Route: RouteLayer2?,
        val routeType: RouteType
    ) {
        // 同一性は sequenceNo と routeSearchIdentifier のみで判定する
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RouteFeature) {
                return false
            }
            return sequenceNo == other.sequenceNo && routeSearchIdentifier == other.routeSearchIdentifier
        }

        override fun hashCode(): Int {
            // Hashes only the two fields used by equals, so equal features always have equal hash
            // codes.
            var result = 17
            result = 31 * result + sequenceNo
            result = 31 * result + routeSearchIdentifier.hashCode()
            return result
        }
    }

    companion object {
        /**
         * Adds the marker to the map and to the list while holding the list's lock, the same lock
         * removeMarkers takes.
         */
        private fun addMarker(markers: MutableList<Marker>, ntMap: MapCameraController, marker: Marker) {
            synchronized(markers) {
                ntMap.addMarkerListener(marker)
                markers.add(marker)
            }
        }

        /**
         * Removes every listed marker from the map and then empties the list, all under the list's
         * lock.
         */
        private fun MutableList<Marker>.removeMarkers(ntMap: MapCameraController) =
            synchronized(this) {
                forEach { ntMap.removeMarkerListener(it) }
                clear()
            }
    }
}
