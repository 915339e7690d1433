/*
 * Fetches fine-grained congestion data for each mesh code through the loader, parses its GeoJSON
 * into line geometries on one background thread, and publishes styled line renderables to the
 * traffic fine layer. Each update call runs in a fixed order: it resizes the LRU item cache,
 * refreshes metadata, queues parse tasks for uncached meshes, collects finished parse results,
 * rebuilds the data source, and then starts the next parse. Parsing runs off the calling thread
 * and hands its result back through parsedDataMap under the instance lock, while isParseBusy keeps
 * at most one parse in flight. init must run before update or any clear or destroy call, because
 * those read fineLayer.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.helper

import android.text.TextUtils
import app.perspective.Cache
import app.perspective.PerspectiveLayer
import app.perspective.SharedState
import app.map.stroke.StrokeStyle
import com.sysazo.components.map3.options.access.loader.INTTrafficFineLoader
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.parse.NTTrafficFineMultiLineStringFeature
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.parse.NTTrafficFineProperty
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMetaRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot
import com.sysazo.components.map3.render.manager.trafficinfo.INTTrafficInfoManager
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficFineData
import com.sysazo.components.map3.render.manager.trafficinfo.type.NTTrafficFineItem
import map.render.gl.DataSource2
import map.render.gl.EmptyDataSource
import map.render.gl.GraphicContext
import map.render.gl.LineGeometry
import map.render.gl.LineRenderable
import map.render.gl.LockedDataSource
import map.traffic.CongestionLevel
import map.traffic.DetailRoadType
import map.traffic.RoadType
import maps.util.CapacityLruCache
import java.util.LinkedList
import java.util.concurrent.Executors

/**
 * 精密渋滞情報の取得から描画を担うヘルパークラス
 */
internal class NTTrafficFineHelper(private val mapGLContext: NTMapGLContext, private val trafficInfoManager: INTTrafficInfoManager, private val loader: INTTrafficFineLoader?) {

    /**
     * Assigned only by init(); the update, clear and destroy paths read it and throw if init() has
     * not run yet.
     */
    private lateinit var fineLayer: PerspectiveLayer

    /**
     * Set when a parse job is submitted and reset only by checkParsedTask once a result is in
     * parsedDataMap; while it is true, tryParseItem submits nothing.
     */
    private var isParseBusy = false

    /**
     * Last accepted metadata; its serial decides whether metadata must be refreshed, and while it
     * is null no mesh data is requested.
     */
    private var metaResult: NTTrafficFineMetaRequestResult? = null

    private var roadTypeFilter: RoadType? = null

    /**
     * Starts at DEFAULT_CACHE_SIZE and is resized on every update to fit the visible meshes;
     * evicted items go to removedItemList instead of being destroyed at once.
     */
    private val itemCache = CapacityLruCache<String, NTTrafficFineItem>(DEFAULT_CACHE_SIZE)
    /**
     * Items evicted from itemCache wait here until updateRenderables or destroy releases them,
     * each time after the layer or data source has been emptied.
     */
    private val removedItemList = ArrayList<NTTrafficFineItem>()

    /**
     * Rebuilt on every updateRenderables and installed as fineLayer.state; the same instance is
     * kept, so the layer is reassigned only when it holds a different source.
     */
    private val dataSource: DataSource2 = LockedDataSource()

    /**
     * A single worker thread, so parse jobs run one at a time in submission order.
     */
    private val parseExecutor = Executors.newSingleThreadExecutor()

    /**
     * Registers the eviction listener before any item can enter the cache.
     */
    init {
        itemCache.setListener(createOnLeavedItemCacheListener())
    }

    /**
     * Scratch set reused by fetchDataIfNeeded; because it is a set, a mesh listed twice is looked
     * up only once.
     */
    private val requestMeshSet: MutableSet<String> = HashSet()

    /**
     * Pending parse tasks in queue order; tryParseItem always takes the head, and a task stays
     * here until checkParsedTask collects its result, which stops fetchDataIfNeeded from queuing
     * it again.
     */
    private val parseTaskList = LinkedList<NTTrafficFineParseTask>()
    /**
     * Written by the worker thread under the instance lock and drained by checkParsedTask on the
     * next update.
     */
    private val parsedDataMap: MutableMap<NTTrafficFineParseTask, NTTrafficFineItem> = HashMap()

