/*
 * Holds the line segments of one group and answers taps on them. All drawing goes through the
 * native multiSegment. The segments list, which holds each FenvoViaSegment with its data and
 * coordinates, serves hit testing and the layer's selection lookup. destroy, render and tryClick
 * are synchronized on the instance, so a tap cannot run while the group is drawn or torn down.
 */
package fenvovia

import android.content.Context

import app.map.view.GlTileCamera

import com.sysazo.components.common.location.NTGeoRect

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.render.manager.fenvovia.NTFenvoViaData
import com.sysazo.components.map3.render.manager.fenvovia.NTFenvoViaManager
import com.sysazo.components.map3.render.manager.fenvovia.tool.NTFenvoViaLineStyle
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment

import java.util.LinkedList

import map.render.gl.GraphicContext

/**
 * 駐輪所表示管理
 */
class FenvoViaMultiSegment(
    mContext: Context
) {
    /**
     * クリックリスナー
     */
    interface OnFenvoViaClickListener {
        /**
         * 駐輪所をタップしたときに呼び出されるメソッド
         *
         * @param data タップしたオブジェクトのデータ
         * @param location タップした位置
         */
        fun onClickFenvoViaSegment(data: NTFenvoViaData, location: NTGeoLocation)
    }

    /**
     * 駐輪セグメント
     */
    val segments = ArrayList<FenvoViaSegment>()

    /**
     * NativeのSegment
     */
    val multiSegment = NTNvMultiSegment()

    init {
        // スタイルの生成
        NTFenvoViaLineStyle(mContext)
    }

    /**
     * 有効かどうか
     */
    var enabled: Boolean = false

    /**
     * クリックリスナー
     */
    var listener: NTFenvoViaManager? = null

    /**
     * 破棄
     */
    @Synchronized
    fun destroy() {
        // Each segment is destroyed and the list cleared before the native multi-segment is
        // released.
        segments.forEach {
            it.destroy()
        }
        segments.clear()
        multiSegment.destroy()
    }

    /**
     * 描画
     */
    @Synchronized
    fun render(graphicContext: GraphicContext, camera: GlTileCamera, painter: INTNvGLStrokePainter) {
        multiSegment.render(graphicContext, camera, painter)
    }

    /**
     * クリックテスト
     */
    @Synchronized
    fun tryClick(location: NTGeoLocation?, boundingBox: NTGeoRect?): Boolean {
        val intersectsSegments = LinkedList<FenvoViaSegment>()
        // A disabled group never reports a click, so the layer moves on to the next group.
        if (!enabled) {
            return false
        }
        // The bounding-box test narrows the candidates before the per-point nearest-location
        // search.
        segments.forEach { segment ->
            if (segment.intersects(boundingBox)) {
                intersectsSegments.add(segment)
            }
        }
        // A strict less-than keeps the first of two equally distant segments.
        var minDistance = Integer.MAX_VALUE
        var minLocation: NTGeoLocation? = null
        var minSegment: FenvoViaSegment? = null
        for (segment in intersectsSegments) {
            val tmpNearestLocation =
                NTLocationUtil.calcNearestLocation(
                    location,
                    segment.locations
                )
            val tmpDistance = NTLocationUtil.getDistance(location, tmpNearestLocation)
            if (tmpDistance < minDistance) {
                minDistance = tmpDistance
                minLocation = tmpNearestLocation
                minSegment = segment
            }
        }
        // No segment meets the touch box, so the tap is left for the remaining groups.
        if (minSegment == null) {
            return false
        }
        // The listener gets the nearest point on the segment, not the raw tap; true is returned
        // even with no listener, which still stops the layer's search.
        listener?.let {
            minSegment.fenvoViaData?.let {
                minLocation?.let {
                    listener?.onClickFenvoViaSegment(minSegment.fenvoViaData, minLocation)
                }
            }
        }
        return true
    }
}
