/*
 * Describes an opaque colored stroke with a width and an optional dash pattern, and pushes that
 * state into materials, renderables and native stroke painters. createMaterial configures the
 * object from graphicContext.stencilState. applyToMaterial updates an existing ColorMaterial.
 * createPainter builds a new painter on each call. dashEnabled is mutable and is read by
 * applyToRenderable and createPainter, so set it before calling them. It also takes part in
 * equality.
 */
package app.map.stroke

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeColorPainter
import app.util4.FloatColor
import map.render.gl.ColorMaterial
import map.render.gl.GraphicContext
import map.render.gl.MaterialInstance
import map.render.gl.Renderable

/** NTNvGLStrokeColorPainter に渡すためのラインColor状態を保持する */
class ColorStrokeStyle(colorArgb: Int, width: Float, @JvmField val dashPattern: FloatArray?) : StrokeStyle(width) {

    /** 破線描画の有効状態 */
    @JvmField
    var dashEnabled: Boolean = false
    /**
     * OR-ing with 0xff000000 forces full alpha, so 0x00336699 becomes 0xFF336699 and any alpha in
     * colorArgb is discarded.
     */
    @JvmField
    val argb : Int = colorArgb or 0xff000000.toInt()

    /** このストロークの状態を [material] に適用する */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("applyToMaterialInternal")
    override fun applyToMaterial(material: MaterialInstance){
        // Materials that are not a ColorMaterial are left unchanged.
        val colorMaterial = material as? ColorMaterial
        colorMaterial?.setColor(FloatColor(argb))
        colorMaterial?.setLineWidth(width)
        if(dashPattern!=null){
            colorMaterial?.setDashIntervals(dashPattern)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("applyToRenderableInternal")
    override fun applyToRenderable(renderable: Renderable){
        // Always marks the renderable as not solid, then commits both flag changes.
        renderable.setSolidFlag(false)
        renderable.setDashEnabled(dashEnabled)
        renderable.commit()
    }

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("createMaterialInternal")
    override fun createMaterial(graphicContext: GraphicContext?): MaterialInstance? =
         if(graphicContext!=null) {
             val material = graphicContext.stencilState
             material.setColor(FloatColor(argb))
             material.setLineWidth(width)

             if(dashPattern!=null){
                 material.setDashIntervals(dashPattern)
             }
             material
         }else null

    override fun createPainter(): INTNvGLStrokePainter? {
        val intervals = dashPattern
        // A pattern needs at least two intervals. A null or single-value pattern falls back to the
        // constructor that takes false.
        return if (intervals != null && intervals.size > 1)
            NTNvGLStrokeColorPainter(argb, width, dashEnabled, intervals)
        else
            NTNvGLStrokeColorPainter(argb, width,dashEnabled,false)
    }

    override fun equals(other: Any?): Boolean {
        if (other is ColorStrokeStyle) {
            return width == other.width
                    && argb == other.argb
                    && dashPattern.contentEquals(other.dashPattern)
                    && dashEnabled == other.dashEnabled
        } else
            return false
    }

    /**
     * Width is truncated for hashing, so widths 2.2 and 2.8 give the same term, which stays
     * consistent with equals.
     */
    override fun hashCode(): Int =
            width.toInt() xor argb xor dashPattern.contentHashCode() xor (dashEnabled.hashCode())
}