    /**
     * Detail road types the caller wants shown; updateRenderables draws only types found both here
     * and in the road-type filter list.
     */
    private var showDetailRoadTypeList: List<DetailRoadType> = ArrayList()
    private val fineOrdinaryStyleList: MutableList<StrokeStyle> = ArrayList()
    private val fineExpressStyleList: MutableList<StrokeStyle> = ArrayList()

    /**
     * Per-road-class line offset and its change per zoom step, combined in updateRenderables as
     * offset plus variation times deltaZoomLevel.
     */
    private var ordinaryLeftShift = 0f
    private var ordinaryVariation = 0f
    private var expressLeftShift = 0f
    private var expressVariation = 0f

    fun init() {
        fineLayer = mapGLContext.mapCamera.trafficFineLayer
    }

    /**
     * A null list is ignored and keeps the previous selection, unlike the style setters, which
     * clear on null.
     */
    @Synchronized
    fun setShowDetailRoadTypeList(showDetailRoadTypeList: List<DetailRoadType>?) {
        showDetailRoadTypeList?.let {
            this.showDetailRoadTypeList = it
        }
    }

    /**
     * Null or empty input leaves no ordinary styles, so ordinary roads are not drawn until a list
     * is set.
     */
    @Synchronized
    fun setVicsOrdinaryStyleList(styleList: List<StrokeStyle>?) {
        fineOrdinaryStyleList.clear()
        if (!styleList.isNullOrEmpty()) {
            fineOrdinaryStyleList.addAll(styleList)
        }
    }

    @Synchronized
    fun setVicsExpressStyleList(styleList: List<StrokeStyle>?) {
        fineExpressStyleList.clear()
        if (!styleList.isNullOrEmpty()) {
            fineExpressStyleList.addAll(styleList)
        }
    }

    /**
     * Null makes getCreateFilter choose all detail road types.
     */
    @Synchronized
    fun setRoadTypeFilter(roadType: RoadType?) {
        this.roadTypeFilter = roadType
    }

    @Synchronized
    fun setOffset(ordinaryOffset: Float, ordinaryVariation: Float, expressOffset: Float, expressVariation: Float) {
        this.ordinaryLeftShift = ordinaryOffset
        this.ordinaryVariation = ordinaryVariation
        this.expressLeftShift = expressOffset
        this.expressVariation = expressVariation
    }

    /**
     * Does nothing without a loader. The fetch steps are skipped when vicsEnabled is false, but
     * cached items are still drawn. Parse results are collected before renderables are rebuilt so
     * a just-finished mesh appears this frame, and the next parse starts last, after stale tasks
     * are pruned.
     */
    @Synchronized
    fun update(graphicContext: GraphicContext, requestId: Long, standardMeshList: List<String>, vicsEnabled: Boolean, deltaZoomLevel: Float) {
        if (loader == null) {
            return
        }
        // Capacity is one and a half times the visible mesh count, truncated; for example, 9
        // meshes give 13, which leaves room for meshes just out of view.
        itemCache.adjustCapacity((standardMeshList.size * DEFAULT_CACHE_JUMP_UP_SCALE).toInt())

        if (vicsEnabled) {
            fetchMetaRequestIfNeeded(graphicContext)
            fetchDataIfNeeded(requestId, standardMeshList)
        }
        checkParsedTask(requestId, graphicContext)
        updateRenderables(graphicContext, standardMeshList, deltaZoomLevel)
        tryParseItem(requestId, standardMeshList)
    }

    /**
     * Empties the layer first so it stops drawing renderables that are being cleared; cached items
     * keep their geometry and can rebuild renderables later.
     */
    @Synchronized
    fun clearRenderable() {
        synchronized(fineLayer) {
            fineLayer.state = EmptyDataSource.instance
        }
        itemCache.values.forEach { it?.clearRenderable() }
        dataSource.clear()
    }

    /**
     * Also drops pending tasks and destroys every cached item; fetchMetaRequestIfNeeded calls it
     * when the metadata serial changes, so data from the old serial is not drawn with the new.
     */
    @Synchronized
    fun clearCache() {
        clearRenderable()
        parseTaskList.clear()
        itemCache.values.forEach { it?.destroy() }
        itemCache.clear()
    }

    /**
     * 結果を破棄
     */
    @Synchronized
    fun unload() {
        clearRenderable()
    }

    /**
     * Unlike clearCache, it also destroys items waiting in removedItemList, releases the data
     * source and shuts the executor down; a later tryParseItem sees the shutdown and submits
     * nothing.
     */
    @Synchronized
    fun destroy() {
        synchronized(fineLayer) {
            fineLayer.state = EmptyDataSource.instance
        }
        removedItemList.forEach { item -> item.destroy() }
        removedItemList.clear()
        itemCache.values.forEach { it?.destroy() }
        itemCache.clear()
        dataSource.destroy()
        parseExecutor.shutdown()
    }

