/*
 * Keeps the route layer's along-line annotation labels in step with the meshes that the camera
 * currently shows. On each camera update it checks the condition and zoom, clamps the mesh
 * camera's scale and refreshes meta info. For each visible mesh it then either queues a build task
 * from loader cache data or sends a main request to the loader. A single-thread executor turns
 * queued tasks into NTAnnotationAlongLineItem objects, which go into an LRU cache keyed by mesh
 * name, and updateSegment diffs the cached segment lists against those already on the layer. A
 * request id stamps every task so that results built before a clearCache are thrown away, and
 * route events re-run culling, which stops labels that lie on a route.
 */
package com.sysazo.components.map3.render.manager.annotationalongline

import android.content.Intent
import android.text.TextUtils
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import blink.HandlerType
import blink.RouteLayerHolder
import map.label.AlongLineLabel
import label.Annotation2
import map.render.gl.GraphicContext
import maps.util.CapacityLruCache
import com.sysazo.components.map3.options.access.loader.INTAnnotationAlongLineLoader
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMetaRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.annotationalongline.type.NTAnnotationAlongLineItem
import com.sysazo.components.map3.render.manager.annotationalongline.type.NTAnnotationAlongLineMainLoadTask
import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera
import java.util.Arrays
import java.util.LinkedList
import java.util.concurrent.Executors

