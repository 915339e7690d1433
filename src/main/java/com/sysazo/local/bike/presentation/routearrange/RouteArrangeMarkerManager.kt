/*
 * Keeps an ordered list of route-arrangement spots and a list of map markers at the same indices,
 * adding markers to and removing them from the map controller as spots are set, inserted, moved or
 * deleted. Markers are built only after init has supplied a context and controller; without them
 * the spot list still changes but no markers exist. The zoom level decides whether via-candidate
 * markers show and whether dragging is allowed, and a separate flag decides whether two-stage
 * right turn markers show. Marker listeners send taps to a single open callout and send drags
 * through start, move and finish or cancel. The drop target is the nearest eligible map spot
 * within a hit radius, and it is reported through the drag callbacks.
 */
package com.sysazo.local.bike.presentation.routearrange

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import timber.log.Timber
import app.map.control.MapController

internal class RouteArrangeMarkerManager {
    private var context: Context? = null
    private var mapStateController: MapController? = null

    private val spotItems = mutableListOf<RouteArrangeSpotData>()
    /**
     * Returns a snapshot copy, so callers cannot change the internal list or see later changes
     * through it.
     */
    val spots: List<RouteArrangeSpotData> get() = spotItems.toList()

    /**
     * Index-aligned with spotItems; it stays shorter (usually empty) when spots were added before
     * init, so lookups use getOrNull or size checks.
     */
    private val markers = mutableListOf<RouteArrangeMarker>()

    /**
     * -1 means no callout is open; any other value is an index into spotItems and markers.
     */
    private var currentCalloutIndex: Int = -1
    /**
     * Starts above the 9.0 threshold, so candidates are visible and dragging is allowed before the
     * first zoom callback arrives.
     */
    private var currentZoomLevel: Float = 10.0f

    private var isDragging = false
    /**
     * Nearest map spot under the finger, refreshed on each drag move and read at drag end before
     * falling back to a search at the drop location.
     */
    private var dropTargetSpot: NTElnoRixData? = null

    var onMarkerTap: ((index: Int, spot: RouteArrangeSpotData) -> Unit)? = null
    var onDeleteSpot: ((index: Int, spot: RouteArrangeSpotData) -> Unit)? = null
    var onStreetView: ((spot: RouteArrangeSpotData) -> Unit)? = null
    var onSpotDetail: ((spot: RouteArrangeSpotData) -> Unit)? = null

    var onDragStartFromCandidate: ((index: Int, spot: RouteArrangeSpotData) -> Unit)? = null
    var onDragStartFromExisting: ((index: Int, spot: RouteArrangeSpotData) -> Unit)? = null
    var onDragEnd: ((newLocation: NTGeoLocation, droppedOnSpot: RouteArrangeSpotData?) -> Unit)? = null
    var onDragCancelled: (() -> Unit)? = null

    fun init(context: Context, mapStateController: MapController) {
        this.context = context
        this.mapStateController = mapStateController
    }

    fun release() {
        // Runs before the controller is nulled, because clearMarkersFromMap needs the controller
        // to take markers off the map.
        clearMarkersFromMap()
        currentCalloutIndex = -1
        context = null
        mapStateController = null
        Timber.d("map: release markers")
    }

    fun setSpots(spotList: List<RouteArrangeSpotData>) {
        clearMarkersFromMap()
        spotItems.clear()
        spotItems.addAll(spotList)

        // Old indices no longer match the new list, so the callout index is reset rather than
        // carried over.
        currentCalloutIndex = -1

        val ctx = context
        val mapController = mapStateController
        // Without init, spots are stored but no markers are created, and later calls find the
        // markers list shorter than spotItems.
        if (ctx != null && mapController != null) {
            spotList.forEach { spotData ->
                createMarker(ctx, spotData).also { newMarker ->
                    markers.add(newMarker)
                    mapController.addMarker(newMarker)
                    setupMarkerListeners(newMarker)
                }
            }
        }

        Timber.d("map: update all markers, count=${spotList.size}")

        updateMarkerVisibility()
    }

    fun insertSpot(index: Int, spot: RouteArrangeSpotData) {
        // Clamps out-of-range input: with 3 spots, index 7 becomes 3 (append) and -2 becomes 0.
        val safeIndex = index.coerceIn(0, spotItems.size)

        // Closes the callout before inserting, because shifting later entries would leave
        // currentCalloutIndex pointing at a different marker.
        hideCallout()
        spotItems.add(safeIndex, spot)

        val ctx = context
        val mapController = mapStateController
        // Insertion into markers at safeIndex is only valid while the markers list is at least
        // that long, which fails when markers were never built.
        if (ctx != null && mapController != null && safeIndex <= markers.size) {
            createMarker(ctx, spot).also { newMarker ->
                markers.add(safeIndex, newMarker)
                mapController.addMarker(newMarker)
                setupMarkerListeners(newMarker)
            }
        }

        updateMarkerVisibility()

        Timber.d("map: insert marker at index=$safeIndex name=${spot.name}")
    }

