/*
 * Wraps a native polygon renderable built from an optional polygon geometry and an optional
 * material instance. It keeps its own record of the bound material, which is set by the
 * constructor and setMaterialInstance and cleared by clearMaterialInstance and release. Each
 * change goes to the native renderable and is mirrored on the Kotlin side, and release also drops
 * the geometry before freeing the native object.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderable
import com.sysazo.components.map3.render.ndk.mapengine.NativePolygonRenderable
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback

class PolygonRenderableImpl(
    cleanupRegistry: NativeCallback<NativeReference>,
    geometry: PolygonGeometry?,
    materialInstance: MaterialInstance?,
    priority: Long = 0
) : PolygonRenderable {
    /**
     * GlobalNativeCleanupRegistryを使うので非推奨。
     */
    @Deprecated("GlobalNativeCleanupRegistryを使うため非推奨")
    constructor(
        geometry: PolygonGeometry?,
        materialInstance: MaterialInstance?,
        priority: Long = 0
    ) : this(GlobalCleanup.registry, geometry, materialInstance, priority)

    /**
     * Only this class sets it, and release sets it to null.
     */
    override var geometry: PolygonGeometry? = geometry
        private set

    override val materialInstance: MaterialInstance? get() = throw NullPointerException()

    /**
     * Starts as the constructor's material instance and is updated in step with every native bind
     * or clear below.
     */
    private var boundMaterialInstance: MaterialInstance? = materialInstance

    /**
     * Null geometry or material is passed to the native factory as null, together with the
     * priority.
     */
    internal val nativeRenderable: NativePolygonRenderable =
        NativePolygonRenderable.create(cleanupRegistry, geometry?.native, materialInstance?.native, priority)

    /**
     * The Kotlin references are dropped before the native renderable is freed.
     */
    override fun release() {
        geometry = null
        boundMaterialInstance = null
        nativeRenderable.release()
    }

    /**
     * The native renderable is updated first, then the instance is recorded as bound.
     */
    override fun setMaterialInstance(materialInstance: MaterialInstance) {
        nativeRenderable.setMaterialInstance(materialInstance.native)
        boundMaterialInstance = materialInstance
    }

    /**
     * The native renderable and the Kotlin record are both cleared, so the two stay in step.
     */
    override fun clearMaterialInstance() {
        nativeRenderable.clearMaterialInstance()
        boundMaterialInstance = null
    }

    /**
     * Same effect as release.
     */
    @Deprecated("引数なしのdestroy()を使う", ReplaceWith("destroy()"))
    override fun destroy() {
        release()
    }

    override val native: NativeIRenderable
        get() = nativeRenderable
}