class NTAnnotationAlongLineManager(
    context: NTMapGLContext,
    mAnnotationAlongLineLoader: INTAnnotationAlongLineLoader
) :
    NTAbstractGLManager(context),
    NTAnnotationAlongLineLineInfo.NTAnnotationAlongLineInfoChangeStatusListener {

    /**
     * Mesh name to built item. The listener destroys each entry this cache evicts, and
     * updateAnnotationAlongLine resizes the capacity on every update, so the starting size of 1
     * matters only before the first update.
     */
    private val mCache = CapacityLruCache<String, NTAnnotationAlongLineItem>(DEFAULT_CACHE_SIZE).apply {
        setListener(object : CapacityLruCache.EvictionListener<String, NTAnnotationAlongLineItem> {
            override fun onLeavedEntry(entry: MutableMap.MutableEntry<String, NTAnnotationAlongLineItem>) {
                entry.value.destroy()
            }
        })
    }

    /**
     * Scratch sets reused by updateSegment. They hold whole segment lists, and a HashSet of lists
     * compares its elements by list content, not by identity.
     */
    private val mRemoveList = HashSet<MutableList<AlongLineLabel>>()
    private val mAddList = HashSet<MutableList<AlongLineLabel>>()
    /**
     * Works together with mIsCreatorBusy so that at most one build job is scheduled at a time.
     */
    private val mCreateExecutor = Executors.newSingleThreadExecutor()
    /**
     * Pending build tasks in arrival order. The worker always takes the first one, and hasMesh
     * scans this list so that a mesh is not queued twice.
     */
    private var mCreateTaskList = LinkedList<NTAnnotationAlongLineMainLoadTask>()

    private val mAnnotationAlongLineLoader: INTAnnotationAlongLineLoader

    /**
     * A null-object condition stands in for "no condition", so this field is never null and can be
     * dereferenced without checks.
     */
    private var mCondition = NTAnnotationAlongLineCondition.createNullCondition()
    private var mMetaResult: NTAnnotationAlongLineMetaRequestResult? = null
    /**
     * The task the worker thread is building. It is set and cleared while the manager's lock is
     * held.
     */
    private var mCreatingTask: NTAnnotationAlongLineMainLoadTask? = null
    private lateinit var mAnnotationAlongLineLayer: Annotation2
    private var mRouteHandler: RouteLayerHolder? = null

    /**
     * Segment lists whose labels are currently on the layer. updateSegment and clearShowItems are
     * the only places that change it.
     */
    private var mShowList = HashSet<MutableList<AlongLineLabel>>()
    /**
     * A separate camera whose scale can be clamped before meshes are computed. It is set again
     * from the render camera on every update.
     */
    private val mMeshCamera = NTNvGLCamera()

    /**
     * Generation id. clearCache resets it to NO_REQUEST_ID, and the next update sets it to
     * System.nanoTime(). A task or worker run carrying any other id is discarded.
     */
    private var mRequestId = NO_REQUEST_ID.toLong()
    private var mIsHorizonDrawEnabled = false
    private var mAnimationEnabled = false
    /**
     * Set on the caller's thread when a job is scheduled and cleared on the worker thread when the
     * job finishes.
     */
    private var mIsCreatorBusy = false
    private var mIsSkipMainNameAfterDrawSubNameEnabled = false
    private var mIsAlongRouteCullingEnabled = false

    init {
        this.mAnnotationAlongLineLoader = mAnnotationAlongLineLoader
    }


    /**
     * The layer is lateinit, so any method that touches mAnnotationAlongLineLayer before this runs
     * throws UninitializedPropertyAccessException.
     */
    override fun init() {
        mAnnotationAlongLineLayer = getGLLayerHelper().route.annotationAlongLineLayer
        mRouteHandler = mMapGLContext.getRouteRenderer()
    }

    /**
     * Line-info status change: drops every cached and shown label, then asks for a redraw so the
     * data is fetched again.
     */
    override fun onChangeStatus() {
        clearCache()
        invalidate()
    }

    @Synchronized
    override fun notifyHandlerEvent(type: HandlerType, intent: Intent) {
        if (type == HandlerType.PALETTE) {
            notifyPaletteEvent(intent)
        }

        if (type == HandlerType.ROUTE) {
            notifyRouteEvent(intent)
        }
    }

    @Synchronized
    override fun onStop() {
        clearCache()
        super.onStop()
    }

    @Synchronized
    override fun onUnload() {
        super.onUnload()
    }


    @Synchronized
    override fun onPause() {
        super.onPause()
    }

    /**
     * Shutting down the executor makes tryCreateAnnotationAlongLineMultiSegment return early from
     * then on, so no new build jobs start after destroy.
     */
    @Synchronized
    override fun onDestroy() {
        clearCache()
        mMeshCamera.destroy()
        mCreateExecutor.shutdown()
        super.onDestroy()
    }

    @Synchronized
    override fun updateCamera(gc: GraphicContext, renv: RenderEnvironment) {
        // With an invalid condition, the shown labels are removed from the layer, not just hidden.
        if (!mCondition.isValid) {
            clearShowItems()
            return
        }

        // Assumes the render environment is a MapContext2; any other type throws
        // ClassCastException here.
        mMeshCamera.set((renv as MapContext2).camera)

        // 有効なZoomレベルか
        if (!mCondition.isValidZoom(mMeshCamera.getTileZoomLevel())) {
            clearShowItems()
            return
        }

        // もし上限を超えていたら補正
        if (mMeshCamera.getMeshScale() > MAX_SCALE) {
            mMeshCamera.setScaleInfoByTileZoomLevel(mMeshCamera.getTileZoomLevel(), MAX_SCALE)
        } else if (mMeshCamera.getMeshScale() < MIN_SCALE) {
            // もし下限を超えていたら補正
            mMeshCamera.setScaleInfoByTileZoomLevel(mMeshCamera.getTileZoomLevel(), MIN_SCALE)
        }

        updateAnnotationAlongLine(renv)
    }


    private fun updateAnnotationAlongLine(env: RenderEnvironment) {
        // This check uses the render camera's zoom rather than mMeshCamera's and adds the
        // visibility flag, which updateCamera does not check.
        if (!isValidCondition((env as MapContext2).camera.getTileZoomLevel())) {
            clearShowItems()
            return
        }

        // Starts a new generation after clearCache has reset the id.
        if (mRequestId == NO_REQUEST_ID.toLong()) {
            mRequestId = System.nanoTime()
        }

        fetchMetaRequestIfNeeded()

        val meshList =
            Arrays.asList<String>(*mMeshCamera.calcDrawRectMeshArray())
        // Leaves room for 1.5 times the visible mesh count, truncated. For example, 8 meshes give
        // 12 entries and 3 meshes give 4, so meshes just scrolled away are not evicted at once.
        mCache.adjustCapacity((meshList.size * DEFAULT_CACHE_JUMP_UP_SCALE).toInt())

        updateSegment(meshList)
        fetchMainRequestIfNeeded(mRequestId, meshList)
        tryCreateAnnotationAlongLineMultiSegment(mRequestId)
    }

    /**
     * Diff of shown against wanted. For example, if the layer shows {A,B} and the cache holds
     * lists for visible meshes B and C, then A is removed, C is added and mShowList becomes {B,C}.
     * Visible meshes not yet cached add nothing until a later update.
     */
    private fun updateSegment(meshList: List<String>) {
        mRemoveList.clear()
        mRemoveList.addAll(mShowList)
        mAddList.clear()
        for (mesh in meshList) {
            val item = mCache[mesh]
            if (item != null) {
                mAddList.add(item.annotationAlongLineSegmentList)
            }
        }

        mRemoveList.removeAll(mAddList)
        mAddList.removeAll(mShowList)

        for (segmentList in mRemoveList) {
            for (data in segmentList) {
                // Takes the layer lock for each label because the setters below also lock the
                // layer, and the layer is updated after every single change.
                synchronized(mAnnotationAlongLineLayer) {
                    mAnnotationAlongLineLayer.labels.remove(data)
                    mAnnotationAlongLineLayer.update()
                }
            }
        }
        for (segmentList in mAddList) {
            for (data in segmentList) {
                synchronized(mAnnotationAlongLineLayer) {
                    mAnnotationAlongLineLayer.labels.add(data)
                    mAnnotationAlongLineLayer.update()
                }
            }
        }

        mShowList.removeAll(mRemoveList)
        mShowList.addAll(mAddList)
    }

    /**
     * Returns early while the held meta serial is still the latest. Otherwise it asks the loader
     * cache, passing the old serial if one is held. On a miss it queues a request, so the new
     * result is picked up from the cache on a later update.
     */
    private fun fetchMetaRequestIfNeeded() {
        if (mMetaResult != null) {
            if (mAnnotationAlongLineLoader.isLatestMeta(mMetaResult!!.metaInfo.serial)) {
                return
            }
        }


        val param = if (mMetaResult == null) {
            NTAnnotationAlongLineMetaRequestParam()
        } else {
            NTAnnotationAlongLineMetaRequestParam(mMetaResult!!.metaInfo.serial)
        }

        val metaResult = mAnnotationAlongLineLoader.getMetaCacheData(param)
        if (metaResult != null) {
            mMetaResult = metaResult
            return
        }

        mAnnotationAlongLineLoader.addMetaRequestQueue(param)
    }

    /**
     * Skips meshes that already have a pending task or a cached item. A loader cache hit becomes a
     * build task stamped with requestId. A miss queues a loader request, and a later update finds
     * the result in the cache.
     */
    private fun fetchMainRequestIfNeeded(requestId: Long, meshList: List<String>) {
        for (mesh in meshList) {
            val param = NTAnnotationAlongLineMainRequestParam(mesh)
            if (hasMesh(mesh)) {
                continue
            }

            if (mCache.containsKey(mesh)) {
                continue
            }

            val result = mAnnotationAlongLineLoader.getMainCacheData(param)
            if (result != null) {
                val annotationAlongLineMainLoadTask =
                    NTAnnotationAlongLineMainLoadTask(requestId, result)
                mCreateTaskList.add(annotationAlongLineMainLoadTask)
            } else {
                mAnnotationAlongLineLoader.addMainRequestQueue(param)
            }
        }
    }


    /**
     * Schedules at most one worker run. Each run builds only the first task and then calls
     * invalidate, so the next frame schedules the next task, and the queue is worked off one task
     * per frame.
     */
    private fun tryCreateAnnotationAlongLineMultiSegment(requestId: Long) {
        if (mIsCreatorBusy) {
            return
        }

        if (mCreateTaskList.isEmpty()) {
            return
        }

        if (mCreateExecutor.isShutdown) {
            return
        }

        mIsCreatorBusy = true
        mCreateExecutor.execute {
            createAnnotationAlongLineMultiSegment(requestId)
            mIsCreatorBusy = false
            invalidate()
        }
    }

    /**
     * Runs on the executor thread. The first locked block returns if clearCache has started a new
     * generation since scheduling, or if the queue has been emptied.
     */
    private fun createAnnotationAlongLineMultiSegment(requestId: Long) {
        synchronized(this@NTAnnotationAlongLineManager) {
            if (mRequestId != requestId) {
                return
            } else if (mCreateTaskList.isEmpty()) {
                return
            }
            mCreatingTask = mCreateTaskList.first
        }

        // A task stamped with an older generation is dropped without being built.
        if (mCreatingTask == null || requestId != mCreatingTask!!.requestId) {
            mCreatingTask?.let { mCreateTaskList.remove(it) }
            return
        }

        val segments = ArrayList<AlongLineLabel>()

        // Each geometry entry with a non-null value becomes one label. Culling is applied while
        // building, so the label enters the cache already marked as stopped or not.
        for ((property, value) in mCreatingTask!!.mainInfo.geoBufMap) {
            if (value == null) {
                continue
            }
            val data = NTAnnotationAlongLineData.builder()
                .mesh(property.mesh)
                .ordinalNo(property.ordinalNo)
                .lineNtjCode(property.lineNtjCode)
                .mainNameNtjCode(property.mainNameNtjCode)
                .subNameNtjCode(property.subNameNtjCode)
                .mainName(property.mainName)
                .subName(property.subName)
                .countId(property.countId)
                .targetIndex(property.targetIndex)
                .roadIDs(property.roadIDs)
                .build()

            val multiLineGeometry = value.asMultiLineGeometry()
            val line = AlongLineLabel(multiLineGeometry.locationsList, data)
            applyAlongRouteCulling(line)
            segments.add(line)
        }

        val item = NTAnnotationAlongLineItem(segments)
        // The item is cached only if the generation is unchanged while the lock is held; otherwise
        // it is destroyed at once. In both cases the task leaves the queue.
        synchronized(this@NTAnnotationAlongLineManager) {
            if (mRequestId == requestId) {
                mCache.put(mCreatingTask!!.meshName, item)
            } else {
                item.destroy()
            }
            mCreatingTask?.let { mCreateTaskList.remove(it) }
            mCreatingTask = null
        }
    }

    /**
     * Ratios of zero or less are ignored, and the layer is rebuilt only when the value really
     * changes.
     */
    fun changeStringRatio(ratio: Float) {
        if (ratio <= 0) return
        synchronized(mAnnotationAlongLineLayer) {
            if (mAnnotationAlongLineLayer.stringRatio != ratio) {
                mAnnotationAlongLineLayer.stringRatio = ratio
                mAnnotationAlongLineLayer.rebuild()
            }
        }
    }

    fun changeStringOutlineWidth(outlineWidth: Float) {
        synchronized(mAnnotationAlongLineLayer) {
            if (mAnnotationAlongLineLayer.stringOutlineWidth != outlineWidth) {
                mAnnotationAlongLineLayer.stringOutlineWidth = outlineWidth
                mAnnotationAlongLineLayer.rebuild()
            }
        }
    }

    /**
     * 設定値を削除します。
     */
    @Synchronized
    fun clearCondition() {
        setCondition(null)
    }

    @Synchronized
    private fun clearShowItems() {
        if (mShowList.isEmpty()) {
            return
        }

        for (segmentList in mShowList) {
            for (data in segmentList) {
                synchronized(mAnnotationAlongLineLayer) {
                    mAnnotationAlongLineLayer.labels.remove(data)
                    mAnnotationAlongLineLayer.update()
                }
            }
        }
        mShowList.clear()
    }


    @Synchronized
    private fun clearCache() {
        mRequestId = NO_REQUEST_ID.toLong()
        mCreateTaskList.clear()
        clearShowItems()
        for (value in mCache.values) {
            value.destroy()
        }
        mCache.clear()
    }

    /**
     * 設定値を変更します。
     *
     * @param condition 文字列表示設定値
     */
    @Synchronized
    fun setCondition(condition: NTAnnotationAlongLineCondition?) {
        // Compares by identity, so setting the same object again does nothing, not even clearing
        // the cache.
        if (mCondition === condition) {
            return
        }

        // Detaches the old condition so its changes no longer reach this manager.
        mCondition.setOnAnnotationAlongLineChangeListener(null)

        if (condition != null) {
            condition.setOnAnnotationAlongLineChangeListener(object :
                NTAnnotationAlongLineCondition.NTOnAnnotationAlongLineStatusChangeListener {
                // Reads the flags from mCondition, the condition currently set, rather than from
                // the alongLineCondition argument. Each setter changes the layer only if its value
                // differs.
                override fun onChangeStatus(
                    alongLineCondition: NTAnnotationAlongLineCondition,
                    isForceChangeStatus: Boolean
                ) {
                    synchronized(this@NTAnnotationAlongLineManager) {
                        if (isForceChangeStatus) {
                            clearCache()
                        }

                        setIsHorizonDrawEnabled(mCondition.isHorizonDrawEnabled)
                        setAnnotationAnimationEnabled(mCondition.isAnimationEnabled)
                        setSkipMainNameAfterDrawSubNameEnabled(mCondition.isSkipMainNameAfterDrawSubNameEnabled)
                        setAlongRouteCullingEnabled(mCondition.isAlongRouteCullingEnabled)
                        changeStringOutlineWidth(mCondition.stringOutlineWidth)
                    }
                    invalidate()
                }
            })

            mCondition = condition
        } else {
            mCondition = NTAnnotationAlongLineCondition.createNullCondition()
        }

        // Every real change of condition drops all built data.
        clearCache()
        invalidate()
    }

    /**
     * The cached flag short-circuits repeated calls. A change of this flag rebuilds the layer,
     * while the animation and skip flags below only call update.
     */
    @Synchronized
    fun setIsHorizonDrawEnabled(enabled: Boolean) {
        if (mIsHorizonDrawEnabled == enabled) {
            return
        }

        mIsHorizonDrawEnabled = enabled

        if (mAnnotationAlongLineLayer.horizonDrawEnabled != enabled) {
            mAnnotationAlongLineLayer.horizonDrawEnabled = enabled
            mAnnotationAlongLineLayer.rebuild()
        }
    }

    @Synchronized
    fun setAnnotationAnimationEnabled(enabled: Boolean) {
        if (mAnimationEnabled == enabled) {
            return
        }

        mAnimationEnabled = enabled

        if (mAnnotationAlongLineLayer.animationEnabled != enabled) {
            mAnnotationAlongLineLayer.animationEnabled = enabled
            mAnnotationAlongLineLayer.update()
        }
    }


    @Synchronized
    fun setSkipMainNameAfterDrawSubNameEnabled(enabled: Boolean) {
        if (mIsSkipMainNameAfterDrawSubNameEnabled == enabled) {
            return
        }

        mIsSkipMainNameAfterDrawSubNameEnabled = enabled

        if (mAnnotationAlongLineLayer.skipMainNameAfterDrawSubNameEnabled != enabled) {
            mAnnotationAlongLineLayer.skipMainNameAfterDrawSubNameEnabled = enabled
            mAnnotationAlongLineLayer.update()
        }
    }

    /**
     * Only the route-update action is handled. It re-evaluates culling on the cached labels and
     * redraws.
     */
    private fun notifyRouteEvent(intent: Intent) {
        val action = intent.action
        if (TextUtils.equals(action, "com.sysazo.components.map3.render.handler.ACTION_UPDATE_ROUTE")) {
            updateAlongRouteCulling()
            invalidate()
        }
    }

    @Synchronized
    private fun updateAlongRouteCulling() {
        for (entry in mCache.entries) {
            for (data in entry.value.annotationAlongLineSegmentList) {
                applyAlongRouteCulling(data)
            }
        }
    }

    @Synchronized
    private fun setAlongRouteCullingEnabled(enabled: Boolean) {
        if (mIsAlongRouteCullingEnabled == enabled) {
            return
        }
        mIsAlongRouteCullingEnabled = enabled
        updateAlongRouteCulling()
    }

    @Synchronized
    private fun applyAlongRouteCulling(data: AlongLineLabel) {
        if (mIsAlongRouteCullingEnabled && mRouteHandler != null) {
            val routeList = mRouteHandler!!.routeLayer.routes
            if (routeList.isNotEmpty()) {
                for (locations in data.lines) {
                    for (location in locations) {
                        if (mRouteHandler!!.isOnRoute(location, ALONG_ROUTE_CULLING_METER)) {
                            data.stopped = true
                            return
                        }
                    }
                }

                // rendering
                data.stopped = false
                return
            }
        }

        // ignore
        data.stopped = false
    }

    /**
     * MIN_SCALE and MAX_SCALE bound the mesh camera scale, and NO_REQUEST_ID marks "no
     * generation".
     */
    companion object {
        private const val DEFAULT_CACHE_SIZE: Int = 1

        private const val MIN_SCALE = 0
        private const val MAX_SCALE = 3
        private const val NO_REQUEST_ID = -1
        private const val DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f

        private const val ALONG_ROUTE_CULLING_METER = 5f
    }

    /**
     * 表示条件値の範囲指定があるため確認します。
     *
     * @param zoomLevel   Zoomレベル
     * @return 正常値か
     */
    private fun isValidCondition(zoomLevel: Float): Boolean {
        if (!mCondition.isVisible) {
            return false
        }

        if (!mCondition.isValidZoom(zoomLevel)) {
            return false
        }

        return true
    }

    /**
     * Both palette actions rebuild the layer so that labels are drawn again with the new palette.
     */
    private fun notifyPaletteEvent(intent: Intent) {
        val action = intent.action
        if (TextUtils.equals(action, "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_TYPE_MODE")) {
            mAnnotationAlongLineLayer.rebuild()
            invalidate()
        }

        if (TextUtils.equals(action, "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_FILE")) {
            mAnnotationAlongLineLayer.rebuild()
            invalidate()
        }
    }

    /**
     * Linear scan of the pending tasks by mesh name, called once for each visible mesh on every
     * update.
     */
    private fun hasMesh(mesh: String): Boolean {
        for (task in mCreateTaskList) {
            if (TextUtils.equals(mesh, task.meshName)) {
                return true
            }
        }
        return false
    }
}
