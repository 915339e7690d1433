/*
 * Manages the map's roadside-tree drawing: flat line segments at tile zoom 15 up to below 17, and
 * 3D tree models at 17 and above. On each camera update it refreshes the meta info, works out the
 * visible mesh codes and shows the cached items for those meshes. It then queues loader requests
 * or build tasks for meshes not yet built. A single background thread turns one queued task at a
 * time into an item holding a line segment and 3D trees, stores it in an LRU cache and calls
 * invalidate so the next update shows it and schedules the next task. A request id set from
 * System.nanoTime() ties tasks to the current cache generation, so results finishing after a reset
 * are dropped; the task queue, the cache and the id are shared with the worker under the manager's
 * lock.
 */
package com.sysazo.components.map3.render.manager.roadsidetree

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTRoadsideTreeLoader
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.NTRoadsideTreeMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.NTRoadsideTreeStatus
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.NTRoadsideTreeType
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.getRoadsideTree3DModelType
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMetaRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.roadsidetree.type.NTRoadside3DTree
import com.sysazo.components.map3.render.manager.roadsidetree.type.NTRoadside3DTreeGlb
import com.sysazo.components.map3.render.manager.roadsidetree.type.NTRoadsideTreeItem
import com.sysazo.components.map3.render.manager.roadsidetree.type.NTRoadsideTreeLoadTask
import com.sysazo.components.map3.render.manager.roadsidetree.type.NTRoadsideTreeMultiSegment
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import app.map.stroke.SolidStrokeStyle
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import app.roadside.RoadsideTreeLayer
import app.roadside.StrokeTreeLayer
import map.render.gl.GraphicContext
import map.traffic.RoadsideTree3DModelType
import maps.util.CapacityLruCache
import maps.util.GeoUtils
import java.io.FileNotFoundException
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 新緑風景のレンダリングを管理するクラス.
 */
