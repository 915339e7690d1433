/*
 * Keeps a cache of built mesh figure items for one key and builds new ones from loader data on a
 * single background thread. Each update records the newest request id, sizes the LRU cache to the
 * number of requested meshes, and turns uncached mesh names into load tasks. A mesh whose data is
 * already in the loader's main cache becomes a task at once; any other mesh is queued on the
 * loader. One task at a time is then built off-thread. The result is cached only if its request is
 * still the newest, and all shared state is guarded by one reentrant lock.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure

import app.map.MapCameraController
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTGeoBufMeshFigureLoader
import com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.request.NTGeoBufMeshFigureLocalRequestParam
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.geobufmeshfigure.type.NTGeoBufMeshFigureItem
import com.sysazo.components.map3.render.manager.geobufmeshfigure.type.NTGeoBufMeshFigureLineItem
import com.sysazo.components.map3.render.manager.geobufmeshfigure.type.NTGeoBufMeshFigureLoadTask
import com.sysazo.components.map3.render.manager.geobufmeshfigure.type.NTGeoBufMeshLineCollidable
import com.sysazo.components.map3.render.manager.geobufmeshfigure.type.NTGeoBufMeshLineRenderable
import maps.util.CapacityLruCache
import map.render.gl.Collidable
import map.render.gl.CollisionResult
import map.render.gl.LineCollidable
import map.render.gl.LineGeometry
import map.render.gl.LineRenderable
import map.render.gl.NearestLocationResult
import java.util.LinkedHashSet
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

internal class NTGeoBufMeshFigureLoadHelper(
    context: NTMapGLContext,
    internal val keyName: String,
    private val loader: INTGeoBufMeshFigureLoader,
    private val listener: NTGeoBufMeshFigureLoadHelperListener
) {

    companion object {
        private const val DEFAULT_CACHE_SIZE = 1
        private const val LINE_COLLISION_RADIUS_DP = 14f

        /**
         * Takes the helper explicitly because the companion has no instance; it is used as the
         * cache's eviction listener. The lock is reentrant, so an eviction during a put that
         * already holds the lock does not deadlock.
         */
        private fun destroyItemEntry(helper: NTGeoBufMeshFigureLoadHelper, item: Map.Entry<String, NTGeoBufMeshFigureItem>) {
            with(helper.lock) {
                lock()
                try {
                    item.value.destroy()
                } finally {
                    unlock()
                }
            }
        }
    }

    private val context = context
    // Items evicted from the cache are destroyed under the lock
    private val drawItemCache = CapacityLruCache<String, NTGeoBufMeshFigureItem>(DEFAULT_CACHE_SIZE)
        .also { it.setListener { entry -> destroyItemEntry(this, entry) } }

    private val creatorExecutor = Executors.newSingleThreadExecutor()
    private var isCreatorBusy = false
    private var isClickable = false
    private var latestRequestId = 0L
    private val createTasks = LinkedHashSet<NTGeoBufMeshFigureLoadTask>()
    private var callback: MapCameraController.ViewTag? = null
    private var clickListener: MapCameraController.ModeTag? = null
    private var isLodEnabled = true
    /**
     * Turns the dp radius into pixels, e.g. density 2.0 gives 28 px of hit distance around a line.
     */
    private val lineCollisionRadius = context.resources.displayMetrics.density * LINE_COLLISION_RADIUS_DP
    private val lock = ReentrantLock()

    /**
     * Runs on the creator thread. It reads the task under the lock, builds the item without
     * holding it, then takes the lock again to publish or discard the item.
     */
    private fun createGeoBufMeshFigureItem(requestId: Long) {
        val targetTask: NTGeoBufMeshFigureLoadTask?
        with(lock) {
            lock()
            try {
                // A newer update has superseded this request, or there is nothing to build, so the
                // build is abandoned and the task list is left as is.
                if (latestRequestId != requestId
                        || createTasks.isEmpty()) {
                    return
                } else {
                    targetTask = createTasks.firstOrNull()
                }
            } finally {
                unlock()
            }
        }

        // Only the first queued task is checked. If it belongs to an older request, e.g. task id 4
        // while request 5 runs, it is dropped unbuilt and the next one waits for the next
        // tryCreateItem call.
        if (targetTask == null || requestId != targetTask.requestId) {
            targetTask?.let {
                with(lock) {
                    lock()
                    try {
                        createTasks.remove(targetTask)
                    } finally {
                        unlock()
                    }
                }
            }
            return
        }

        val lineItems = targetTask.mainInfo.lineDataList
            .let {
                val lineItems = linkedSetOf<NTGeoBufMeshFigureLineItem>()
                for (i in it) {
                    NTGeoBufMeshFigureData(i.propertyMap)
                }
                return@let lineItems
            }

        val drawItem = NTGeoBufMeshFigureItem(keyName,
            targetTask.meshName,
            lineItems
        )

        with(lock) {
            lock()
            try {
                // New items inherit the current LOD and click flags; the setters below update only
                // items that are already cached.
                drawItem.setLodEnabled(isLodEnabled)
                drawItem.isClickable = isClickable
                // Checked again because update or onDestroy may have run while the item was being
                // built. A stale item is destroyed instead of cached.
                if (latestRequestId == requestId && !creatorExecutor.isShutdown) {
                    drawItemCache.put(targetTask.meshName, drawItem)
                } else {
                    drawItem.destroy()
                }
                // The task is removed after publishing, so hasCreateTask keeps seeing the mesh as
                // pending until it is in the cache.
                createTasks.remove(targetTask)
            } finally {
                unlock()
            }
        }
    }

    private fun createLineCollidable(
        keyName: String,
        geometry: LineGeometry,
        lineItem: NTGeoBufMeshFigureData
    ): NTGeoBufMeshLineCollidable {
        val collisionRegistry = context.mapCamera.nativeCleanupRegistry
        val collidable = LineCollidable.createFromGeometry(
            collisionRegistry, geometry
        )
        // The radius is set on the native collidable so taps within lineCollisionRadius pixels of
        // the line count as hits.
        collidable.setRadius(lineCollisionRadius)
        collidable.collisionListener = object : Collidable.CollisionListener {
            override fun onCollision(result: CollisionResult) {
                if (result is NearestLocationResult && isClickable) {
                }
            }
        }
        return NTGeoBufMeshLineCollidable(keyName, collidable)
    }

    /**
     * Cap drawing comes from the line info, and LOD follows the helper's current flag at creation
     * time.
     */
    private fun createLineRenderable(fromItem: NTGeoBufMeshFigureLineInfo, keyName: String, geometry: LineGeometry, priority: Long): NTGeoBufMeshLineRenderable {
        val registry = context.mapCamera.nativeCleanupRegistry
        val renderable = LineRenderable(
            registry,
            geometry,
            null,
            priority
        )
        renderable.setCapEnabled(fromItem.isUseCap)
        renderable.nativeRenderable.setLodEnabled(isLodEnabled)
        return NTGeoBufMeshLineRenderable(keyName, renderable)
    }

    /**
     * Called from update while the lock is held, so createTasks is changed safely here.
     */
    private fun fetchRequestIfNeeded(addMeshes: List<String>, requestId: Long, datum: NTDatum) {
        if (addMeshes.isEmpty()) {
            return
        }

        for (name in addMeshes) {
            // Meshes that are already cached or pending are skipped, so repeated updates with the
            // same list do not request them twice.
            if (hasCreateTask(name)) {
                continue
            }
            val requestParam = NTGeoBufMeshFigureLocalRequestParam(name, datum)
            // Data already in the loader's main cache becomes a task at once. Otherwise the mesh
            // is only queued on the loader, and no task exists until a later update finds the
            // data.
            val localResultData = loader.getMainCacheData(requestParam)
            if (localResultData != null) {
                // The task's mesh name comes from the result's own request parameter, not from the
                // loop variable.
                createTasks.add(NTGeoBufMeshFigureLoadTask(
                    requestId = requestId,
                    meshName = localResultData.requestParam.meshName,
                    mainInfo = localResultData.mainInfo
                ))
                // Fires while the lock is still held.
                listener.onUpdate()
                continue
            }
            loader.addMainRequestQueue(requestParam)
        }
    }

    private fun hasCreateTask(meshName: String): Boolean {
        if (drawItemCache.containsKey(meshName)) {
            return true
        }

        for (createTask in createTasks) {
            if (createTask.meshName == meshName) {
                return true
            }
        }

        return false
    }

    /**
     * Allows at most one build in flight. The busy flag is set under the caller's lock and cleared
     * by the worker once the build ends.
     */
    private fun tryCreateItem(requestId: Long) {
        if (isCreatorBusy
            || createTasks.isEmpty()
            || creatorExecutor.isShutdown) {
            return
        }

        isCreatorBusy = true
        creatorExecutor.execute {
            createGeoBufMeshFigureItem(requestId)
            with(lock) {
                lock()
                try {
                    isCreatorBusy = false
                } finally {
                    unlock()
                }
            }
            // Called outside the lock, after the busy flag is cleared, so the listener may trigger
            // another update that starts the next build.
            listener.onUpdate()
        }
    }

    fun getKeyName(): String {
        return this.keyName
    }

    fun getCacheData(mesh: String): NTGeoBufMeshFigureItem? {
        with(lock) {
            lock()
            try {
                return drawItemCache[mesh]
            } finally {
                unlock()
            }
        }
    }

    /**
     * Destroys each cached item itself before clearing the map.
     */
    fun clearCache() {
        with(lock) {
            lock()
            try {
                for (item in drawItemCache.entries) {
                    item.value.destroy()
                }
                drawItemCache.clear()
            } finally {
                unlock()
            }
        }
    }

    fun isClickable(): Boolean {
        return isClickable
    }

    fun onUnload() {
        clearCache()
    }

    fun onDestroy() {
        with(lock) {
            lock()
            try {
                // The executor is shut down first so that an in-flight build sees isShutdown and
                // destroys its item rather than caching it after the clear.
                creatorExecutor.shutdown()
                clearCache()
            } finally {
                unlock()
            }
        }
    }

    fun setCallback(callback: MapCameraController.ViewTag?) {
        with(lock) {
            lock()
            try {
            } finally {
                unlock()
            }
        }
    }

    fun setClickListener(listener: MapCameraController.ModeTag?) {
        with(lock) {
            lock()
            try {
                setClickable(true)
            } finally {
                unlock()
            }
        }
    }

    /**
     * Propagates the flag to every cached item; items built later pick it up on creation.
     */
    fun setClickable(clickable: Boolean) {
        with(lock) {
            lock()
            try {
                this@NTGeoBufMeshFigureLoadHelper.isClickable = clickable
                for (entry in drawItemCache.entries) {
                    entry.value.isClickable = clickable
                }
            } finally {
                unlock()
            }
        }
    }

    fun setLodEnabled(enable: Boolean) {
        with(lock) {
            lock()
            try {
                this@NTGeoBufMeshFigureLoadHelper.isLodEnabled = enable
                for (entry in drawItemCache.entries) {
                    entry.value.setLodEnabled(enable)
                }
            } finally {
                unlock()
            }
        }
    }

    /**
     * The order matters: latestRequestId is set first so that builds from older requests discard
     * their results. The cache is resized before new tasks are added so that its capacity follows
     * the current mesh count.
     */
    fun update(
        dataDatum: NTDatum,
        meshList: List<String>,
        requestId: Long
    ) {
        with(lock) {
            lock()
            try {
                latestRequestId = requestId

                drawItemCache.adjustCapacity(meshList.size)
                fetchRequestIfNeeded(meshList, requestId, dataDatum)
                tryCreateItem(requestId)
            } finally {
                unlock()
            }
        }
    }

}
