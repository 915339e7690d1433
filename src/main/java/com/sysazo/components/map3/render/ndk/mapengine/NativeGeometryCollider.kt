/*
 * Wraps a native geometry collider handle and turns screen-point queries into
 * NearestLocationResult values. Every operation, including release, runs under one ReentrantLock,
 * so calls on one instance from different threads are serialized. Single-hit queries borrow a
 * temporary native result object from NativeGeometryCollisionResult.use. intersectsAll instead
 * receives an array of native result handles and converts each one. Instances come only from
 * create, which also hands the object and its disposer to the cleanup registry.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.ndk.NTNvCamera
import kotlin.concurrent.withLock
import kotlin.jvm.JvmStatic
import map.render.gl.NearestLocationResult
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock

internal class NativeGeometryCollider private constructor(instance: Long) : NativeIGeometryCollider {

    override var instance: Long = instance
        private set

    /**
     * The lambda captures the constructor parameter, not the property. It therefore still holds
     * the original handle after release has set the property to 0. The same disposer is run by
     * release and registered in create.
     */
    private val disposer = OnceAction { ndkRelease(instance) }

    private val lock = ReentrantLock()

    override fun initialize(graphicContext: NativeGraphicContext): Unit = lock.withLock {
        ndkInitialize(instance, graphicContext.instance)
    }

    override fun dispose(graphicContext: NativeGraphicContext): Unit = lock.withLock {
        ndkDispose(instance, graphicContext.instance)
    }

    override fun setDataSource(dataSource: NativeIDataSource): Unit = lock.withLock {
        ndkSetDataSource(instance, dataSource.instance)
    }

    /**
     * A true return counts as a hit, and the temporary result is converted before use destroys it.
     * False yields null without reading it.
     */
    override fun findNearest(camera: NTNvCamera, clientTarget: NTVector2): NearestLocationResult? = lock.withLock {
        NativeGeometryCollisionResult.use { collisionResult ->
            if (ndkFindNearest(instance, camera.native, clientTarget.x, clientTarget.y, collisionResult.instance)) {
                collisionResult.toCollisionResult()
            } else {
                null
            }
        }
    }

    override fun intersects(camera: NTNvCamera, clientTarget: NTVector2): NearestLocationResult? = lock.withLock {
        NativeGeometryCollisionResult.use { collisionResult ->
            if (ndkIntersects(instance, camera.native, clientTarget.x, clientTarget.y, collisionResult.instance)) {
                collisionResult.toCollisionResult()
            } else {
                null
            }
        }
    }

    /**
     * A null array becomes an empty list. Otherwise each handle becomes one result in array order,
     * so three handles give three results, and each native object is destroyed after conversion.
     */
    override fun intersectsAll(camera: NTNvCamera, clientTarget: NTVector2): List<NearestLocationResult> = lock.withLock {
        ndkIntersectsAll(instance, camera.native, clientTarget.x, clientTarget.y)?.let {
            NativeGeometryCollisionResult.convertExternalInstances(it)
        } ?: listOf()
    }

    /**
     * The disposer runs and the handle is zeroed under the lock, so no locked query can interleave
     * with release.
     */
    override fun release(): Unit = lock.withLock {
        disposer.run()
        instance = 0L
    }

    companion object {

        @JvmStatic
        private external fun ndkCreate(): Long

        @JvmStatic
        private external fun ndkInitialize(inst: Long, graphicContext: Long): Boolean

        @JvmStatic
        private external fun ndkDispose(inst: Long, graphicContext: Long): Boolean

        @JvmStatic
        private external fun ndkSetDataSource(inst: Long, dataSource: Long): Boolean

        @JvmStatic
        private external fun ndkFindNearest(
            inst: Long,
            camera: Long,
            targetX: Float,
            targetY: Float,
            collisionResultInstance: Long
        ): Boolean

        @JvmStatic
        private external fun ndkIntersects(
            inst: Long,
            camera: Long,
            targetX: Float,
            targetY: Float,
            collisionResultInstance: Long
        ): Boolean

        @JvmStatic
        private external fun ndkIntersectsAll(
            inst: Long,
            camera: Long,
            targetX: Float,
            targetY: Float
        ): LongArray?

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        fun create(cleanupRegistry: NativeCallback<NativeReference>): NativeGeometryCollider {
            return NativeGeometryCollider(ndkCreate()).also {
                cleanupRegistry.onNativeReference(it, it.disposer)
            }
        }
    }
}
