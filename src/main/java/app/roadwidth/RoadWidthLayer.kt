/*
 * Draws all registered road-width renderers each frame in up to three passes: outer strokes, inner
 * strokes on top, then the selected road width again above both. Painters come from
 * outerPainterMap and innerPainterMap by each renderer's lineStyle, and the frame is skipped while
 * either map is empty. Drawing and removeMultiSegment both hold lock, and drawing iterates over a
 * copy in drawQueue. Touch input is never consumed.
 */
package app.roadwidth

import android.content.Context
import app.bike.map.TouchEvent
import app.map.landmark.LandmarkListFactory
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.render.base.InputHandler
import com.sysazo.components.map3.render.manager.roadwidth.tool.NTRoadWidthLineStyle
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import map.render.gl.GraphicContext
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock

/**
 * 道路幅員レイヤ
 */
class RoadWidthLayer(mContext: Context, env: MapContext2) : InputHandler(env) {

    /**
     * Keyed by line style; a missing key or null value skips that renderer in the matching pass.
     */
    val innerPainterMap = LinkedHashMap<NTRoadWidthLineStyle, INTNvGLStrokePainter?>()
    val outerPainterMap = LinkedHashMap<NTRoadWidthLineStyle, INTNvGLStrokePainter?>()

    val multiSegmentList: MutableList<MultiSegmentRenderer> =
        LandmarkListFactory.newSynchronizedList()

    var innerPainter: INTNvGLStrokePainter? = null
    var outerPainter: INTNvGLStrokePainter? = null

    /**
     * Reused every frame and refilled from multiSegmentList under lock.
     */
    val drawQueue = LinkedList<MultiSegmentRenderer>()

    val lock = ReentrantLock()

    var selectedRoadWidthId: String? = null


    override fun onAttach(graphicContext: GraphicContext) {
    }

    override fun onDraw(graphicContext: GraphicContext, env: MapContext2) {
        val indoorLayer = env.indoorLayer

        val camera: GlTileCamera = env.camera
        val queue = drawQueue
        if (innerPainterMap.isEmpty() || outerPainterMap.isEmpty()) return

        // Projection is set once before any pass draws.
        camera.setProjectionPerspective()
        lock.lock()
        try {
            queue.clear()
            queue.addAll(multiSegmentList)

            // Outer pass runs first so the inner strokes land on top of it.
            for (multiSegment in queue) {
                val painter = outerPainterMap[multiSegment.lineStyle] ?: continue
                multiSegment.render(graphicContext, camera, indoorLayer.floorData, painter)
            }
            for (multiSegment in queue) {
                val painter = innerPainterMap[multiSegment.lineStyle] ?: continue
                multiSegment.render(graphicContext, camera, indoorLayer.floorData, painter)
            }

            for (multiSegment in queue) {
                // With no selection this returns from onDraw, and the finally block still releases
                // lock.
                if (selectedRoadWidthId == null) {
                    return
                }
                for (segment in multiSegment.segments) {
                    // Each matching segment is redrawn with outerPainter and then innerPainter,
                    // either of which may be null.
                    if (segment.roadWidthData.roadWidthId == selectedRoadWidthId) {
                        segment.render(graphicContext, camera, outerPainter)
                        segment.render(graphicContext, camera, innerPainter)
                    }
                }
            }
        } finally {
            lock.unlock()
        }
    }

    override fun onUnload() {
    }

    override fun onDestroy() {
    }

    override fun dispatchEvent(event: TouchEvent): Boolean {
        return false
    }

    /**
     * マルチセグメントを削除
     */
    fun removeMultiSegment(multiSegment: MultiSegmentRenderer) {
        lock.lock()
        try {
            multiSegmentList.remove(multiSegment)
        } finally {
            lock.unlock()
        }
    }

}
