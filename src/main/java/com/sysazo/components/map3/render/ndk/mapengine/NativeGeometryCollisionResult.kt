/*
 * Owns one native collision result object and copies its key string and nearest point into a
 * NearestLocationResult. The use function allocates a fresh native object, runs the action and
 * destroys the object afterward. convertExternalInstances wraps existing handles and converts and
 * destroys each one in turn.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import android.graphics.PointF
import com.sysazo.components.common.location.NTGeoLocation
import map.render.gl.NearestLocationResult

internal class NativeGeometryCollisionResult private constructor(instance: Long = 0L) {

    var instance = instance
        private set

    /**
     * Here instance is the constructor parameter. The default 0 allocates a new native object,
     * while a non-zero handle is adopted as is.
     */
    init {
        if (instance == 0L) {
            this.instance = ndkCreate()
        }
    }

    fun destroy() {
        ndkDestroy(instance)
        instance = 0L
    }

    fun toCollisionResult(): NearestLocationResult {
        val key = ndkGetKeyString(instance)
        val seekLocation = with(PointF()) {
            ndkGetNearestLocation(instance, this)
            // The point's y is passed as the first argument and x as the second.
            NTGeoLocation(y.toDouble(), x.toDouble())
        }
        return NearestLocationResult(key, seekLocation)
    }

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(inst: Long): Boolean

    private external fun ndkGetKeyString(inst: Long): String

    private external fun ndkGetNearestLocation(inst: Long, nearestLocation: PointF): Boolean

    companion object {
        fun convertExternalInstances(instances: LongArray): List<NearestLocationResult> {
            return instances.map {
                NativeGeometryCollisionResult(it).run {
                    val collisionResult = this.toCollisionResult()
                    destroy()
                    collisionResult
                }
            }
        }

        fun <T> use(action: (NativeGeometryCollisionResult) -> T): T {
            val collisionResult = NativeGeometryCollisionResult()
            val result = action(collisionResult)
            collisionResult.destroy()
            return result
        }
    }
}
