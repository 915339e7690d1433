/*
 * Turns lists of geographic points into NTNvLocationSegment objects and adds each one both to an
 * insertion-ordered map and to a single NTNvMultiSegment that renders them together. render and
 * destroy are synchronized on the instance, but addSegment is not. destroy releases each segment,
 * empties the map, then destroys the multi-segment.
 */
package com.sysazo.components.map3.render.manager.roadsidetree.type

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment
import map.render.gl.GraphicContext

/**
 * 街路樹のマルチセグメント.
 */
class NTRoadsideTreeMultiSegment {

    /**
     * Keys are the segments and values are their source lists; whether the map is empty decides if
     * render does anything.
     */
    private val mSegmentMap: MutableMap<NTNvLocationSegment, List<NTGeoLocation>> = LinkedHashMap()
    private val mMultiSegment: NTNvMultiSegment = NTNvMultiSegment()

    /**
     * 街路樹経路を追加する.
     *
     * @param locationList 経路.
     */
    fun addSegment(locationList: List<NTGeoLocation>?) {
        // A null list adds nothing, while an empty list still creates and registers a segment.
        if (locationList == null) {
            return
        }

        val segment = NTNvLocationSegment()
        segment.setLocationList(locationList)
        segment.setTolerance(0)

        mSegmentMap[segment] = locationList
        mMultiSegment.addSegment(segment)
    }

    /**
     * このインスタンスの持つマルチセグメントを破棄.
     */
    @Synchronized
    fun destroy() {
        // Segments are destroyed before the multi-segment that contains them, and the cleared map
        // makes later render calls return early.
        for (segment in mSegmentMap.keys) {
            segment.destroy()
        }
        mSegmentMap.clear()
        mMultiSegment.destroy()
    }

    /**
     * 描画.
     *
     * @param graphicContext GL描画用のコンテキスト.
     * @param camera カメラの情報.
     * @param painter 描画に使うペインター.
     */
    @Synchronized
    fun render(graphicContext: GraphicContext?, camera: NTNvProjectionCamera?, painter: INTNvGLStrokePainter?) {
        // With no segments added, or after destroy, the native render is never reached.
        if (mSegmentMap.isEmpty()) {
            return
        }
        mMultiSegment.render(graphicContext, camera, painter)
    }
}