    fun moveSpot(index: Int, newSpot: RouteArrangeSpotData) {
        if (index < 0 || index >= spotItems.size) return

        spotItems[index] = newSpot

        val ctx = context
        val mapController = mapStateController
        // A marker holds its spot data, so a moved spot gets a new marker: the old one is removed
        // from the map and the new one takes its slot.
        if (ctx != null && mapController != null && index < markers.size) {
            mapController.removeMarker(markers[index])

            createMarker(ctx, newSpot).also { newMarker ->
                markers[index] = newMarker
                mapController.addMarker(newMarker)
                setupMarkerListeners(newMarker)
            }
        }

        Timber.d("map: move marker at index=$index")
        updateMarkerVisibility()
    }

    @Suppress("unused")
    fun deleteSpot(index: Int): RouteArrangeSpotData? {
        if (index < 0 || index >= spotItems.size) return null

        hideCallout()
        val removed = spotItems.removeAt(index)
        // The markers list may be shorter than spotItems, so a spot can be removed without a
        // matching marker.
        val markerToRemove = if (index < markers.size) markers.removeAt(index) else null
        markerToRemove?.let { mapStateController?.removeMarker(it) }

        Timber.d("map: delete marker at index=$index name=${removed.name}")

        updateMarkerVisibility()
        return removed
    }

    @Suppress("unused")
    fun clearAll() {
        clearMarkersFromMap()
        spotItems.clear()
        currentCalloutIndex = -1
        Timber.d("map: clear all markers")
    }

    @Suppress("unused")
    fun onMarkerTapped(index: Int) {
        if (index < 0 || index >= spotItems.size) return

        val spot = spotItems[index]
        // Tapping a spot type without a callout closes whichever callout is open and reports no
        // tap.
        val showCallout = spot.spotType.showsCallout()

        if (!showCallout) {
            hideCallout()
            return
        }

        // A second tap on the marker whose callout is open closes it, so taps toggle.
        if (currentCalloutIndex == index) {
            hideCallout()
            return
        }

        hideCallout()
        currentCalloutIndex = index
        showCallout(index, spot)
        // onMarkerTap fires only when a callout is newly opened, not when one is closed.
        onMarkerTap?.invoke(index, spotItems[index])
    }

    fun hideCallout() {
        if (currentCalloutIndex < 0) return
        markers.getOrNull(currentCalloutIndex)?.hideCallout()
        Timber.d("map: hide callout for index=$currentCalloutIndex")
        currentCalloutIndex = -1
    }

    fun onZoomLevelChanged(zoomLevel: Float) {
        // Refreshes only when the zoom crosses the threshold: 10 to 9.5 changes nothing, while 9.5
        // to 8.9 hides candidates and disables dragging.
        val wasVisible = currentZoomLevel >= ZOOM_LEVEL_CANDIDATE_THRESHOLD
        currentZoomLevel = zoomLevel
        val isVisible = zoomLevel >= ZOOM_LEVEL_CANDIDATE_THRESHOLD
        if (wasVisible != isVisible) {
            updateMarkerVisibility()
        }
    }

    private fun updateMarkerVisibility() {
        val isCandidateVisible = currentZoomLevel >= ZOOM_LEVEL_CANDIDATE_THRESHOLD
        val isDraggable = isDraggable()

        // Via candidates follow the zoom threshold, two-stage right turns follow
        // isTwoStageRightTurnEnabled, and every other type is always shown.
        spotItems.forEachIndexed { index, spot ->
            val shouldShow = when (spot.spotType) {
                RouteArrangeSpotType.VIA_CANDIDATE -> isCandidateVisible
                RouteArrangeSpotType.TWO_STAGE_RIGHT_TURN -> isTwoStageRightTurnEnabled
                else -> true
            }
            markers.getOrNull(index)?.apply {
                setVisible(shouldShow)
                // 二段階右折マーカーはドラッグ可能なズームレベルでもドラッグを無効化する
                setDragable(if (spot.spotType.isTwoStageRightTurn()) false else isDraggable)
            }
        }

        Timber.d("map: update marker visibility, count=${spotItems.size}, candidateVisible=$isCandidateVisible, draggable=$isDraggable")
    }

    val isDraggingNow: Boolean get() = isDragging

