/*
 * Pairs one native multi-segment, which does the drawing, with the SoldaVoSegment list that the
 * layer uses for tap hit-testing. Both are guarded by one lock that the layer also takes while
 * filtering segments. render skips indoor floors, and destroy releases every segment and the
 * multi-segment.
 */
package soldavo

import android.content.Context
import app.map.view.GlTileCamera
import com.sysazo.components.common.location.NTFloorData
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment
import map.render.gl.GraphicContext
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SoldaVoRenderer(context: Context) {
    @JvmField val multiSegment = NTNvMultiSegment()
    @JvmField val segments: MutableList<SoldaVoSegment> = ArrayList()
    @JvmField val lock = ReentrantLock()

    fun destroy() {
        val segments = segments
        lock.withLock {
            for (segment in segments) {
                segment.destroy()
            }
            segments.clear()
            // After destroy the segment list is empty, so later hit tests on this renderer match
            // nothing.
            multiSegment.destroy()
        }
    }

    fun render(
        graphic: GraphicContext,
        camera: GlTileCamera,
        floorData: NTFloorData,
        painter: INTNvGLStrokePainter
    ) {
        lock.withLock {
            // On indoor floor data nothing is drawn for this painter.
            if (floorData.isIndoor) {
                return
            } else {
                multiSegment.render(graphic, camera, painter)
            }
        }
    }
}
