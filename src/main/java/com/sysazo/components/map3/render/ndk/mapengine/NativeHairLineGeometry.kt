/*
 * Wraps a caller-supplied native line geometry handle and registers it with the cleanup registry
 * at creation. Release runs the native release and zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoRect
import kotlin.jvm.JvmStatic
import maps.util.NativeCallback
import maps.util.OnceAction

class NativeHairLineGeometry private constructor(instance: Long): NativeILineGeometry {
    override var instance: Long = instance
        private set

    /**
     * Returns a new default NTGeoRect on every access, not one derived from the native geometry.
     */
    override val bbox: NTGeoRect
        get() = NTGeoRect()

    private val disposer = OnceAction { ndkRelease(instance) }

    override fun release() {
        disposer.run()
        this.instance = 0L
    }

    companion object {
        @JvmStatic
        private external fun ndkRelease(instance: Long): Boolean

        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativeHairLineGeometry =
            NativeHairLineGeometry(instance).also {
                cleanupRegistry.onNativeReference(it, it.disposer)
            }
    }
}