    @Synchronized
    fun getCacheData(mesh: String?): NTTrafficFineItem? {
        return itemCache[mesh]
    }

    /**
     * Returns early when the loader reports the held serial as current. Otherwise it asks the
     * loader cache, passing the previous serial if there is one; a hit with a new serial replaces
     * the metadata, discards all cached meshes and requests a redraw, and a miss queues a request
     * that is checked again on a later update.
     */
    private fun fetchMetaRequestIfNeeded(graphicContext: GraphicContext) {
        val prevSerial = this.metaResult?.metaInfo?.serial
        if (prevSerial != null && loader?.isLatestMeta(prevSerial) == true) {
            return
        }
        // メタデータの生成、キャッシュのチェック
        val newParam = prevSerial?.let { NTTrafficFineMetaRequestParam(it) } ?: NTTrafficFineMetaRequestParam()

        val nextResult: NTTrafficFineMetaRequestResult? = loader?.getMetaCacheData(newParam)
        if (nextResult != null) {
            // A hit that carries the same serial as the held metadata changes nothing.
            if (metaResult == null || prevSerial != nextResult.metaInfo.serial) {
                metaResult = nextResult
                clearCache()
                invalidate()
            }
        } else {
            loader?.addMetaRequestQueue(newParam)
        }
    }

    /**
     * Needs metadata first. Meshes already cached or waiting to be parsed are skipped; for the
     * rest, a loader cache hit becomes a parse task tagged with this requestId, and a miss queues
     * a request, so the mesh is looked up again on each update until data arrives.
     */
    private fun fetchDataIfNeeded(requestId: Long, standardMeshList: List<String>) {
        if (metaResult == null) {
            return
        }

        // キャッシュされていない、リクエストされていないメッシュコード
        requestMeshSet.clear()
        standardMeshList.forEach { mesh ->
            if (!itemCache.containsKey(mesh) && !hasParseTaskList(mesh)) {
                requestMeshSet.add(mesh)
            }
        }

        if (requestMeshSet.isNotEmpty()) {
            for (mesh in requestMeshSet) {
                val param = NTTrafficFineMainRequestParam(mesh)
                val mainCacheData: NTTrafficFineMainRequestResult? = loader?.getMainCacheData(param)
                if (mainCacheData != null) {
                    val vicsMainInfo = mainCacheData.mainInfo
                    parseTaskList.add(NTTrafficFineParseTask(requestId, mesh, vicsMainInfo.vicsFineGeoJsonRoot))
                    invalidate()
                } else {
                    loader?.addMainRequestQueue(param)
                }
            }
        }
    }

    /**
     * Drops tasks from an older request or for meshes no longer in view, so the head of the queue
     * belongs to the current request.
     */
    @Synchronized
    private fun checkParseTaskList(requestId: Long, meshList: List<String>) {
        if (parseTaskList.isEmpty()) {
            return
        }
        parseTaskList.removeAll { it.requestId != requestId || !meshList.contains(it.mesh) }
    }

    /**
     * Moves finished parse results into the cache; a busy flag with an empty map means the worker
     * is still running and there is nothing to collect.
     */
    private fun checkParsedTask(requestId: Long, graphicContext: GraphicContext) {
        if (!isParseBusy || parsedDataMap.isEmpty()) {
            return
        }
        parsedDataMap.entries.forEach { entry ->
            val task = entry.key
            val data = entry.value
            // Results from an older request are destroyed instead of cached; the task leaves the
            // queue either way, and clearing isParseBusy lets tryParseItem start the next task.
            if (task.requestId == requestId) {
                itemCache.put(task.mesh, data)
            } else {
                data.destroy()
            }
            parseTaskList.remove(task)
        }
        parsedDataMap.clear()
        isParseBusy = false
    }

    /**
     * Starts at most one background parse per call from the head of the pruned queue; the worker
     * requests a redraw when it finishes, so the next update collects the result.
     */
    private fun tryParseItem(requestId: Long, meshList: List<String>) {
        if (isParseBusy) {
            return
        }
        checkParseTaskList(requestId, meshList)

        // 今回リクエストできるタスク
        if (parseTaskList.isEmpty()) {
            return
        }

        // 先頭のタスクをリクエストする
        val task = parseTaskList.first
        if (task != null && !parseExecutor.isShutdown) {
            isParseBusy = true
            parseExecutor.execute {
                createDrawData(task)
                invalidate()
            }
        }
    }

