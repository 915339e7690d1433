/*
 * Describes an opaque line with a width and a solid flag, and applies it to materials, renderables
 * and native painters. When solid is false it uses the color painter without dash intervals. Only
 * ColorMaterial2 instances are updated. createMaterial configures the object from
 * graphicContext.textureCache. dashEnabled is mutable and read at each apply or create call, so
 * set it first.
 */
package app.map.stroke

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeColorPainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter
import app.util4.FloatColor
import map.render.gl.GraphicContext
import map.render.gl.MaterialInstance
import map.render.gl.Renderable
import map.render.gl.ColorMaterial2

/**実線用 NTNvGLStrokeSolidPainter に渡すためのライン状態を保持する */
class SolidStrokeStyle @JvmOverloads constructor(colorArgb: Int, width: Float, @JvmField val solid : Boolean = true) :
        StrokeStyle(width) {

    /** 破線描画の有効状態 */
    @JvmField
    var dashEnabled: Boolean = false

    /**
     * Alpha is forced to 0xFF, so 0x80FF0000 becomes 0xFFFF0000.
     */
    @JvmField
    val argb : Int = colorArgb or 0xff000000.toInt()

    /** このストロークの状態を [material] に適用する */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("applyToMaterialInternal")
    override fun applyToMaterial(material: MaterialInstance) {
        // Only the solid line material (ColorMaterial2) is updated; any other material is ignored.
        if(material is ColorMaterial2) {
            material.setColor(FloatColor(argb))
            material.setLineWidth(width)
            // The flag is only ever set to true here, so with solid false the material keeps
            // whatever flag it already had.
            if (solid) material.setSolidFlag(true)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("applyToRenderableInternal")
    override fun applyToRenderable(renderable: Renderable){
        // Unlike the material path, the renderable gets the flag in both cases. No commit() call
        // is made here.
        renderable.setSolidFlag(solid)
        renderable.setDashEnabled(dashEnabled)
    }

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("createMaterialInternal")
    override fun createMaterial(graphicContext: GraphicContext?): MaterialInstance? =
            if(graphicContext!=null) {
                val material = graphicContext.textureCache
                material.setColor(FloatColor(argb))
                material.setLineWidth(width)
                if (solid) material.setSolidFlag(true)
                material
            }else null

    /**
     * solid picks the painter type. Both painters receive dashEnabled, and the color painter also
     * gets false as its last argument.
     */
    override fun createPainter(): INTNvGLStrokePainter? =
      if (solid) NTNvGLStrokeSolidPainter(argb, width, dashEnabled)
      else
          NTNvGLStrokeColorPainter(argb, width, dashEnabled, false)

    override fun equals(other: Any?): Boolean {
        if (other is SolidStrokeStyle) {
            return width == other.width && argb == other.argb && solid == other.solid && dashEnabled == other.dashEnabled
        } else
            return false
    }

    /**
     * The Boolean terms are 0 or 1, so when solid and dashEnabled are both true they cancel out in
     * the xor. Equal styles still produce equal hashes.
     */
    override fun hashCode(): Int =
            width.toInt() xor argb xor (if (solid) 1 else 0) xor (if (dashEnabled) 1 else 0)
}