    /**
     * Returns true only when the zoom allows dragging, the index is valid and the spot is a via
     * candidate; true means the drag state is now active.
     */
    fun onCandidateLongPress(index: Int): Boolean {
        if (!isDraggable()) return false
        if (index < 0 || index >= spotItems.size) return false
        val spot = spotItems.getOrNull(index) ?: return false
        if (spot.spotType != RouteArrangeSpotType.VIA_CANDIDATE) return false

        isDragging = true
        hideCallout()

        Timber.d("map: start candidate drag animation at index=$index")
        onDragStartFromCandidate?.invoke(index, spot)
        return true
    }

    /**
     * Unlike the candidate path, this accepts any spot type once zoom and index checks pass.
     */
    fun onExistingMarkerDragStart(index: Int): Boolean {
        if (!isDraggable()) return false
        if (index < 0 || index >= spotItems.size) return false
        val spot = spotItems.getOrNull(index) ?: return false

        isDragging = true
        hideCallout()

        Timber.d("map: start existing drag animation at index=$index")
        onDragStartFromExisting?.invoke(index, spot)
        return true
    }

    fun onDragMove(x: Float, y: Float) {
        if (!isDragging) return

        updateDropTarget(x, y)
    }

    fun onDragFinished(newLocation: NTGeoLocation, droppedOnSpot: RouteArrangeSpotData?) {
        // Ignores a finish when no drag was started, so the end callback fires at most once per
        // started drag.
        if (!isDragging) return
        isDragging = false
        clearDropTarget()

        Timber.d("map: drag finished, droppedOnSpot=${droppedOnSpot != null}")
        onDragEnd?.invoke(newLocation, droppedOnSpot)
    }

    fun onDragCancelled() {
        if (!isDragging) return
        isDragging = false
        clearDropTarget()

        Timber.d("map: drag cancelled, revert marker position")
        onDragCancelled?.invoke()
    }

    fun canDeleteSpot(spotData: RouteArrangeSpotData): Boolean {
        return spotData.spotType.canDelete()
    }

    fun isDraggable(): Boolean {
        return currentZoomLevel >= ZOOM_LEVEL_CANDIDATE_THRESHOLD
    }

    private fun setupMarkerListeners(marker: RouteArrangeMarker) {
        marker.setOnMarkerClickListener(object : Marker.OnMarkerClickListener {
            override fun onMarkerClick(m: Marker) {
                // Looks the index up at event time instead of capturing it, because inserts and
                // deletes shift positions; a removed marker yields -1, which the range checks
                // reject.
                onMarkerTapped(markers.indexOf(marker))
            }

            override fun onMarkerDragStart(m: Marker) {
                val index = markers.indexOf(marker)
                val spot = marker.spotData
                if (spot.spotType  == RouteArrangeSpotType.VIA_CANDIDATE) {
                    onCandidateLongPress(index)
                } else {
                    onExistingMarkerDragStart(index)
                }
            }

            override fun onMarkerDrag(m: Marker, x: Float, y: Float) {
                onDragMove(x, y)
            }

            override fun onMarkerDragEnd(m: Marker?) {
                // The event marker may be null, in which case the spot's stored location is
                // reported as the drop point.
                val newLocation = (m?.location ?: marker.spotData.location)
                // Prefers the target tracked during movement and only searches around the final
                // location when none was tracked.
                val droppedOnSpot = dropTargetSpot?.let { toRouteArrangeSpotData(it) }
                    ?: findDroppedSpot(newLocation)
                onDragFinished(newLocation, droppedOnSpot)
            }

            override fun onMarkerDragCancel(m: Marker) {
                onDragCancelled()
            }
        })
    }

    private fun updateDropTarget(x: Float, y: Float) {
        val mapController = mapStateController ?: return
        // The hit radius is in dp and is scaled to pixels: 32 times a density of 2.5 gives 80 px.
        val density = context?.resources?.displayMetrics?.density ?: return
        val dropPoint = PointF(x, y)
        val candidates = mapController.getAroundMapSpots(
            x = x,
            y = y,
            radius = SPOT_DROP_HIT_RADIUS_DP * density
        )

        dropTargetSpot = selectDropTargetSpot(
            dropPoint = dropPoint,
            candidates = candidates,
            worldToClient = mapController::convertLocation
        )
        // Highlights the current target on the map, or clears the highlight when no candidate
        // qualifies.
        mapController.setSelectedElnoRix(dropTargetSpot)
    }

