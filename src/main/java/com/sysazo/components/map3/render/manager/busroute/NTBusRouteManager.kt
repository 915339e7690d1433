/*
 * Manages the bus-route line layer of a GL map. setCondition stores the display condition and a
 * request key, raises the cache-clear flag and invalidates. Each camera update then runs
 * updateBusRoute: it applies pending clear flags and refreshes meta data. It sizes the LRU item
 * cache to the visible meshes and rebuilds one of two alternating data sources from cached items.
 * It queues loader requests or load tasks for missing meshes and hands work to a single-thread
 * executor. The public entry points and the cache-touching methods are @Synchronized on the
 * manager, while flags set from listeners are consumed on the next render.
 */
package com.sysazo.components.map3.render.manager.busroute

import android.text.TextUtils
import app.busroute.BusRouteMarkerSet
import app.busroute.BusRouteTouchLayer
import maps.util.CapacityLruCache
import app.map.MapCameraController
import com.sysazo.components.map3.options.access.loader.INTBusRouteLoader
import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteKey
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMetaRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.busroute.type.NTBusRouteItem
import com.sysazo.components.map3.render.manager.busroute.type.NTBusRouteMainLoadTask
import map.render.gl.Collidable
import map.render.gl.DataSource2
import map.render.gl.EmptyDataSource
import map.render.gl.GraphicContext
import map.render.gl.LineGeometry
import map.render.gl.LineRenderable
import map.render.gl.LockedDataSource
import map.render.gl.Renderable
import map.traffic.BusType
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import java.util.LinkedList
import java.util.concurrent.Executors
import kotlin.properties.Delegates

/**
 * バスルートのGLレンダラーの管理.
 */
