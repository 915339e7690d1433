/*
 * Draws one group of road-width segments through its NTNvMultiSegment with a stroke painter chosen
 * by the caller. lineStyle is the key RoadWidthLayer uses to look up that painter. segments is
 * read by the layer for highlighting; render itself draws only multiSegment.
 */
package app.roadwidth

import android.content.Context
import app.map.view.GlTileCamera
import com.sysazo.components.common.location.NTFloorData
import com.sysazo.components.map3.render.manager.roadwidth.tool.NTRoadWidthLineStyle
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment
import map.render.gl.GraphicContext

/**
 * 道路幅員の各セグメントを描画
 */
class MultiSegmentRenderer(mContext: Context) {

    val multiSegment = NTNvMultiSegment()

    /**
     * 全セグメント
     */
    val segments = ArrayList<RoadWidthSegment>()

    var lineStyle = NTRoadWidthLineStyle(mContext)

    /**
     * セグメントを描画
     *
     * @param graphicContext  レンダー環境
     * @param camera          カメラ
     * @param floor           屋内パラメータ
     * @param painter         ストロークペインター
     */
    @Synchronized
    fun render(graphicContext: GraphicContext,
               camera: GlTileCamera,
               floor: NTFloorData,
               painter: INTNvGLStrokePainter) {

        if (floor.isIndoor) return
        multiSegment.render(graphicContext, camera, painter)
    }
}