    private fun findDroppedSpot(dropLocation: NTGeoLocation): RouteArrangeSpotData? {
        val mapController = mapStateController ?: return null
        val density = context?.resources?.displayMetrics?.density ?: return null
        // Converts the geographic drop location to screen coordinates so the same pixel-radius
        // search as during movement can be used.
        val dropPoint = mapController.convertLocation(dropLocation)
        return selectDropTargetSpot(
            dropPoint = dropPoint,
            candidates = mapController.getAroundMapSpots(
                x = dropPoint.x,
                y = dropPoint.y,
                radius = SPOT_DROP_HIT_RADIUS_DP * density
            ),
            worldToClient = mapController::convertLocation
        )?.let { toRouteArrangeSpotData(it) }
    }

    private fun clearDropTarget() {
        dropTargetSpot = null
        mapStateController?.setSelectedElnoRix(null)
    }

    private fun clearMarkersFromMap() {
        val mapController = mapStateController
        if (mapController != null) {
            markers.forEach { mapController.removeMarker(it) }
        }
        markers.clear()
    }

    /**
     * Caches one bitmap per type for the two shared-icon types; the icon is built from the first
     * spot of that type seen and survives setSpots and release.
     */
    private val sharedIconCache = mutableMapOf<RouteArrangeSpotType, Bitmap>()

    private fun createMarker(ctx: Context, spot: RouteArrangeSpotData): RouteArrangeMarker {
        return when (spot.spotType) {
            RouteArrangeSpotType.VIA_CANDIDATE,
            RouteArrangeSpotType.TWO_STAGE_RIGHT_TURN -> {
                val bitmap = sharedIconCache.getOrPut(spot.spotType) {
                    RouteArrangeMarker.createBitmapIcon(ctx, spot)
                }
                RouteArrangeMarker(ctx, spot, bitmap)
            }
            else -> RouteArrangeMarker(ctx, spot)
        }
    }

    private fun showCallout(index: Int, spot: RouteArrangeSpotData) {
        val marker = markers.getOrNull(index) ?: return
        marker.showCallout()
        marker.setupCallout(
            onDelete = { onDeleteSpot?.invoke(index, spot) },
            onStreetView = { onStreetView?.invoke(spot) },
            onSpotDetail = { onSpotDetail?.invoke(spot) }
        )
        Timber.d("map: show callout for index=$index name=${spot.name}")
    }

    /**
     * Changing this flag does not refresh markers by itself; the new value applies on the next
     * visibility update.
     */
    var isTwoStageRightTurnEnabled: Boolean = false

    /**
     * A dropped-on map spot is treated as a newly added via point, and a null name or address
     * becomes an empty string.
     */
    private fun toRouteArrangeSpotData(elnoRix: NTElnoRixData): RouteArrangeSpotData {
        return RouteArrangeSpotData(
            location = elnoRix.dispCoordinate,
            name = elnoRix.name.orEmpty(),
            address = elnoRix.address.orEmpty(),
            spotType = RouteArrangeSpotType.VIA_ADDED
        )
    }

    companion object {
        /**
         * Shared by candidate visibility and dragging, so both switch together at zoom 9.0.
         */
        const val ZOOM_LEVEL_CANDIDATE_THRESHOLD = 9.0f
        private const val SPOT_DROP_HIT_RADIUS_DP = 32.0f
        /**
         * Spots whose first tag is in this set are never chosen; spots with no tags pass, because
         * a null first tag is not in the set.
         */
        private val DROP_EXCLUDED_FIRST_TAGS = setOf(
            "orbis",
            "police-trap",
            "livecamera",
            "mobile-television-livecamera",
            "youtube",
        )

        internal fun selectDropTargetSpot(
            dropPoint: PointF,
            candidates: List<NTElnoRixData>,
            worldToClient: (NTGeoLocation) -> PointF,
        ): NTElnoRixData? {
            // Removes excluded-tag and blank-name spots, then picks the one closest on screen;
            // returns null when no candidate is left.
            return candidates.asSequence()
                .filter { spot ->
                    spot.tags?.firstOrNull() !in DROP_EXCLUDED_FIRST_TAGS
                }
                .filter { spot -> !spot.name.isNullOrBlank() }
                .toList()
                .minByOrNull { spot ->
                    // 地理座標をクライアント座標へ変換し、ドロップ位置との距離の二乗で比較する
                    val clientPoint = worldToClient(spot.dispCoordinate)
                    // Squared distance keeps the same ordering as true distance without a square
                    // root: a drop at (100,100) and a spot at (103,104) give 9 + 16 = 25.
                    val dx = clientPoint.x - dropPoint.x
                    val dy = clientPoint.y - dropPoint.y
                    (dx * dx) + (dy * dy)
                }
        }
    }
}
