/*
 * Base for stroke descriptions that hold a width. Subclasses apply their state to materials and
 * renderables and build native painters. The JvmName annotations expose the apply and create
 * members to Java under names ending in Internal.
 */
package app.map.stroke

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import map.render.gl.GraphicContext
import map.render.gl.MaterialInstance
import map.render.gl.Renderable

/** 線幅と色、破線パターンなどラインの描画に関わる様々な要素 */
abstract class StrokeStyle(@JvmField val width: Float) {

    /**
     * Kept for older callers. It returns the same width field.
     */
    @Deprecated("widthに置き換えてください", ReplaceWith("width"))
    val mWidth: Float
        get() = width

    /** このストロークの状態を [material] に適用する */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("applyToMaterialInternal")
    abstract fun applyToMaterial(material: MaterialInstance)

    /** このストロークの状態を [renderable] に適用する */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("applyToRenderableInternal")
    abstract fun applyToRenderable(renderable: Renderable)

    abstract fun createPainter(): INTNvGLStrokePainter?

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("createMaterialInternal")
    abstract fun createMaterial(graphicContext: GraphicContext?): MaterialInstance?

    companion object
}