    private fun createDrawData(creatingTask: NTTrafficFineParseTask) {
        val fineGeometryGroup = createFineGroup(creatingTask.vicsGeoJsonRoot)
        val item = NTTrafficFineItem(fineGeometryGroup, creatingTask.mesh)
        synchronized(this) {
            parsedDataMap.put(creatingTask, item)
        }
    }

    /**
     * GeoJSONの地物を詳細道路種別ごとにグルーピングしたジオメトリを取得.
     *
     * @param vicsGeoJsonRoot 渋滞情報データ
     * @return 詳細道路種別ごとのジオメトリ。生成されなければnull
     */
    private fun createFineGroup(vicsGeoJsonRoot: NTAbstractGeoJsonRoot?): Cache? {
        vicsGeoJsonRoot ?: return null

        val cache = Cache()

        // Features whose converted property data are equal map keys share one group and their
        // coordinate lists are appended; for example, two features of the same kind with 3 and 2
        // lines give one group of 5 lines. LinkedHashMap keeps first-seen order.
        val grouped: MutableMap<NTTrafficFineData, MutableList<List<Double>>> = LinkedHashMap()
        for (feature in vicsGeoJsonRoot.geoJsonFeatureList) {
            // Only multi-line-string features become geometry; other feature kinds and features
            // without coordinates are skipped.
            if (feature !is NTTrafficFineMultiLineStringFeature) {
                continue
            }
            val multiLineStringGeometry = feature.multiLineStringGeometry
            val ntVicsFineProperty = feature.trafficFineProperty

            val fineData = convertFinePropertyData(ntVicsFineProperty)
            val rawLocationList = multiLineStringGeometry.rawLocationList
            if (rawLocationList.isEmpty()) {
                continue
            }
            if (grouped.containsKey(fineData)) {
                val rawLocationGroup = grouped[fineData]
                rawLocationGroup?.addAll(rawLocationList)
            } else {
                grouped[fineData] = ArrayList(rawLocationList)
            }
        }

        val entries = cache.entries
        for (fineData in grouped.entries) {
            val locationGroup = fineData.value
            val geometry = LineGeometry(locationGroup)
            val state = SharedState()
            state.current = geometry
            // Entries are keyed by detail road type, the key that updateRenderables looks up.
            entries[fineData.key.detailRoadType] = state
        }

        return if (entries.isNotEmpty()) {
            // ジオメトリが生成されれば有効とみなす
            cache
        } else {
            null
        }
    }

    /**
     * Both the road type and the detail road type come from the same property code, and every
     * segment gets congestion level FINE.
     */
    private fun convertFinePropertyData(ntTrafficFineProperty: NTTrafficFineProperty): NTTrafficFineData {
        val builder = NTTrafficFineData.builder()
        builder.roadType(RoadType.fromCode(ntTrafficFineProperty.roadType))
        builder.detailRoadType(DetailRoadType.fromCode(ntTrafficFineProperty.roadType))
        builder.jamType(CongestionLevel.FINE)
        return builder.build()
    }

    /**
     * Linear scan of the pending tasks; TextUtils.equals also treats two null strings as equal.
     */
    private fun hasParseTaskList(mesh: String): Boolean {
        if (parseTaskList.isEmpty()) {
            return false
        }
        for (task in parseTaskList) {
            if (TextUtils.equals(task.mesh, mesh)) {
                return true
            }
        }
        return false
    }