internal class NTRoadsideTreeManager(
        private val mapGLContext: NTMapGLContext,
        loader: INTRoadsideTreeLoader
) : NTAbstractGLManager(mapGLContext) {

    /**
     * MIN_ZOOM_LEVEL and MAX_ZOOM_LEVEL bound the inclusive zoom range where anything is drawn,
     * REQUEST_SCALE is passed with the zoom when computing mesh codes, and DEFAULT_CACHE_SIZE is
     * only the starting capacity, since each update resizes the cache to the visible mesh count.
     */
    companion object {
        private val ROADSIDE_TREE_DATUM: NTDatum = NTDatum.WGS84
        private const val NO_REQUEST_ID = -1L
        private const val REQUEST_SCALE: Int = 3
        private const val AREA_NAME = "kanto"
        private const val MIN_ZOOM_LEVEL = 15f
        private const val MAX_ZOOM_LEVEL = 21f
        private const val DEFAULT_CACHE_SIZE = 1
        /**
         * 新緑風景3Dの外に行った際のalpha
         */
        private const val THREE_D_TREE_MIN_ALPHA = 0.4f
        /**
         * 新緑風景3D時の1番外側であるalpha
         */
        private const val THREE_D_TREE_MAX_ALPHA = 0.75f

    }

    /**
     * 新緑風景データ読み込み用のローダー.
     */
    private val roadsideTreeLoader: INTRoadsideTreeLoader = loader

    /** 描画状況 */
    private var condition: NTRoadsideTreeCondition? = null

    /** 新緑風景のメタ情報(結果) */
    private var metaResult: NTRoadsideTreeMetaRequestResult? = null

    /**
     * 新緑風景の描画用アイテムキャッシュ
     */
    private var drawDataCache = CapacityLruCache<String, NTRoadsideTreeItem>(DEFAULT_CACHE_SIZE)
    /**
     * showLineSet mirrors the segments currently added to treeLineLayer; addLineSet and
     * removeLineSet are scratch sets rebuilt on every update to hold the difference.
     */
    private val showLineSet = LinkedHashSet<NTRoadsideTreeMultiSegment>()
    private val addLineSet = LinkedHashSet<NTRoadsideTreeMultiSegment>()
    private val removeLineSet = LinkedHashSet<NTRoadsideTreeMultiSegment>()

    /**
     * Same scheme as the line sets, applied to tree3DLayer.trees.
     */
    private val show3DTreeSet = LinkedHashSet<NTRoadside3DTree>()
    private val add3DTreeSet = LinkedHashSet<NTRoadside3DTree>()
    private val remove3DTreeSet = LinkedHashSet<NTRoadside3DTree>()
    /**
     * 新緑風景ライン用
     */
    private lateinit var treeLineLayer: StrokeTreeLayer

    /**
     * 新緑風景3D用
     */
    private lateinit var tree3DLayer: RoadsideTreeLayer

    /** 新緑風景のアイテム生成タスク用スレッド */
    private val createExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Set before a build job is submitted and cleared when it ends, so at most one job is queued
     * on the executor at a time.
     */
    private var isCreatorBusy = false

    /** 新緑風景のアイテム生成のタスク */
    private val createTaskList = LinkedHashSet<NTRoadsideTreeLoadTask>()

    /** 生成中の新緑風景のアイテム生成のタスク */
    private var creatingTask: NTRoadsideTreeLoadTask? = null

    /**
     * 最近使用したGlb
     */
    private var treeGlbMap: MutableMap<RoadsideTree3DModelType, NTRoadside3DTreeGlb> = LinkedHashMap()

    /** リクエストid */
    private var requestId = NO_REQUEST_ID

    /**
     * Working camera: a copy of the map camera moved to the WGS84 centre and rescaled, used only
     * to compute mesh codes.
     */
    private val calculationCamera: NTNvProjectionCamera = GlTileCamera()

    /** 新緑対応西暦年 */
    private var requestYear = 0

    /** 新緑対応日付 */
    private var requestDate: Date = Date()

    /**
     * When an item drops out of the LRU cache, its line segment is destroyed. The year taken from
     * requestDate is the year sent in meta requests.
     */
    init {
        // キャッシュから外れたアイテムのラインを破棄
        drawDataCache.setListener { entry ->
            entry.value?.multiSegment?.destroy()
        }
        val calendar = Calendar.getInstance()
        calendar.time = requestDate
        requestYear = calendar.get(Calendar.YEAR)
    }

    /**
     * Resetting requestId makes the next update take a fresh id, so a build already running under
     * the old id discards its item instead of caching it.
     */
    private fun clearCache() {
        requestId = NO_REQUEST_ID
        createTaskList.clear()
        clearDrawCache()
        clearShowItems()
    }

    /**
     * Collects every cached segment first, then empties the cache and destroys the collected
     * segments.
     */
    private fun clearDrawCache() {
        drawDataCache.values.forEach {
            it.multiSegment?.also {
                removeLineSet.add(it)
            }
        }
        drawDataCache.clear()
        removeLineSet.forEach {
            it.destroy()
        }
        removeLineSet.clear()
    }

    /**
     * Takes shown items off both layers, each change under that layer's lock, without destroying
     * them; they stay in the cache for reuse.
     */
    private fun clearShowItems() {
        showLineSet.forEach {
            synchronized(treeLineLayer) {
                treeLineLayer.segments.remove(it)
            }
        }
        showLineSet.clear()
        show3DTreeSet.forEach {
            synchronized(tree3DLayer) {
                tree3DLayer.trees.remove(it)
            }
        }
        show3DTreeSet.clear()
    }

    /**
     * 新緑風景の描画データを構築する.
     *
     * @param requestId リクエストid.
     * @param condition 新緑風景の描画条件.
     */
    private fun createRoadsideTreeItem(requestId: Long, condition: NTRoadsideTreeCondition) {
        // Under the manager lock, stops if the id changed since scheduling or nothing is queued;
        // otherwise marks the first queued task as being built.
        val task = synchronized(this) {
            if(this.requestId != requestId || createTaskList.isEmpty()) {
                return
            }
            createTaskList.first().also {
                creatingTask = it
            }
        }
        val id = requestId
        // A task queued under an older request id is removed without being built.
        if(id != task.requestId) {
            createTaskList.remove(task)
            return
        }
        // Tree status depends on meta info, so without it the task stays queued and is retried
        // later.
        val metaInfo = metaResult?.metaInfo ?: return
        // 枝線
        val multiSegment = NTRoadsideTreeMultiSegment()
        task.info.lineDataList.forEach {
            multiSegment.addSegment(it.locations)
        }
        // 3Dレイヤー
        val tree3DList = ArrayList<NTRoadside3DTree>()
        // Point scores 1, 2 and 3 give heights 0.18, 0.20 and 0.23. Any other score, or a missing
        // tree type, status or model, skips that point.
        task.info.pointDataList.forEach {
            val height = when (it.score) {
                1 -> 0.18f
                2 -> 0.20f
                3 -> 0.23f
                else -> return@forEach
            }
            val treeType = it.treeType ?: return@forEach
            val treeStatus = getTreeStatus(treeType, metaInfo) ?: return@forEach
            getGlbByTreeType(condition, getRoadsideTree3DModelType(treeType, treeStatus))?.let { treeGlb ->
                tree3DList.add(NTRoadside3DTree(it.location, height, 0F, treeGlb))
            }
        }

        // A task whose points all get skipped still yields an item with an empty tree list, so the
        // mesh is not queued again.
        val item = NTRoadsideTreeItem(
                multiSegment,
                tree3DList
        )

        // The item is cached only if no reset happened while it was built; otherwise its segment
        // is destroyed. Either way the task leaves the queue.
        synchronized(this) {
            if (this.requestId == requestId) {
                drawDataCache.put(task.meshName, item)
            } else {
                item.multiSegment?.destroy()
            }
            createTaskList.remove(task)
            creatingTask = null
        }
    }

    /**
     * Looks up the season data for the tree type and judges it against requestDate; a type with no
     * season data gives null.
     */
    private fun getTreeStatus(treeType: NTRoadsideTreeType, metaInfo: NTRoadsideTreeMetaInfo): NTRoadsideTreeStatus? {
        return metaInfo.seasonDataMap[treeType]?.let {
            it.judgeTreeStatus(requestDate)
        }
    }

    /**
     * Models are loaded once per model type from app assets and reused. A missing path or context,
     * a blank path or a missing asset file returns null without caching anything, so the load is
     * tried again for the next point.
     */
    private fun getGlbByTreeType(condition: NTRoadsideTreeCondition, type: RoadsideTree3DModelType): NTRoadside3DTreeGlb? {
        return treeGlbMap[type] ?: run {
            val path = condition.treeModelMap[type] ?: return null
            val context = condition.context ?: return null
            if (path.isBlank()) {
                return null
            }
            try {
                context.assets.open(path).use { stream ->
                    val data = stream.readBytes()
                    val glb = NTRoadside3DTreeGlb(data)
                    treeGlbMap[type] = glb
                    glb
                }
            } catch (e: FileNotFoundException) {
                // データなし
                null
            }
        }
    }

    /**
     * 新緑風景の新環境メタ情報を読み込み.
     */
    private fun fetchMetaRequestIfNeeded() {
        // Meta info is refreshed when none is held or the loader reports its serial is not the
        // latest. A parsed copy from the loader cache replaces it at once; otherwise a server
        // request is queued and metaResult stays as before until a later call finds the cached
        // result.
        val currentMetaResult = metaResult
        if (currentMetaResult == null || !roadsideTreeLoader.isLatestMeta(currentMetaResult.metaInfo.serial)) {
            val metaParam = NTRoadsideTreeMetaRequestParam(
                    AREA_NAME,
                    requestYear
            )
            val cacheData = roadsideTreeLoader.getMetaCacheData(metaParam)
            if (cacheData != null) {
                // メタ情報がありパース済みで取得された（サーバーリクエスト不要）
                metaResult = cacheData
            } else {
                // null を返す場合は、サーバーリクエストする必要あり。
                roadsideTreeLoader.addMetaRequestQueue(metaParam)
            }
        }
    }

    /**
     * 新緑風景描画アイテムの取得.
     *
     * @param requestId リクエストid.
     * @param meshList メッシュ区画一覧.
     */
    private fun fetchRoadsideTreeIfNeeded(requestId: Long, meshList: List<String>) {
        // Mesh data is not fetched before any meta info exists.
        if (metaResult == null) return
        meshList.forEach { meshCode ->
            val param = NTRoadsideTreeMainRequestParam(meshCode)
            // 1, すでに描画キャッシュにある場合は除く。
            // 2, すでに生成待ちの場合は除く。
            if (!drawDataCache.containsKey(meshCode) && !hasCreateTaskList(meshCode)) {
                // On a cache hit a build task is queued; on a miss the loader is asked to fetch,
                // and a later update finds the data in the cache and queues the task then.
                val cache = roadsideTreeLoader.getMainCacheData(param)
                if (cache != null) {
                    createTaskList.add(NTRoadsideTreeLoadTask(requestId, cache))
                } else {
                    // null を返す場合は、サーバーリクエストする必要あり。
                    roadsideTreeLoader.addMainRequestQueue(param)
                }
            }
        }
    }

    /**
     * 新緑風景処理中か判定.
     *
     * @return true:処理中, false:not処理中.
     * @param mesh メッシュID
     */
    private fun hasCreateTaskList(mesh: String): Boolean {
        // 生成キューに残っている場合
        createTaskList.forEach {
            // Linear scan of the queue by mesh name.
            if (mesh == it.meshName) {
                return true
            }
        }
        return false
    }

    /**
     * 新緑風景ライン表示判定
     */
    private fun isValidCondition(): Boolean {
        // Drawing needs a condition that is visible and has at least one tree model path.
        val condition = condition ?: return false
        // 表示有の場合のみ
        return condition.isVisible && condition.treeModelMap.isNotEmpty()
    }

    /**
     * ズームレベルが新緑風景の ライン表示ズームレベル に含まれているか.
     *
     * @param zoomLevel ズームレベル.
     * @return true:有効なズームレベル、false:無効なズームレベル.
     */
    private fun isValidZoom(zoomLevel: Float): Boolean {
        // The zoom must be inside this manager's 15 to 21 range and also accepted by the
        // condition's own check.
        val condition = condition ?: return false
        return zoomLevel in MIN_ZOOM_LEVEL..MAX_ZOOM_LEVEL && condition.isValidZoom(zoomLevel)
    }

    /**
     * 新緑風景のアイテム生成タスクを登録.
     */
    private fun tryCreateRoadsideTreeItem(requestId: Long) {
        // The condition is captured now. After the job finishes, invalidate triggers another
        // camera update, which schedules the next queued task, so meshes are built one per pass.
        val condition = condition ?: return
        if (!isCreatorBusy && createTaskList.isNotEmpty() && !createExecutor.isShutdown) {
            isCreatorBusy = true
            createExecutor.execute {
                createRoadsideTreeItem(requestId, condition)
                isCreatorBusy = false
                invalidate()
            }
        }
    }

    /**
     * 3Dレイヤーを更新
     */
    private fun update3DTrees(camera: GlTileCamera, meshList: List<String>) {
        // Diffs wanted trees against shown ones. If {A,B} are shown and {B,C} wanted, remove ends
        // as {A} and add as {C}. Only those change the layer, and the shown set becomes {B,C}.
        // Below zoom 17 nothing is wanted, so every shown tree is removed.
        remove3DTreeSet.clear()
        remove3DTreeSet.addAll(show3DTreeSet)
        add3DTreeSet.clear()
        if (camera.tileZoomLevel >= 17.0f) {
            meshList.forEach {
                drawDataCache[it]?.run {
                    tree3DList?.apply {
                        if (isNotEmpty()) {
                            add3DTreeSet.addAll(this)
                        }
                    }
                }
            }
        }
        remove3DTreeSet.removeAll(add3DTreeSet)
        add3DTreeSet.removeAll(show3DTreeSet)
        remove3DTreeSet.forEach {
            synchronized(tree3DLayer) {
                tree3DLayer.trees.remove(it)
            }
        }
        add3DTreeSet.forEach {
            synchronized(tree3DLayer) {
                // Newly added trees take the layer's current alpha and threshold, so they match
                // trees already shown.
                it.setAlpha(tree3DLayer.alpha)
                it.setAmbient(tree3DLayer.threshold)
                tree3DLayer.trees.add(it)
            }
        }
        show3DTreeSet.removeAll(remove3DTreeSet)
        show3DTreeSet.addAll(add3DTreeSet)
    }

    /**
     * 3Dレイヤーの透過率の更新
     */
    private fun update3DTreesAlpha(zoom: Float) {
        // Alpha falls linearly from 0.75 at zoom 18 to 0.4 at zoom 19. For example, zoom 18.5
        // gives 0.5 × -0.35 + 0.75 = 0.575. It stays fixed outside that band.
        when {
            zoom > 19.0 -> {
                tree3DLayer.setAlpha(THREE_D_TREE_MIN_ALPHA)
            }
            zoom < 18.0 -> {
                tree3DLayer.setAlpha(THREE_D_TREE_MAX_ALPHA)
            }
            else -> {
                // (zoom-18)*(min-max)+max alphaは0.4~0.75である
                tree3DLayer.setAlpha(((zoom - 18.0) * -0.35f + THREE_D_TREE_MAX_ALPHA).toFloat())
            }
        }
    }

    /**
     * 描画するアイテムの更新
     */
    private fun updateItems(camera: GlTileCamera, meshList: List<String>) {
        // Lines are wanted only from zoom 15 up to below 17, and trees from 17 up, so at any zoom
        // one kind is emptied from its layer.
        updateLines(camera, meshList)
        update3DTrees(camera, meshList)
    }

    /**
     * 描画用ラインを更新
     */
    private fun updateLines(camera: GlTileCamera, meshList: List<String>) {
        removeLineSet.clear()
        removeLineSet.addAll(showLineSet)
        addLineSet.clear()
        // Same diff as update3DTrees, applied to treeLineLayer.segments for the line zoom band.
        if (camera.tileZoomLevel >= MIN_ZOOM_LEVEL && camera.tileZoomLevel < 17.0f) {
            meshList.forEach {
                drawDataCache[it]?.run {
                    multiSegment?.apply {
                        addLineSet.add(this)
                    }
                }
            }
        }
        removeLineSet.removeAll(addLineSet)
        addLineSet.removeAll(showLineSet)
        removeLineSet.forEach {
            synchronized(treeLineLayer) {
                treeLineLayer.segments.remove(it)
            }
        }
        addLineSet.forEach {
            synchronized(treeLineLayer) {
                treeLineLayer.segments.add(it)
            }
        }
        showLineSet.removeAll(removeLineSet)
        showLineSet.addAll(addLineSet)
    }

    /**
     * 新緑風景のキャッシュデータ更新.
     */
    private fun updateRoadsideTree(env: RenderEnvironment) {
        // A new id is taken after each reset, and the tasks queued from here on carry it.
        if (requestId == NO_REQUEST_ID) {
            requestId = System.nanoTime()
        }

        fetchMetaRequestIfNeeded()
        val camera = (env as MapContext2).tileCamera
        val centerLocation = camera.location
        val mapDatum = env.datumSettings.datum
        // The camera centre is converted from the map datum to WGS84, which is assumed when the
        // map has no datum set.
        val cacheLocation = GeoUtils.convertLocation(centerLocation, mapDatum ?: ROADSIDE_TREE_DATUM, ROADSIDE_TREE_DATUM)

        calculationCamera.set(camera)
        calculationCamera.setLocation(cacheLocation)
        calculationCamera.setScaleInfoByTileZoomLevel(
                // 描画するズームレベルと、メッシュのズームレベルが違うので、ここで判定用カメラのパラメーターを設定
                camera.tileZoomLevel, REQUEST_SCALE
        )
        // With no visible meshes, nothing on screen changes and nothing is fetched or built.
        val meshCodeList = calculationCamera.calcDrawRectMeshArray().toList()
        if (meshCodeList.isEmpty()) return

        // LRUのキャパを直近に使う描画領域数に設定
        drawDataCache.adjustCapacity(meshCodeList.size)

        // Already-built items are shown first, then missing meshes are fetched or queued, and a
        // build is scheduled last, so the tasks just queued can start in the same pass.
        updateItems(camera, meshCodeList)
        update3DTreesAlpha(camera.tileZoomLevel)

        fetchRoadsideTreeIfNeeded(requestId, meshCodeList)

        tryCreateRoadsideTreeItem(requestId)
    }

    override fun init() {
        // The layers come from the GL layer helper and must be set here before any update uses
        // them. The line width is three times the display density.
        treeLineLayer = getGLLayerHelper().route.roadsideTreeLineLayer
        tree3DLayer = getGLLayerHelper().route.roadsideTree3DLayer
        val density= mapGLContext.resources.displayMetrics.density * 3F
        treeLineLayer.strokeStyle = SolidStrokeStyle(-3677290, density)
    }

    /**
     * Drops all cached and shown items, destroys every loaded model and shuts the executor down;
     * later scheduling is skipped once isShutdown is true.
     */
    @Synchronized
    override fun onDestroy() {
        clearCache()
        treeGlbMap.values.forEach { it.destroy() }
        createExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * Stopping clears items and tasks but keeps loaded models for reuse.
     */
    override fun onStop() {
        clearCache()
        super.onStop()
    }

    /**
     * Resets the id and tasks, destroys cached segments, and unloads and destroys every model. The
     * model map is emptied, so models are read from assets again when next needed.
     */
    @Synchronized
    override fun onUnload() {
        requestId = NO_REQUEST_ID
        createTaskList.clear()
        clearDrawCache()
        treeGlbMap.values.forEach { it.run {
            unload()
            destroy()

        } }
        treeGlbMap.clear()
        super.onUnload()
    }

    /**
     * An invalid condition or zoom only takes items off the layers; the cache and queue are kept
     * for when drawing resumes.
     */
    @Synchronized
    override fun updateCamera(graphicContext: GraphicContext?, env: RenderEnvironment?) {
        if (graphicContext == null || env == null) return

        // 描画状態や、ズームレベルが無効であるなら、描画リストをクリア
        if (!isValidCondition() || !isValidZoom((env as MapContext2).camera.tileZoomLevel)) {
            clearShowItems()
            return
        }

        updateRoadsideTree(env)
    }

    @Synchronized
    fun setCondition(condition: NTRoadsideTreeCondition?) {
        // Setting the same instance again does nothing. Otherwise the old condition's listener is
        // removed, and the new one clears the cache under the manager lock when a refresh is
        // signalled, then redraws.
        if (condition == this.condition) {
            return
        }
        this.condition?.also {
            it.setOnStatusChangeListener(null)
        }
        condition?.also {
            it.setOnStatusChangeListener(object : NTRoadsideTreeCondition.NTOnRoadsideTreeStatusChangeListener {
                override fun onChangeStatus(isRefresh: Boolean) {
                    synchronized(this@NTRoadsideTreeManager) {
                        if (isRefresh) {
                            clearCache()
                        }
                    }
                    invalidate()
                }
            })
        }
        // Any condition change clears everything, so models and items are rebuilt against the new
        // condition.
        this.condition = condition
        clearCache()
        invalidate()
    }
}
