/*
 * Keeps the map's markers in a synchronized list and draws them each frame: removed markers are
 * disposed, the markers that are in view, valid for the zoom and shown on the current floor are
 * positioned, their callouts are fitted into a shared rectangle collection in priority order, and
 * the markers are then drawn in depth order. Touch events go to the visible markers in reverse
 * drawing order, so the marker drawn on top answers first. Callouts with culling ordinals 5 and 6
 * are placed by sampling how much of each candidate position overlaps the route or the overlay's
 * search frame. A weak per-callout state map adds hysteresis, so callouts do not jump between
 * positions from frame to frame. The public entry points and onDraw are synchronized on the layer,
 * so markers cannot be added or removed while a frame is being built.
 */
package com.sysazo.components.map3.render.layer.marker

import android.graphics.PointF
import android.graphics.RectF

import com.sysazo.components.common.location.NTFloorData
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.ndk.NTNvCamera
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.WeakHashMap

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import com.sysazo.components.common.location.NTGeoRect
import animation.Animation2
import maps.util.RectCollection
import map.render.gl.BlendFactor
import map.render.gl.GraphicContext
import app.render.base.InputHandler
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.map.view.NavigationHolder
import map.traffic.CalloutPosition
import map.traffic.FloorOutsideDisplayType
import route.RouteLayer
import app.bike.map.TouchEvent
import app.map.landmark.LandmarkListFactory

/**
 * Both constructor dependencies may be null; with no route renderer or route layer, and no overlay
 * context, isCalloutVisible reports no overlap for every rectangle, and placeCallout keeps each
 * callout at its current anchor.
 */
