/*
 * Draws the SoldaVo renderers on the map and turns taps into segment clicks. Each draw copies the
 * tile camera into projectionCamera and, under lock, rebuilds activeSegments from
 * regulationSegments before rendering. Touch handling takes the same lock and hit-tests against
 * that snapshot through the copied camera. As a result, taps only see renderers and camera state
 * from the most recent draw, and nothing is clickable before the first draw that has painters.
 */
package soldavo

import android.content.Context
import app.bike.map.TouchEvent
import app.map.landmark.LandmarkListFactory
import app.map.view.MapContext2
import app.render.base.InputHandler
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.NTNvCamera
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import maps.util.GeoUtils
import map.render.gl.GraphicContext
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SoldaVoLayer(context: Context, env: MapContext2) : InputHandler(env) {

    companion object {
        private const val CLICK_RADIUS_DP = 28
    }

    interface OnSoldaVoClickListener {
        fun onClickSoldaVoSegment(segments: List<SoldaVoSegment>)
    }

    @JvmField var clickListener: OnSoldaVoClickListener? = null
    @JvmField val painters = ArrayList<INTNvGLStrokePainter>()
    @JvmField val regulationSegments: MutableList<SoldaVoRenderer> = LandmarkListFactory.newSynchronizedList()
    /**
     * Snapshot of regulationSegments, refilled on each draw and read by handleClick.
     */
    @JvmField val activeSegments = LinkedList<SoldaVoRenderer>()
    @JvmField val lock = ReentrantLock()
    /**
     * Click radius in pixels is 28 dp times screen density, truncated. For example, a density of
     * 2.75 gives 77 px.
     */
    @JvmField val clickRadiusPx = (context.resources.displayMetrics.density * CLICK_RADIUS_DP).toInt()
    /**
     * Copy of the last drawn tile camera, used to project taps instead of the live camera.
     */
    @JvmField val projectionCamera = NTNvProjectionCamera()

    override fun onAttach(graphic: GraphicContext) {}

    override fun onDraw(graphic: GraphicContext, env: MapContext2) {
        val camera = env.tileCamera
        val activeSegments = activeSegments
        val painters = painters
        // With no painters the draw returns early, so the snapshot and the projection copy are not
        // refreshed.
        if (painters.isEmpty()) {
            return
        }
        projectionCamera.set(camera)
        camera.setProjectionPerspective()
        lock.withLock {
            activeSegments.clear()
            activeSegments.addAll(regulationSegments)
            // The painter loop is outermost, so every renderer is drawn once per painter, in
            // painter order.
            for (painter in painters) {
                for (segment in activeSegments) {
                    val floorData = env.indoorLayer.floorData
                    segment.render(graphic, camera, floorData, painter)
                }
            }
        }
    }

    override fun dispatchEvent(event: TouchEvent): Boolean {
        val camera: NTNvCamera = projectionCamera
        // Sharing the draw lock keeps activeSegments from being rebuilt while a tap is matched
        // against it.
        return lock.withLock {
            if (enabled) {
                val action = event.action
                val point = event.point
                if (action != TouchEvent.TouchAction.TOUCH_UP) return@withLock false
                // Taps on the sky area are passed on without being consumed.
                if (camera.skyRect.contains(point.x, point.y)) {
                    return@withLock false
                }
                if (event.action == TouchEvent.TouchAction.TOUCH_UP) {
                    val location = camera.clientToWorld(point.x, point.y)
                    return@withLock handleClick(location)
                }
            }
            false
        }
    }

    // Looks for visible segments inside a square of the click radius around the location
    fun handleClick(location: NTGeoLocation): Boolean {
        // Without a listener, taps are never consumed.
        if (clickListener != null) {
            // Degrees per pixel at the camera zoom, times the pixel radius. For example, 0.00001
            // degrees per pixel times 56 px gives 0.00056; half of that, 0.00028, is added to and
            // subtracted from the latitude and longitude.
            val radiusDegree = GeoUtils.getDegreesPerPixel(projectionCamera.tileZoomLevel, projectionCamera.tileSize.toFloat(), location) * clickRadiusPx
            val circleLength = radiusDegree / 2
            val rect = NTGeoRect(
                    NTGeoLocation(location.latitude - circleLength, location.longitude - circleLength),
                    NTGeoLocation(location.latitude + circleLength, location.longitude + circleLength)
            )
            // Renderers are tried in snapshot order. The first one with a hit reports its
            // segments, and later renderers are not checked.
            for (segment in activeSegments) {
                val clickedSegments = segment.lock.withLock {
                    val segments = segment.segments
                            .filter { segment -> segment.visible && segment.intersects(rect) }
                    // ifEmpty turns an empty match into null, so the loop moves on to the next
                    // renderer.
                    segments.ifEmpty { null }
                }
                if (clickedSegments == null) {
                    continue
                }
                clickListener?.onClickSoldaVoSegment(clickedSegments)
                return true
            }
        }
        return false
    }

    fun removeSegment(renderer: SoldaVoRenderer?) {
        // Takes the layer lock so removal cannot interleave with the draw-time snapshot. The
        // removed renderer is not destroyed here.
        lock.withLock { regulationSegments.remove(renderer) }
    }

    override fun onUnload() {}

    override fun onDestroy() {
        // Frees only the native projection camera. Renderers in regulationSegments are left
        // untouched.
        projectionCamera.destroy()
    }
}
