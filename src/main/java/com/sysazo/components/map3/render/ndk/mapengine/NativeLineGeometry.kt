/*
 * Wraps a native line geometry handle, giving its bounding box as an NTGeoRect and releasing it on
 * demand. Creation registers the disposer with a cleanup registry. Release and bbox share one
 * lock, so the handle cannot be set to 0 in the middle of a query.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import android.graphics.Point
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTGeoRect
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NativeLineGeometry private constructor(inst: Long) : NativeILineGeometry {
    companion object {
        fun create(cleanupRegistry: NativeCallback<NativeReference>, inst: Long): NativeLineGeometry {
            val geometry = NativeLineGeometry(inst)
            cleanupRegistry.onNativeReference(geometry, geometry.disposer)
            return geometry
        }

        @JvmStatic
        private external fun ndkGetBoundingBox(inst: Long, minLocation: Point, maxLocation: Point): Boolean

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean
    }

    override var instance: Long = inst
        private set
    /**
     * Holds the handle taken at construction, so it does not keep this object reachable.
     */
    private val disposer: OnceAction = instance.let { handle -> OnceAction { ndkRelease(handle) } }
    private val lock = ReentrantLock()

    override fun release() = lock.withLock {
        disposer.run()
        instance = 0
    }

    /**
     * Gives an empty NTGeoRect when the handle has been released or the native call reports
     * failure. Otherwise the native side fills the integer x and y of two android Points, and for
     * both corners y goes in as the first NTGeoLocation argument and x as the second.
     */
    override val bbox: NTGeoRect get() = lock.withLock {
        if (instance == 0L) {
            return@withLock NTGeoRect()
        }
        val min = Point()
        val max = Point()
        return@withLock if (ndkGetBoundingBox(instance, min, max)) {
            NTGeoRect(NTGeoLocation(min.y, min.x), NTGeoLocation(max.y, max.x))
        } else NTGeoRect()
    }
}
