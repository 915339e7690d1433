/*
 * Keeps a native line renderable together with the Geometry and MaterialInstance it draws, so the
 * setters update the native object and the Kotlin references in step. Cap, arrow and extrusion
 * switches go only to the native side, while the solid and dash flags are kept here.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeLineRenderable
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback

class LineRenderable constructor(
    cleanupRegistry: NativeCallback<NativeReference>,
    geometry: Geometry? = null,
    material: MaterialInstance? = null,
    maxZoom: Long = 0
) : Renderable {

    override var geometry: Geometry? = geometry
        private set
    override var materialInstance: MaterialInstance? = material
        private set
    /**
     * Created eagerly from the constructor arguments; a missing geometry or material passes null
     * to the native factory.
     */
    override val native: NativeLineRenderable = NativeLineRenderable.create(cleanupRegistry, geometry?.native, material?.native, maxZoom)

    /**
     * The same native renderable as [native], under the name the point and polygon renderables use.
     */
    val nativeRenderable: NativeLineRenderable get() = native

    @Deprecated("GlobalNativeCleanupRegistryを使うため非推奨")
    constructor(geometry: Geometry? = null, material: MaterialInstance? = null, maxZoom: Long = 0) : this(GlobalCleanup.registry, geometry, material, maxZoom)

    /**
     * The Kotlin references are dropped before the native renderable is released.
     */
    override fun release() {
        geometry = null
        materialInstance = null
        native.release()
    }

    override fun setCapEnabled(enable: Boolean) {
        native.useCap(enable)
    }

    override fun setMaterialInstance(materialInstance: MaterialInstance) {
        // The native side is updated before the field, so a native call that throws leaves the old
        // material recorded.
        native.setMaterialInstance(materialInstance.native)
        this.materialInstance = materialInstance
    }

    override fun setArrowEnabled(enable: Boolean) {
        native.useArrow(enable)
    }

    override fun clearMaterialInstance() {
        native.clearMaterialInstance()
        materialInstance = null
    }

    override fun enableSimpleExtrusion() {
        native.useSimpleExtrusion(true)
    }

    /** Drawn solid (no dashes); false when a dashed stroke style is applied. */
    var solid: Boolean = true
        private set

    /** Drawn with the material's dash intervals. */
    var dashEnabled: Boolean = false
        private set

    override fun setSolidFlag(solid: Boolean) {
        // The flag reaches the material only when it is a LineShape; otherwise it is just stored.
        this.solid = solid
        (materialInstance as? LineShape)?.setSolidFlag(solid)
    }

    override fun setDashEnabled(enable: Boolean) {
        dashEnabled = enable
    }

    override fun commit() {
        native.requestInitialize()
    }

    @Deprecated("引数なしのdestroy()を使う", ReplaceWith("destroy()"))
    override fun destroy() {
        // Same as release.
        release()
    }
}