internal class MarkerLayer(
    context: MapContext2,
    private val overlayContext: NavigationHolder?,
    private val routeLayer: RouteLayer?
) : InputHandler(context) {

    /**
     * Priority order decides which callouts claim screen space first; depth order decides drawing
     * order and, later, touch order.
     */
    private val priorityComparator = PriorityComparator()
    private val depthComparator = DepthComparator()

    /**
     * Only its source camera is used here, to turn touch points into ground coordinates.
     */
    private val mapView = context.zoomConverter

    /** The map this layer draws on, whose controller converts positions and runs the markers' animations. */
    private val mapContext = context

    var callback: MarkerLayer2? = null

    /** The marker that follows the user's location; MapCameraController.setSelectedMarker sets it. */
    var userMarker: AbstractMarker? = null

    /** クライアント側描画を行うカメラ. */
    private val clientCamera = NTNvCamera()
    /** グランド座標からクライアント座標への変換に使用するカメラ. */
    private val groundCamera = NTNvCamera()

    /** 現在の屋内フロア. */
    private var currentFloor: NTFloorData = DEFAULT_FLOOR

    /** マップに配置されたマーカーリスト. */
    private val markers = LandmarkListFactory.newSynchronizedList<AbstractMarker>()
    /**
     * Markers removed since the last frame; onDraw disposes them at its start, and onUnload still
     * reaches them until then.
     */
    private val removedMarkers = LandmarkListFactory.newSynchronizedList<AbstractMarker>()

    /** カメラ内に描画されるマーカーのリスト. */
    private val visibleMarkers = LinkedList<AbstractMarker>()

    /**
     * Rectangles claimed by callouts in the current frame. It is cleared at the start of every
     * onDraw, so the listener's isCalloutVisible reports what the latest frame placed.
     */
    private val calloutGrid = RectCollection(256)
    /**
     * Hysteresis state per callout for placeCallout; weak keys let an entry go once its callout is
     * no longer referenced elsewhere.
     */
    private val calloutStates = WeakHashMap<MarkerCallout, CalloutState>()

    override fun onAttach(graphicContext: GraphicContext) {}

    /**
     * Steps run in order: clear the callout grid, dispose removed markers, then draw. With no
     * markers, visibleMarkers is emptied so touches stop reaching markers that are no longer
     * drawn; that return comes before the projection switch, so nothing has to be restored.
     */
    @Synchronized
    override fun onDraw(graphicContext: GraphicContext, context: MapContext2) {
        val camera = context.camera

        calloutGrid.clear()

        /** 削除されたマーカーのメモリ開放を行う. */
        removedMarkers.forEach {
            it.dispose()
        }
        removedMarkers.clear()

        if (markers.isEmpty()) {
            visibleMarkers.clear()
            return
        }

        camera.setProjectionOrtho2D()

        val width = camera.clientWidth
        val height = camera.clientHeight
        clientCamera.set(camera)
        // The client size is scaled by 1.2, so a 1000x800 view becomes 1200x960; renderMarkers
        // tests isLocationInView against this enlarged camera.
        clientCamera.setClientSize((width * INITIAL_MARKER_AREA_SCALE).toInt(), (height * INITIAL_MARKER_AREA_SCALE).toInt())

        renderMarkers(graphicContext, context)

        camera.setProjectionPerspective()
    }

    @Synchronized
    override fun dispatchEvent(event: TouchEvent): Boolean {
        // A CLEAR event has no point: it reaches the markers as it is, and they drop their press state.
        val region: NTVector2? = event.point
        // Each marker receives the client-space event and a ground-space copy of it.
        val groundEvent = if (region == null) event else mapView.source.camera.clientToGround(PointF(region.x, region.y))
            .let { ptGround -> TouchEvent(NTVector2(ptGround.x, ptGround.y), event.action) }

        // visibleMarkers is still in the depth order set by the last renderMarkers, so iterating
        // from the end tries the top-drawn marker first. A marker's icon is checked before its
        // callout, and the first one to consume the event ends dispatch.
        val iterator: ListIterator<AbstractMarker> = visibleMarkers.listIterator(visibleMarkers.size)
        while (iterator.hasPrevious()) {
            val marker = iterator.previous()
            if (marker.touchMarkerEvent(event, groundEvent)) {
                return true
            }
            if (marker.touchCalloutEvent(event)) {
                return true
            }
        }
        return false
    }

    /**
     * A null marker is ignored; no duplicate check is made, so the list holds whatever is added.
     */
    @Synchronized
    fun addMarker(marker: AbstractMarker?) {
        if (marker == null) {
            return
        }
        // The marker asks the map for what it needs while dragged, animated or drawn: screen and
        // map positions, the zoom limits, the map's animations and whether its callouts found room.
        marker.setOnMarkerStatusListener(object : AbstractMarker.OnMarkerStatusListener {
            override fun isInsideMapArea(x: Float, y: Float): Boolean =
                mapContext.mapController?.isPointVisible(x, y) ?: false

            override fun clientToWorld(point: PointF): NTGeoLocation = mapContext.tileCamera.clientToWorld(point)

            override fun worldToClient(location: NTGeoLocation): PointF = mapContext.tileCamera.worldToClient(location)

            override fun addAnimation(animation: Animation2) {
                mapContext.mapController?.setOverlay(animation)
            }

            // Without a map controller the limits are unknown (-1), so markers keep their full scale.
            override fun getMaxZoomLevel(): Float = mapContext.mapController?.getMaxZoomLevel() ?: -1f

            override fun getMinZoomLevel(): Float = mapContext.mapController?.getMinZoomLevel() ?: -1f

            // Answers from the grid filled during the latest draw, so it is true only when the
            // callout won room in that frame.
            override fun isCalloutVisible(callout: MarkerCallout): Boolean = calloutGrid.containsMarker(callout)

            override fun update() = requestRefresh()
        })
        markers.add(marker)
        requestRefresh()
    }

    /**
     * マーカーの描画.
     */
    private fun renderMarkers(graphicContext: GraphicContext, context: MapContext2) {
        // groundCamera keeps this frame's tile camera so DepthComparator can convert ground
        // positions to client positions while sorting.
        val camera = context.tileCamera
        groundCamera.set(camera)

        val currentLevel = camera.tileZoomLevel
        val indoorLayer = context.indoorLayer
        // The comparators read this floor; a null floor from the indoor layer falls back to
        // DEFAULT_FLOOR.
        currentFloor = indoorLayer.floorData ?: DEFAULT_FLOOR

        visibleMarkers.clear()
        var markerPoint = NTVector2()
        markers.forEach {
            // Every marker is updated, visible or not, before its position is read.
            it.updateInternal(context)
            // 位置情報の取得
            val markerPosition = NTGeoLocation(it.markerLatitude, it.markerLongitude)
            val lat = markerPosition.latitudeMillSec
            val lng = markerPosition.longitudeMillSec
            // Int.MIN_VALUE in either coordinate means the marker has no location yet
            // (UNKNOWN_LOCATION). Such markers are skipped even while being dragged.
            if (lat != Int.MIN_VALUE && lng != Int.MIN_VALUE) {
                // A dragged marker skips the view, zoom and floor tests, and setPosition is not
                // called for it here.
                if (it.isMarkerDragging) {
                    visibleMarkers.add(it)
                } else if (clientCamera.isLocationInView(markerPosition)
                    && it.isValidZoom(currentLevel)
                    && (it.isSameFloor(indoorLayer.floorData) || it.floorOutsideDisplayType != FloorOutsideDisplayType.INVISIBLE)
                ) {
                    // Projection-enabled markers hold ground coordinates and the others hold
                    // client coordinates; DepthComparator converts between them when the modes
                    // differ.
                    if (it.isProjectionEnabled) {
                        val ground = camera.worldToGround(markerPosition)
                        markerPoint.set(ground.x, ground.y)
                    } else {
                        camera.worldToClient(markerPosition, markerPoint)
                    }
                    it.setPosition(markerPoint)
                    visibleMarkers.add(it)
                }
            }
        }

        // Collections.sort on a LinkedList sorts a copied array and writes it back only on
        // success. If the sort throws IllegalArgumentException for an inconsistent comparison, the
        // list keeps its previous order and the frame goes on.
        try { Collections.sort(visibleMarkers, priorityComparator) } catch (ignore: IllegalArgumentException) {}

        // アイコンと吹き出しの配置情報を取得
        for (next in visibleMarkers) {
            next.preRender(graphicContext, context)

            // Markers with no visible callout view add nothing to the grid.
            if (!next.isExistingVisibleCalloutView()) continue

            for (callout in next.calloutList) {
                val calloutRect = callout.rect
                // An unlocked callout is tested with a shrunken copy of its rectangle, with 15%
                // taken off each side, so a 200x100 callout is checked as 140x70 and may overlap
                // its neighbours a little. The full rectangle is what gets stored; a locked
                // callout is tested at full size.
                val bounds = RectF(calloutRect)
                if (!callout.state.locked) {
                    bounds.inset(calloutRect.width() * CALLOUT_GRID_INSET_RATIO,
                        calloutRect.height() * CALLOUT_GRID_INSET_RATIO)
                }

                // カリングタイプの序数で配置方法を切り替える
                when (next.calloutCullingType.ordinal) {
                    1 -> {
                        if (calloutGrid.isFree(bounds)) {
                            calloutGrid.addEntry(calloutRect, callout)
                        }
                    }
                    2 -> {
                        if (calloutGrid.isFree(bounds)) {
                            calloutGrid.addEntry(calloutRect, callout)
                        } else if (next.calloutList.size <= 1) {
                            for (calloutPosition in next.calloutAvailablePositionList) {
                                callout.setRenderPosition(calloutPosition)
                                next.preRenderCallout(camera, next.isProjectionEnabled)
                                // If no position succeeds, the callout stays at the last position
                                // tried and is absent from the grid.
                                if (calloutGrid.tryAdd(callout.rect, callout)) {
                                    break
                                }
                            }
                        }
                    }
                    3 -> {
                        if (!overlapsMarkerTouch(bounds) && calloutGrid.isFree(bounds)) {
                            calloutGrid.addEntry(calloutRect, callout)
                        }
                    }
                    4 -> {
                        if (!overlapsMarkerTouch(bounds) && calloutGrid.isFree(bounds)) {
                            calloutGrid.addEntry(calloutRect, callout)
                        } else if (next.calloutList.size <= 1) {
                            for (calloutPosition in next.calloutAvailablePositionList) {
                                callout.setRenderPosition(calloutPosition)
                                next.preRenderCallout(camera, next.isProjectionEnabled)
                                val candidateBounds = callout.rect
                                if (!overlapsMarkerTouch(candidateBounds) && calloutGrid.tryAdd(candidateBounds, callout)) {
                                    break
                                }
                            }
                        }
                    }
                    5 -> {
                        placeCallout(camera, next, callout, requireFree = false)
                    }
                    6 -> {
                        placeCallout(camera, next, callout, requireFree = true)
                    }
                    else -> {}
                }
            }
        }

        // The depth order puts the items that should appear in front last, so they are drawn over
        // the earlier ones.
        try { Collections.sort(visibleMarkers, depthComparator) } catch (ignore: IllegalArgumentException) {}

        // マーカーの描画
        graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
        for (next in visibleMarkers) {
            next.render(graphicContext, context)
        }
        graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
    }

    /**
     * 経路との重なりが少ない位置にコールアウトを配置する.
     */
    private fun placeCallout(
        camera: GlTileCamera,
        marker: AbstractMarker,
        callout: MarkerCallout,
        requireFree: Boolean
    ) {
        // Used by the ordinal 5 and 6 branches of renderMarkers. The callout is first checked
        // against its stored state; only when it needs placing are candidate positions scored by
        // route or search-frame overlap. The least-overlapping one wins, unless the gain over the
        // current anchor is too small.
        val calloutController = callout.state
        var positionList = callout.positions

        // Stored state can skip the search. A pending callout stays hidden while the camera has
        // turned at most 22.5° and its rectangle still overlaps the grid. A settled callout that
        // scored 0 only re-claims its rectangle unless the camera turned more than 22.5°, it had
        // overlap last time, or mode 6 finds it blocked. The direction difference does not wrap:
        // 10° to 30° keeps the position, 10° to 40° searches again, and 359° to 1° counts as 358°.
        val existingState = calloutStates[callout]
        if (existingState != null) {
            val directionDelta = abs(camera.direction - existingState.direction)
            val gridOverlap = requireFree && !calloutGrid.isFree(callout.rect)
            if (existingState.pending) {
                if (directionDelta <= HYSTERESIS_DIRECTION_DEG && gridOverlap) {
                    return
                }
            } else {
                val needsPlacement = directionDelta > HYSTERESIS_DIRECTION_DEG || existingState.placed || gridOverlap
                if (!needsPlacement) {
                    if (!calloutGrid.containsMarker(callout)) {
                        calloutGrid.addEntry(callout.rect, callout)
                    }
                    return
                }
            }
        }
        // The current anchor is moved to the front, so it is scored first; ties then favour it,
        // and it is taken at once when it overlaps nothing.
        val currentAnchor = calloutController.anchor
        val prioritizedPositions = ArrayList<CalloutPosition>(positionList.size)
        for (candidate in positionList) {
            if (candidate === currentAnchor) {
                prioritizedPositions.add(0, candidate)
            } else {
                prioritizedPositions.add(candidate)
            }
        }
        positionList = prioritizedPositions

        var bestPosition: CalloutPosition? = null
        var bestScore = Float.MAX_VALUE
        var currentScore = Float.MAX_VALUE

        for (candidate in positionList) {
            // The current anchor keeps its offset, while every other candidate starts from a zero
            // offset.
            if (candidate !== currentAnchor) {
                callout.setRenderPosition(candidate)
                callout.setOffset(PointF(0f, 0f))
            }
            marker.preRenderCallout(camera, marker.isProjectionEnabled)
            val calloutBounds = callout.rect

            if (requireFree && !calloutGrid.isFree(calloutBounds)) {
                continue
            }

            // No overlap over the whole rectangle ends the search: this candidate is kept with
            // score 0 and placed false.
            if (!isCalloutVisible(callout, camera, calloutBounds)) {
                if (!calloutGrid.containsMarker(callout)) {
                    calloutGrid.addEntry(calloutBounds, callout)
                }
                updateCalloutState(callout, candidate, camera.direction, 0f, false)
                return
            }

            // The rectangle is probed at a 6x6 grid of interior points, each one a 2x2 rectangle,
            // with steps of width/7 and height/7. For a width of 140, the columns lie at left+20
            // through left+120. Nine hits out of 36 give a ratio of 0.25.
            val sampleRowsCount = CALLOUT_VISIBILITY_SAMPLE_ROWS
            val sampleColumnsCount = CALLOUT_VISIBILITY_SAMPLE_COLUMNS
            val totalSamples = sampleRowsCount * sampleColumnsCount
            val xStep = calloutBounds.width() / (sampleColumnsCount + 1)
            val yStep = calloutBounds.height() / (sampleRowsCount + 1)

            var overlapSamples = 0
            for (columnIndex in 1..sampleColumnsCount) {
                val sampleX = calloutBounds.left + xStep * columnIndex
                for (rowIndex in 1..sampleRowsCount) {
                    val sampleY = calloutBounds.top + yStep * rowIndex
                    val samplePoint = RectF(
                        sampleX - 1f,
                        sampleY - 1f,
                        sampleX + 1f,
                        sampleY + 1f
                    )
                    if (isCalloutVisible(callout, camera, samplePoint)) {
                        overlapSamples++
                    }
                }
            }

            val overlapRatio = overlapSamples.toFloat() / totalSamples.toFloat()

            if (candidate === currentAnchor) {
                currentScore = overlapRatio
            }

            // The strict less-than keeps the earliest of equal scores.
            if (overlapRatio < bestScore) {
                bestScore = overlapRatio
                bestPosition = candidate
            }
        }

        // 重なりが最も少ない位置を採用 (現在位置との差が小さい場合は現在位置を維持)
        if (bestPosition != null) {
            var chosenScore = currentScore
            var chosenPosition: CalloutPosition = currentAnchor

            val currentFound = currentScore != Float.MAX_VALUE
            if (bestPosition === currentAnchor
                || !currentFound
                || !(bestScore > 0f)
                || !(bestScore > currentScore - POSITION_HYSTERESIS_SCORE)
            ) {
                chosenPosition = bestPosition
                chosenScore = bestScore
            }

            callout.setRenderPosition(chosenPosition)
            callout.setOffset(PointF(0f, 0f))
            marker.preRenderCallout(camera, marker.isProjectionEnabled)
            if (!calloutGrid.containsMarker(callout)) {
                calloutGrid.addEntry(callout.rect, callout)
            }
            // Any non-zero score marks the callout as placed, so the next frame runs the search
            // again.
            updateCalloutState(callout, chosenPosition, camera.direction, chosenScore, chosenScore > 0f)
        } else if (requireFree) {
            val state = calloutStates[callout] ?: CalloutState().also { calloutStates[callout] = it }
            state.direction = camera.direction
            state.renderPosition = calloutController.anchor
            state.offset = 0f
            state.placed = false
            state.pending = true
        }
    }

    /**
     * Every visible marker is checked, the callout's own marker included. RectF.intersect shrinks
     * calloutRect to the overlap when it returns true.
     */
    private fun overlapsMarkerTouch(calloutRect: RectF): Boolean {
        for (marker in visibleMarkers) {
            if (calloutRect.intersect(marker.getTouchRect())) {
                return true
            }
        }
        return false
    }

    /**
     * 指定範囲に経路が重なるかを判定する.
     */
    private fun isCalloutVisible(callout: MarkerCallout, camera: NTNvProjectionCamera, calloutRect: RectF): Boolean {
        // The renderer is read under the callout state's lock. With a renderer and a route layer
        // present, the answer comes only from the route, under the route layer's lock, and a
        // hidden route yields false. Otherwise the overlay's search frame is tested.
        val controller = callout.state
        val renderer = synchronized(controller) {
            controller.renderer
        }

        if (renderer != null) {
            val layer = routeLayer
            if (layer != null) {
                synchronized(layer) {
                    if (renderer.route.isVisible) {
                        // All four corners are converted because under rotation or tilt the
                        // rectangle is not aligned with latitude and longitude; the minimum and
                        // maximum of the four give an enclosing geographic box.
                        val south: NTGeoLocation = camera.clientToWorld(calloutRect.left, calloutRect.top)
                        val east: NTGeoLocation = camera.clientToWorld(calloutRect.right, calloutRect.bottom)
                        val west: NTGeoLocation = camera.clientToWorld(calloutRect.right, calloutRect.top)
                        val north: NTGeoLocation = camera.clientToWorld(calloutRect.left, calloutRect.bottom)
                        val minLat: Double = min(
                            min(south.getLatitude(), west.getLatitude()),
                            min(north.getLatitude(), east.getLatitude())
                        )
                        val maxLat: Double = max(
                            max(south.getLatitude(), west.getLatitude()),
                            max(north.getLatitude(), east.getLatitude())
                        )
                        val minLng: Double = min(
                            min(south.getLongitude(), west.getLongitude()),
                            min(north.getLongitude(), east.getLongitude())
                        )
                        val maxLng: Double = max(
                            max(south.getLongitude(), west.getLongitude()),
                            max(north.getLongitude(), east.getLongitude())
                        )
                        return renderer.hasRouteIn(
                            NTGeoRect(
                                NTGeoLocation(minLat, minLng),
                                NTGeoLocation(maxLat, maxLng)
                            )
                        )
                    }
                }
                return false
            }
        }

        val overlayContext = overlayContext
        if (overlayContext != null) {
            // placeCallout always passes a GlTileCamera here, so this cast holds for the calls
            // shown.
            val tileCamera = camera as GlTileCamera
            val south: NTGeoLocation = tileCamera.clientToWorld(calloutRect.left, calloutRect.top)
            val east: NTGeoLocation = tileCamera.clientToWorld(calloutRect.right, calloutRect.bottom)
            val west: NTGeoLocation = tileCamera.clientToWorld(calloutRect.right, calloutRect.top)
            val north: NTGeoLocation = tileCamera.clientToWorld(calloutRect.left, calloutRect.bottom)

            val lngs: List<Double> = Arrays.
            asList(south.getLongitude(), east.getLongitude(), west.getLongitude(), north.getLongitude())

            val lats: List<Double> = Arrays.asList(
                south.getLatitude(),
                east.getLatitude(),
                west.getLatitude(),
                north.getLatitude()
            )

            val bbox = NTGeoRect(
                NTGeoLocation(Collections.min(lats), Collections.min(lngs)),
                NTGeoLocation(Collections.max(lats), Collections.max(lngs))
            )

            if (overlayContext.owner.searchFrame.intersects(bbox)) {
                return true
            }
        }

        return false
    }

    /**
     * State is written on its first use, and afterwards only when the direction moved more than
     * 0.01°, the position object changed, the score moved more than 0.07, the placed flag flipped
     * or the state was pending. Otherwise the old direction stays stored, and placeCallout's 22.5°
     * test measures from it.
     */
    private fun updateCalloutState(
        callout: MarkerCallout,
        renderPosition: CalloutPosition,
        direction: Float,
        offset: Float,
        placed: Boolean
    ) {
        var state = calloutStates[callout]
        if (state != null) {
            val directionChanged = abs(direction - state.direction) > POSITION_HYSTERESIS_DIRECTION_DEG
            val positionChanged = state.renderPosition !== renderPosition
            val offsetChanged = abs(offset - state.offset) > POSITION_HYSTERESIS_SCORE
            val placedChanged = state.placed != placed
            val needsUpdate = directionChanged || positionChanged || offsetChanged || placedChanged || state.pending
            if (!needsUpdate) {
                return
            }
        } else {
            state = CalloutState()
            calloutStates[callout] = state
        }

        state.direction = direction
        state.renderPosition = renderPosition
        state.offset = offset
        state.placed = placed
        state.pending = false
    }

    /**
     * A marker not in the list is ignored. The listener is cleared so the marker stops calling
     * into the layer, and disposal waits for the next onDraw.
     */
    @Synchronized
    fun removeMarker(marker: AbstractMarker) {
        if (!markers.remove(marker)) {
            return
        }
        marker.setOnMarkerStatusListener(null)
        removedMarkers.add(marker)
        requestRefresh()
    }

    /**
     * Releases the two native cameras that onDraw and DepthComparator use.
     */
    override fun onDestroy() {
        clientCamera.destroy()
        groundCamera.destroy()
    }

    /**
     * Both lists are left as they are; markers awaiting disposal are unloaded too.
     */
    @Synchronized
    override fun onUnload() {
        markers.forEach {
            it.onUnload()
        }
        removedMarkers.forEach {
            it.onUnload()
        }
    }

    /**
     * マーカーの優先度を判定するコンパレータ
     */
    private inner class PriorityComparator : Comparator<AbstractMarker> {

        override fun compare(left: AbstractMarker, right: AbstractMarker): Int {
            // 一番手前
            if (left.isMarkerDragging) return -1
            if (right.isMarkerDragging) return 1

            // 優先度の高い方が手前
            if (left.priority > right.priority) return -1
            if (left.priority < right.priority) return 1

            // 同じフロアのマーカーが手前
            if (left.isSameFloor(currentFloor)) {
                if (!right.isSameFloor(currentFloor)) {
                    return -1
                }
            } else {
                if (right.isSameFloor(currentFloor)) {
                    return 1
                }
            }

            // コールアウトが出ている方が前
            val leftCalloutList: List<MarkerCallout> = left.calloutList
            val rightCalloutList: List<MarkerCallout> = right.calloutList
            if (leftCalloutList.isEmpty() && rightCalloutList.isEmpty()) {
                return 0
            }
            if (!leftCalloutList.isEmpty() && rightCalloutList.isEmpty()) {
                return -1
            }
            if (leftCalloutList.isEmpty() && !rightCalloutList.isEmpty()) {
                return 1
            }

            // コールアウトのカリングタイプが違う場合はその順序で比較
            if (left.calloutCullingType != right.calloutCullingType) {
                // A lower code comes first: with codes 2 and 5 the result is -3, so left leads.
                return left.calloutCullingType.code - right.calloutCullingType.code
            }

            val leftCallout: MarkerCallout? = left.calloutList[0]
            val rightCallout: MarkerCallout? = right.calloutList[0]

            // ロックされていない方が前
            if (leftCallout == null && rightCallout == null) {
                return 0
            }
            if (leftCallout != null && rightCallout == null) {
                return -1
            }
            if (leftCallout == null && rightCallout != null) {
                return 1
            }
            if (leftCallout != null && rightCallout != null) {
                val leftState = leftCallout.state
                val rightState = rightCallout.state
                val left = leftState.locked
                val right = rightState.locked
                if (!left && right) {
                    return -1
                }
                if (left && !right) {
                    return 1
                }
            }

            // それ以外では分化が難しい
            return 0
        }
    }

    /**
     * Sorts in the opposite sense to PriorityComparator, because the last element is drawn on top.
     * Dragged markers come last, then higher priority, then markers on the current floor, then
     * larger y.
     */
    private inner class DepthComparator : Comparator<AbstractMarker> {

        private fun toClientPosition(marker: AbstractMarker): NTVector2 {
            return if (marker.isProjectionEnabled) {
                val ptClient = groundCamera.groundToClient(marker.getPosition())
                NTVector2(ptClient.x, ptClient.y)
            } else {
                marker.getPosition()
            }
        }

        override fun compare(left: AbstractMarker, right: AbstractMarker): Int {
            if (left.isMarkerDragging) {
                return 1
            }
            if (right.isMarkerDragging) {
                return -1
            }
            if (left.priority > right.priority) {
                return 1
            } else if (left.priority < right.priority) {
                return -1
            }

            // 同じフロアのマーカーが手前
            if (left.isSameFloor(currentFloor)) {
                if (!right.isSameFloor(currentFloor)) {
                    return 1
                }
            } else {
                if (right.isSameFloor(currentFloor)) {
                    return -1
                }
            }

            val leftY: Float
            val rightY: Float

            // 投影フラグが異なる場合はクライアント座標に変換して比較.
            if (left.isProjectionEnabled == right.isProjectionEnabled) {
                leftY = left.getPosition().y
                rightY = right.getPosition().y
            } else {
                leftY = toClientPosition(left).y
                rightY = toClientPosition(right).y
            }

            // A larger y is drawn later, so in client coordinates the marker lower on the screen
            // overlaps the one above it.
            return if (leftY > rightY) 1 else if (leftY == rightY) 0 else -1
        }
    }

    /**
     * direction is the camera direction at the last update. offset holds the overlap score passed
     * in. placed is true when that score was above 0. pending marks a mode-6 callout that found no
     * free position.
     */
    private class CalloutState {
        var direction: Float = 0f
        var renderPosition: CalloutPosition? = null
        var offset: Float = 0f
        var placed: Boolean = false
        var pending: Boolean = false
    }

    companion object {

        /** 屋内マップ上での既定のフロア情報. */
        private val DEFAULT_FLOOR = NTFloorData()

        /** マーカーの描画領域倍率. */
        private const val INITIAL_MARKER_AREA_SCALE = 1.2f

        /**
         * Fraction removed from each side of an unlocked callout before its free-space test.
         */
        private const val CALLOUT_GRID_INSET_RATIO = 0.15f
        /**
         * Rows and columns of the 6x6 overlap probe grid in placeCallout.
         */
        private const val CALLOUT_VISIBILITY_SAMPLE_ROWS = 6
        private const val CALLOUT_VISIBILITY_SAMPLE_COLUMNS = 6

        /**
         * Camera turn, in degrees, beyond which placeCallout searches again for a callout that
         * already has state.
         */
        private const val HYSTERESIS_DIRECTION_DEG = 22.5f
        /**
         * Used both as the score gain needed to leave the current anchor and as the score change
         * that updateCalloutState records.
         */
        private const val POSITION_HYSTERESIS_SCORE = 0.07f
        /**
         * Smallest direction change, in degrees, that updateCalloutState stores.
         */
        private const val POSITION_HYSTERESIS_DIRECTION_DEG = 0.01f
    }
}
