/*
 * Converts stroke styles into native painters in list order, one entry per style. A style whose
 * createPainter returns null leaves null in that slot.
 */
package app.map.stroke

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter

object StrokePainterFactory {

    /** 引数の [strokeColorStyleList] から [INTNvGLStrokePainter] のリストを作成して返す */
    @JvmStatic
    fun toPainters(strokeColorStyleList: List<StrokeStyle>): ArrayList<INTNvGLStrokePainter?> =
            ArrayList<INTNvGLStrokePainter?>().also {
                for (strokeColorStyle in strokeColorStyleList) {
                    it.add(strokeColorStyle.createPainter())
                }
            }
}