class NTBusRouteManager(
    glContext: NTMapGLContext?,
    private val busRouteLoader: INTBusRouteLoader,
) : NTAbstractGLManager(glContext),
    NTBusRouteLineInfo.NTBusRouteLineInfoChangeStatusListener, BusRouteMarkerSet.OnBusRouteClickListener {

    /**
     * Obtained in init(); while it is null, clearShowItems and updateDataSource skip publishing to
     * the layer.
     */
    private var busRouteLayer: BusRouteTouchLayer? = null

    private var callback: MapCameraController.ZoneTag? = null

    /**
     * A single worker thread, so at most one creation job runs at a time; it is shut down in
     * onDestroy, after which tryCreateBusRouteGeometry submits nothing.
     */
    private val createExecutor = Executors.newSingleThreadExecutor()

    /**
     * Load tasks built from main data the loader already had cached; hasMesh scans this list so a
     * queued mesh is not fetched again, and clearCache empties it.
     */
    private val createTaskList = LinkedList<NTBusRouteMainLoadTask>()

    /**
     * Set by createBusRouteGeometry to the head of createTaskList without removing it.
     */
    private var creatingTask: NTBusRouteMainLoadTask? = null

    /**
     * Never null: a null condition is replaced by createNullCondition, so isValid, isVisible and
     * the other checks need no null guard.
     */
    private var condition: NTBusRouteCondition = NTBusRouteCondition.createNullCondition()

    /**
     * Null when no condition is set; updateBusRoute then only clears the display, which also keeps
     * the !! in fetchMainRequestIfNeeded from being reached with null.
     */
    private var requestKey: NTBusRouteKey? = null

    /**
     * Set true before execute and back to false on the worker after the job, so
     * tryCreateBusRouteGeometry submits one job at a time.
     */
    private var isCreatorBusy = false

    /**
     * Its serial is passed to isLatestMeta to decide whether meta data must be fetched again.
     */
    private var metaResult: NTBusRouteMetaRequestResult? = null

    /**
     * lateinit, first assigned in updateDataSource; it always refers to one entry of
     * dataSourceArray.
     */
    private lateinit var dynamicDataSource: DataSource2

    /**
     * Toggles 0, 1, 0, 1 on successive updateDataSource calls.
     */
    private var dynamicDataSourceIndex = 0

    private var onBusRouteClickListener: MapCameraController.AnchorTag? = null

    /**
     * Raised by onChangeStatus and consumed in the next updateBusRoute, which drops the shown
     * renderables so they are rebuilt.
     */
    private var willClearShowItems = false

    /**
     * Raised by condition changes, clickability changes and setBusRouteCallback; consumed in
     * updateBusRoute, where the whole cache is destroyed before new fetches.
     */
    internal var willClearCache = false

    /**
     * Cached items carry collidable maps built for the old setting, so any real change forces a
     * full cache clear.
     */
    var isClickable by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            willClearCache = true
        }
    }

    /**
     * Generation id: set from System.nanoTime() when unset and reset to NO_REQUEST_ID by
     * clearCache; tasks carry it so createBusRouteGeometry ignores work from another generation.
     */
    private var requestId = NO_REQUEST_ID

    /**
     * Keyed by mesh name; capacity starts at DEFAULT_CACHE_SIZE and is reset every frame to the
     * visible mesh count, e.g. 12 meshes give room for 12 items.
     */
    private val itemCache: CapacityLruCache<String, NTBusRouteItem> = CapacityLruCache(DEFAULT_CACHE_SIZE)

    /**
     * Evicted items wait here; updateDataSource destroys them once their mesh is in neither the
     * current nor the previous frame's mesh list, and clearCache destroys all of them.
     */
    private val removedItemMap = HashMap<String, NTBusRouteItem>()

    /**
     * Reused alternately instead of allocating a data source per frame, so the source being
     * refilled is not the one published on the previous frame.
     */
    private val dataSourceArray: Array<LockedDataSource> =
        arrayOf(
            LockedDataSource(),
            LockedDataSource(),
        )

    /**
     * Renderables built when sorting failed; they are shown for one frame but not cached, and are
     * destroyed at the next updateDataSource, clearCache or onUnload.
     */
    private val removedRenderableList = mutableListOf<Renderable>()

    private val prevUseMeshSet = HashSet<String>()

    /**
     * Holds the last show course types seen; a difference makes updateDataSource discard every
     * cached renderable.
     */
    private var beforeShowCourseTypeSet: Set<BusType> = HashSet()

    init {
        // The eviction listener parks the evicted entry in removedItemMap instead of destroying
        // it.
        itemCache.setListener { entry ->
            removedItemMap[entry.key] = entry.value
        }
    }

    /**
     * 表示条件のセット.
     *
     * @param condition 表示条件
     */
    @Synchronized
    fun setCondition(condition: NTBusRouteCondition?) {
        // A reference check: a different instance with equal content still replaces the current
        // condition.
        if (this.condition === condition) {
            // 同じ表示条件なら何もしない
            return
        }
        // Detaches the old condition's listener so it no longer invalidates this manager.
        this.condition.setOnBusRouteChangeListener(null)
        requestKey = null
        condition?.let {
            requestKey = NTBusRouteKey(
                condition.requestCourseTypeSet
            )
            // needClearAll raises willClearCache under the manager lock; in both cases invalidate
            // leads to updateBusRoute, which applies the flag.
            condition.setOnBusRouteChangeListener { _, needClearAll ->
                synchronized(this) {
                    if (needClearAll) {
                        willClearCache = true
                    }
                }
                invalidate()
            }
            this.condition = condition
        } ?: run {
            this.condition = NTBusRouteCondition.createNullCondition()
        }
        // 再描画
        willClearCache = true
        invalidate()
    }

    /**
     * クリアリング.
     */
    @Synchronized
    fun clearCondition() {
        // Detaches the listener and drops the request key, so later updates only clear what is
        // shown.
        setCondition(null)
    }

    @Synchronized
    fun setOnBusRouteClickListener(listener: MapCameraController.AnchorTag?) {
        // Only sets isClickable; the first call flips it from false and so schedules a cache
        // clear.
        isClickable = true
    }

    @Synchronized
    fun setBusRouteCallback(callback: MapCameraController.ZoneTag) {
        callback ?: return
        // Forces the whole cache to be rebuilt on the next frame.
        willClearCache = true
        invalidate()
    }

    override fun init() {
        val glLayerHelper = glLayerHelper
        // Must run before rendering, otherwise busRouteLayer stays null and nothing is published.
        busRouteLayer = glLayerHelper.route.busRouteLayer
    }

    @Synchronized
    override fun onUnload() {
        // Empties the layer and data sources but keeps itemCache, unlike onStop and onDestroy.
        clearShowItems(null)
        // The geometry and the renderable are destroyed here, as in clearCache and
        // updateDataSource.
        removedRenderableList.forEach {
            it.geometry?.destroy()
            it.destroy()
        }
        removedRenderableList.clear()
        super.onUnload()
    }

    @Synchronized
    override fun onPause() {
        super.onPause()
    }

    @Synchronized
    override fun onStop() {
        // Destroys all cached items with a null graphic context.
        clearCache(null)
        super.onStop()
    }

    @Synchronized
    override fun onDestroy() {
        clearCache(null)
        // After shutdown, tryCreateBusRouteGeometry sees isShutdown and submits no more jobs.
        createExecutor.shutdown()
        super.onDestroy()
    }

    @Synchronized
    override fun updateCamera(gl: GraphicContext, context: RenderEnvironment) {
        // An invalid condition skips the update entirely and leaves the current display as it is,
        // unlike the clearing path in updateBusRoute.
        if (!condition.isValid) {
            return
        }

        updateBusRoute(gl, context)
    }

    override fun onChangeStatus() {
        // Not synchronized; it only raises a flag that the next updateBusRoute consumes.
        willClearShowItems = true
        invalidate()
    }

    override fun onClickBusRoute(busRouteData: NTBusRouteData?) {
    }

    @Synchronized
    private fun updateBusRoute(gl: GraphicContext, context: RenderEnvironment) {
        // Failing the key or zoom check clears what is shown but keeps the cache for when the view
        // is valid again.
        if (requestKey == null || !isValidCondition((context as MapContext2).camera.tileZoomLevel)) {
            clearShowItems(gl)
            return
        }
        if (requestId == NO_REQUEST_ID) {
            requestId = System.nanoTime()
        }
        // Pending clears run before any fetch, so the fetches below see the emptied cache and task
        // list.
        if (willClearCache) {
            clearCache(gl)
            willClearCache = false
        }
        if (willClearShowItems) {
            clearShowItems(gl)
            willClearShowItems = false
        }
        fetchMetaRequestIfNeeded()
        val meshList = (context as MapContext2).drawRectMesh.toList()
        // Shrinking the capacity may evict items into removedItemMap before updateDataSource
        // decides which of them to destroy.
        itemCache.adjustCapacity(meshList.size)
        // Cached meshes are shown first; missing ones are requested afterwards and appear on a
        // later frame.
        updateDataSource(gl, meshList)
        fetchMainRequestIfNeeded(requestId, meshList)
        tryCreateBusRouteGeometry(requestId)
    }

    @Synchronized
    private fun clearCache(gl: GraphicContext?) {
        requestId = NO_REQUEST_ID
        createTaskList.clear()
        clearShowItems(gl)
        // Destroys live items, parked evictions and unsorted renderables alike, and the requestId
        // reset above makes tasks from the old generation be ignored.
        itemCache.values.forEach { value ->
            value?.destroy(gl)
        }
        itemCache.clear()
        removedItemMap.entries.forEach {
            it.value?.destroy(gl)
        }
        removedItemMap.clear()
        removedRenderableList.forEach {
            it.geometry?.destroy()
            it.destroy()
        }
        removedRenderableList.clear()
    }

    @Synchronized
    private fun clearShowItems(gl: GraphicContext?) {
        // Both state and pendingState are set to the shared empty instance under the layer's own
        // monitor.
        busRouteLayer?.let {
            synchronized(it) {
                val data = EmptyDataSource.instance
                it.state = data
                it.pendingState = data
            }
        }
        dataSourceArray.forEach {
            it.clear()
        }
        // Items keep their loaded data but lose their renderable and collidables, so
        // updateDataSource rebuilds them.
        itemCache.values.forEach { item ->
            item?.let {
                it.clearRenderable(gl)
                it.clearCollidableMap()
            }
        }
    }

    private fun isValidCondition(zoom: Float): Boolean {
        // All four checks must pass; the first failing one returns false.
        if (!condition.isVisible) return false
        if (!condition.isValidZoom(zoom)) return false
        if (!condition.isValidRequestCourseTypeSet) return false
        if (!condition.isValidShowCourseTypeSet) return false
        return true
    }

    private fun fetchMainRequestIfNeeded(requestId: Long, meshList: List<String>) {
        // Meshes already queued as tasks or cached are skipped; a loader cache hit becomes a task
        // tagged with requestId, and a miss goes to the loader queue to be retried on later
        // frames.
        meshList.forEach { mesh ->
            val mainRequestParam = NTBusRouteMainRequestParam(mesh, requestKey!!)
            // 現在生成中でなく、キャッシュに存在しない場合
            if (!hasMesh(mesh) && !itemCache.containsKey(mesh)) {
                busRouteLoader.getMainCacheData(mainRequestParam)?.let { result ->
                    // キャッシュが存在すれば、生成タスクに追加
                    val task = NTBusRouteMainLoadTask(requestId, result)
                    createTaskList.add(task)
                } ?: run {
                    // なければ、リクエストキューへ追加
                    busRouteLoader.addMainRequestQueue(mainRequestParam)
                }
            }
        }
    }

    /**
     * The first request carries no serial and later ones carry the held serial; a hit replaces
     * metaResult, and a miss queues a request that is retried on the next frame.
     */
    private fun fetchMetaRequestIfNeeded() {
        // すでに最新MetaCacheを取得している場合、何もしない
        if (metaResult != null && busRouteLoader.isLatestMeta(metaResult!!.metaInfo.serial)) return
        // Metaリクエストキャッシュの取得
        val metaRequestParam = if (metaResult == null) {
            NTBusRouteMetaRequestParam()
        } else {
            NTBusRouteMetaRequestParam(metaResult!!.metaInfo.serial)
        }
        busRouteLoader.getMetaCacheData(metaRequestParam)?.let {
            // キャッシュが存在すれば、MetaRequestResultを更新
            metaResult = it
        } ?: run {
            // キャッシュが存在しなければ、リクエストキューへ追加
            busRouteLoader.addMetaRequestQueue(metaRequestParam)
        }
    }

    private fun tryCreateBusRouteGeometry(requestId: Long) {
        if (!isCreatorBusy && createTaskList.isNotEmpty() && !createExecutor.isShutdown) {
            isCreatorBusy = true
            // After the job the worker clears the busy flag and invalidates, so the next frame can
            // submit the next task.
            createExecutor.execute {
                createBusRouteGeometry(requestId)
                isCreatorBusy = false
                invalidate()
            }
        }
    }

    @Synchronized
    private fun createBusRouteGeometry(requestId: Long) {
        // A task from an older generation, after clearCache, is ignored.
        if (!this.requestId.equals(requestId)) return
        if (createTaskList.isEmpty()) return
        creatingTask = createTaskList.first()
    }

    private fun hasMesh(mesh: String): Boolean {
        createTaskList.forEach {
            // A linear scan; TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(mesh, it.meshName)) return true
        }
        return false
    }

    /**
     * 表示されているデータ更新.
     *
     * @param gl       描画処理
     * @param meshList 表示対象のメッシュ一覧
     */
    @Synchronized
    private fun updateDataSource(gl: GraphicContext, meshList: List<String>) {
        dynamicDataSourceIndex++
        if (dynamicDataSourceIndex >= dataSourceArray.size) {
            dynamicDataSourceIndex = 0
        }
        // removedRenderableList に残っている狂ったpolyを削除
        removedRenderableList.forEach {
            it.geometry?.destroy()
            it.destroy()
        }
        removedRenderableList.clear()
        // データソースを毎回作成して更新するのは重過ぎる
        // 現在のidx + 1のLockedDataSourceをturnするように切り替え
        dynamicDataSource = dataSourceArray[dynamicDataSourceIndex]
        // The reused source is emptied before it is refilled for this frame.
        dynamicDataSource.clear()
        val showCourseTypeSet = condition.getShowCourseTypeSet()
        if (beforeShowCourseTypeSet != showCourseTypeSet) {
            // 表示条件が変更されていた場合は一度Cacheに残っているrenderableを全て削除、再生成する
            itemCache.values.forEach { item ->
                item?.let {
                    it.clearRenderable(gl)
                    it.clearCollidableMap()
                }
            }
            // Stored as a copy made with toSet, so the comparison above runs against the set seen
            // on this frame.
            beforeShowCourseTypeSet = showCourseTypeSet.toSet()
        }
        // renderableをdynamicDataSourceに登録する
        meshList.filter { itemCache[it] != null }.forEach { mesh ->
            val renderable: Renderable? = itemCache[mesh]?.renderable
            // An item with a renderable is reused as is, together with its stored collidables when
            // clicks are enabled.
            renderable?.let {
                // renderable再生成不要
                dynamicDataSource.addRenderable(mesh, it)
                if (isClickable) {
                    itemCache[mesh]?.let { item ->
                        item.collidableMap?.forEach {
                            dynamicDataSource.addCollidable(it.key, it.value)
                        }
                    }
                }
            } ?: run {
                // renderable再生成が必要
                val markerSets = mutableListOf<BusRouteMarkerSet>()
                itemCache[mesh]?.let { item ->
                    item.busRouteGeometriesList?.let { geometries ->
                        // 表示中かつ表示条件に一致するものは線スタイルを参照するのみで、リストには追加しない
                        geometries.filter { it.lineInfo?.isVisible == true && showCourseTypeSet.contains(it.courseType) }
                            .forEach { geometry ->
                                geometry.lineInfo?.let { lineInfo ->
                                    lineInfo.strokeColorStyle
                                }
                            }
                    }
                }
                // sortedWithで並び順をソート
                var isValid = true
                // Sorts by line priority, then courseId; if the comparator throws, the unsorted
                // list is used, the result is marked invalid and a redraw is requested.
                val markerSetList = try {
                    markerSets.sortedWith(
                        compareBy<BusRouteMarkerSet>(
                            { it.lineInfo?.priority ?: 0 },
                            { it.routeData.courseId ?: "" }
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    invalidate()
                    isValid = false
                    markerSets
                }
                val polyList = mutableListOf<List<Double>>()
                val colorList = ArrayList<Int>()
                val widthList = ArrayList<Float>()
                markerSetList.forEach { markerSet ->
                    // 線スタイルの参照のみ行う
                    markerSet.lineInfo?.strokeColorStyle
                }
                val renderLine = LineGeometry(polyList)
                val lineMaterial = gl.textureCache
                // ラインマテリアル style: 幅直接指定あり
                lineMaterial.setLineWidth(1.0f)
                // ライン作成
                val busRouteRenderable = LineRenderable(renderLine, lineMaterial, 0L)
                // Colors and widths are passed as per-line arrays on the native renderable.
                busRouteRenderable.nativeRenderable.setLineColorArray(colorList)
                busRouteRenderable.nativeRenderable.setLineWidthArray(widthList)
                dynamicDataSource.addRenderable(mesh, busRouteRenderable)
                // Only a build from a sorted list is cached; otherwise the renderable goes to
                // removedRenderableList and is rebuilt next frame.
                if (isValid) {
                    itemCache[mesh]?.renderable = busRouteRenderable
                } else {
                    removedRenderableList.add(busRouteRenderable)
                }
                // Collidableの作成
                if (isClickable) {
                    val collidableMap = HashMap<String, Collidable>()
                    var i = 0
                    // The ids are the mesh, then the courseId, then an underscore and a running
                    // index; mesh "M1" with course "C2" as the second marker gives "M1C2_1". The
                    // index counts across all marker sets, so ids are unique within the mesh.
                    markerSetList.forEach { markerSet ->
                        markerSet.buildMarkers()?.forEach {
                            // build the collidableId
                            val id = "$mesh${markerSet.routeData.courseId ?: ""}_$i"
                            // add collidable data source.
                            dynamicDataSource.addCollidable(id, it)
                            collidableMap[id] = it
                            i++
                        }
                    }
                    itemCache[mesh]?.collidableMap = collidableMap
                }
            }
        }
        // 作成shape適用
        busRouteLayer?.let {
            val newState = dynamicDataSource
            synchronized(it) {
                // Only pendingState is replaced, and only when it differs; state is left to the
                // layer.
                val currentState = it.pendingState
                if (currentState != newState) {
                    it.pendingState = newState
                }
            }
        }
        // 古いデータソース除去
        val triedLoadMesh = meshList.union(prevUseMeshSet)
        val meshOfTryUnloadList = mutableListOf<String>()
        // 表示されていない要求キャッシュの破棄
        val unloadMeshMap = removedItemMap.filter {
            !triedLoadMesh.contains(it.key)
        }
        unloadMeshMap.forEach {
            it.value?.destroy(gl)
            meshOfTryUnloadList.add(it.key)
        }
        // Removal happens after the filtered copy has been iterated, not while iterating
        // removedItemMap itself.
        meshOfTryUnloadList.forEach {
            removedItemMap.remove(it)
        }
        // Records this frame's meshes for the next frame's unload check.
        prevUseMeshSet.clear()
        prevUseMeshSet.addAll(meshList)
    }

    companion object {

        /**
         * Sentinel meaning no generation is active.
         */
        private const val NO_REQUEST_ID = -1L
        /**
         * Initial capacity only; the first adjustCapacity call replaces it.
         */
        private const val DEFAULT_CACHE_SIZE = 1
        private const val DEFAULT_CACHE_JUMP_UP_SCALE = 1
    }
}
