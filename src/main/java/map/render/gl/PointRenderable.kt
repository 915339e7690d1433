/*
 * Wraps a native point renderable built from an optional point shape and an optional material
 * instance. The native object is created at construction, with a given cleanup registry or the
 * global one. Material changes go to the native renderable first and are then recorded on the
 * Kotlin side. release drops the geometry reference and frees the native renderable, and the
 * deprecated destroy does the same.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderable
import com.sysazo.components.map3.render.ndk.mapengine.NativePointRenderable
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback

class PointRenderable(
    cleanupRegistry: NativeCallback<NativeReference>,
    geometry: PointShape?,
    materialInstance: MaterialInstance?,
    priority: Int = 0
) : Renderable2 {
    /**
     * Uses GlobalCleanup.registry in place of a caller-supplied registry.
     */
    constructor(
        geometry: PointShape?,
        materialInstance: MaterialInstance?,
        priority: Int = 0
    ) : this(GlobalCleanup.registry, geometry, materialInstance, priority)

    /**
     * Readable from outside, but only this class sets it, and release sets it to null.
     */
    var geometry: PointShape? = geometry
        private set

    internal var materialInstance: MaterialInstance? = materialInstance

    /**
     * A null geometry or material instance is passed to the native factory as null, and the Int
     * priority is widened to Long.
     */
    internal val nativeRenderable: NativePointRenderable =
        NativePointRenderable.create(cleanupRegistry, geometry?.native, materialInstance?.native, priority.toLong())

    override fun release() {
        geometry = null
        nativeRenderable.release()
    }

    /**
     * The native binding is updated before the Kotlin reference, so the field holds the instance
     * that was last sent to the native renderable.
     */
    override fun setMaterialInstance(materialInstance: MaterialInstance) {
        nativeRenderable.setMaterialInstance(materialInstance.native)
        this.materialInstance = materialInstance
    }

    override fun clearMaterialInstance() {
        nativeRenderable.clearMaterialInstance()
    }

    /**
     * Same effect as release.
     */
    @Deprecated("引数なしのdestroy()を使う", ReplaceWith("destroy()"))
    override fun destroy() {
        release()
    }

    override val native: NativeIRenderable get() = nativeRenderable
}