    /**
     * Rebuilds the data source on each call. It takes each visible cached mesh and each wanted
     * detail type present in that mesh's geometry, then makes one renderable per style, reusing
     * one the item already holds and creating it otherwise.
     */
    @Synchronized
    private fun updateRenderables(graphicContext: GraphicContext, meshList: List<String>, deltaZoomLevel: Float) {
        // 取得対象リスト
        val createFilterDrawDetailRoadTypeList = getCreateFilter()
        val matchingFilterList: MutableList<DetailRoadType> = ArrayList()
        // Keeps filter order; for example, with filter EXPRESS and shown types NATIONAL and
        // EXPRESS, only EXPRESS remains.
        for (type in createFilterDrawDetailRoadTypeList) {
            if (showDetailRoadTypeList.contains(type)) {
                matchingFilterList.add(type)
            }
        }

        // 描画対象をクリアし、キャッシュから外れたアイテムを破棄
        dataSource.clear()
        removedItemList.forEach { item -> item.destroy() }
        removedItemList.clear()

        // 表示すべきアイテムを作成し、描画対象に追加する
        for (mesh in meshList) {
            val item = itemCache[mesh]
            if (item == null || item.vicsFineGeometryGroup == null) {
                continue
            }

            val filteredMatchingList: MutableList<DetailRoadType> = ArrayList()
            for (roadType in matchingFilterList) {
                if (item.vicsFineGeometryGroup?.entries?.get(roadType) != null) {
                    filteredMatchingList.add(roadType)
                }
            }

            // 需要のある DetailRoadType のみ生成する
            for (detailRoadType in filteredMatchingList) {
                // Only EXPRESS uses the express offsets and styles; every other detail type counts
                // as ordinary.
                val isOrdinary = DetailRoadType.EXPRESS != detailRoadType
                val defaultLeftShift = if (isOrdinary) ordinaryLeftShift else expressLeftShift
                val variationValue = if (isOrdinary) ordinaryVariation else expressVariation
                // For example, an offset of 2, a variation of 0.5 and a deltaZoomLevel of 2 give a
                // left shift of 3.
                val lineLeftShift = defaultLeftShift + variationValue * deltaZoomLevel

                var index: Long = 0
                val styleList = if (isOrdinary) fineOrdinaryStyleList else fineExpressStyleList
                for (style: StrokeStyle in styleList) {
                    // The key joins the mesh, the detail type and the style index, so each style
                    // of each type in each mesh gets its own renderable; the same index is passed
                    // to LineRenderable.
                    val keyRenderable = mesh + detailRoadType + index
                    var renderable = item.getRenderable(keyRenderable)
                    var material = renderable?.materialInstance
                    if (renderable == null || material == null) {
                        val geometry = (item.vicsFineGeometryGroup?.entries?.get(detailRoadType) as SharedState?)?.current
                        if (geometry != null) {
                            material = style.createMaterial(graphicContext)
                            // A style that yields no material is skipped for this call and tried
                            // again on the next update.
                            material ?: continue
                            material.setLineLeftShift(lineLeftShift)
                            renderable = LineRenderable(geometry, material, index)
                            renderable.setCapEnabled(true)
                            dataSource.addRenderable(keyRenderable, renderable)
                            item.addRenderable(keyRenderable, renderable)
                        }
                    } else {
                        // A reused renderable gets the current style and zoom-dependent shift, and
                        // is added again because the data source was cleared above.
                        style.applyToMaterial(material)
                        material.setLineLeftShift(lineLeftShift)
                        if (!dataSource.hasRenderable(keyRenderable)) {
                            dataSource.addRenderable(keyRenderable, renderable)
                        }
                    }
                    index++
                }
            }
        }
        synchronized(fineLayer) {
            // Swapped under the layer's lock, the same lock the clear and destroy paths take when
            // they empty the layer.
            if (fineLayer.state != dataSource) {
                fineLayer.state = dataSource
            }
        }
    }

    /**
     * The listener only records evicted items; destroying them waits for updateRenderables or
     * destroy.
     */
    private fun createOnLeavedItemCacheListener(): CapacityLruCache.EvictionListener<String, NTTrafficFineItem> {
        // キャッシュから外れたアイテムは次回の描画更新時に破棄する
        return CapacityLruCache.EvictionListener { entry ->
            val value = entry.value
            if (value != null) {
                removedItemList.add(value)
            }
        }
    }

    /**
     * 再描画
     */
    private fun invalidate() {
        // Also called from the parse worker thread, not only from update.
        trafficInfoManager.requestInvalidate()
    }

    /**
     * Null or any other road type falls back to all five detail types.
     */
    private fun getCreateFilter(): List<DetailRoadType> {
        return when (roadTypeFilter) {
            RoadType.EXPRESS -> EXPRESS_DRAW_FILTER_LIST
            RoadType.ORDINARY -> ORDINARY_DRAW_FILTER_LIST
            else -> ALL_DRAW_FILTER_LIST
        }
    }

    companion object {

        /**
         * Initial capacity only; update resizes the cache before any item is stored.
         */
        private const val DEFAULT_CACHE_SIZE = 1
        private const val DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f

        private val ALL_DRAW_FILTER_LIST = listOf(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR)
        private val EXPRESS_DRAW_FILTER_LIST = listOf(DetailRoadType.EXPRESS)
        private val ORDINARY_DRAW_FILTER_LIST = listOf(DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR)
    }
}
