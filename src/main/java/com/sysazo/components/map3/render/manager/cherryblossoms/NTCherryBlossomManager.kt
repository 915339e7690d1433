/*
 * Drives a cherry blossom map overlay: on each camera update it pulls meta, status, whole-area and
 * per-mesh data through the loader, turns them into point and 3D tree items on one background
 * thread, and hands the items to three GL layers. updateCamera is the entry point; it enables
 * layers by zoom level, then updateCherryBlossom fetches data, filters the visible meshes, queues
 * conversions and refreshes what the layers show. All mutable state is guarded by one
 * ReentrantLock, which the worker also takes when it publishes results. clearCache bumps a
 * generation counter so that results computed before a reset are dropped. When the blurred-circle
 * layer is on, a single "entire" item is shown; otherwise items are shown per mesh.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.INTCherryBlossomLoader
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomStatusInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomPolygonInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossom3DGlbModels
import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossom3DTree
import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossomCreateTask
import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossomItem
import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossomPointData
import com.sysazo.components.map3.render.ndk.NTNvCamera
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

import cherryblossom.CherryBlossomLayer
import cherryblossom.CherryBlossomLayer2
import cherryblossom.CherryBlossomRenderer

import map.traffic.BloomStatus
import map.traffic.NodeNameKey

import maps.util.CapacityLruCache

import app.map.view.MapContext2
import app.map.view.RenderEnvironment

import map.render.gl.GraphicContext

import app.geometry.isInsidePolygon

import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.random.Random

public class NTCherryBlossomManager(
    mapGLContext: NTMapGLContext,
    val loader: INTCherryBlossomLoader,
) : NTAbstractGLManager(mapGLContext) {

    /**
     * Display settings; while null, every updateCamera call clears all caches and draws nothing.
     */
    private var condition: NTCherryBlossomCondition? = null

    /**
     * Status data fetched for the current status serial; reset to null by clearCache so that it is
     * fetched again.
     */
    private var statusInfo: NTCherryBlossomStatusInfo? = null

    private var entireInfo: NTCherryBlossomMainInfo? = null

    /**
     * Created lazily in updateCamera from the condition's model resources, and disposed there when
     * needsDisposeGlbs is set.
     */
    private var treeGlbModels: NTCherryBlossom3DGlbModels? = null

    /**
     * Set by clearCache. Disposal is deferred to updateCamera because only that method has a
     * GraphicContext to dispose with.
     */
    private var needsDisposeGlbs: Boolean = false

    private var latestMetaInfo: NTCherryBlossomMetaInfo? = null

    /**
     * Converted whole-area item, shown only while the blurred-circle layer is enabled.
     */
    private var entireCache: NTCherryBlossomItem? = null

    /**
     * Converted items keyed by mesh name.
     */
    private var partialCache = CapacityLruCache<String, NTCherryBlossomItem>(DEFAULT_CACHE_SIZE)

    /**
     * Meshes whose raw data is already in the loader cache but not yet converted; the worker
     * drains it from the head.
     */
    private val partialCreateTaskList = LinkedList<NTCherryBlossomCreateTask>()

    /**
     * A single thread, so at most one conversion job runs at a time; isCreateItemBusy also keeps a
     * second job from being queued.
     */
    private val itemExecutor = Executors.newSingleThreadExecutor()

    private var isCreateItemBusy = false

    /**
     * cacheGeneration grows on each clearCache; createGeneration records its value when a job
     * starts. A job's result is stored only if the two still match. For example, a job started at
     * generation 3 whose data is cleared (generation 4) before it finishes is thrown away.
     */
    private var cacheGeneration = 0

    private var createGeneration = 0

    /**
     * Keys (mesh names or KEY_ENTIRE) whose data is currently placed in the layers, so that
     * unchanged entries are not set again on every frame.
     */
    private val showingKeySet = mutableSetOf<String>()

    /**
     * Scratch sets reused across frames and cleared before each use.
     */
    private val requestMeshSetWork = mutableSetOf<String>()

    private val removeMeshWork = mutableSetOf<String>()

    /**
     * Meta object the cached mesh set was built from, compared by identity.
     */
    private var availableMeshSetSourceMeta: NTCherryBlossomMetaInfo? = null

    private val availableMeshSetCache = mutableSetOf<String>()

    /**
     * Owned copy of the view camera, rescaled to REQUEST_SCALE before the visible meshes are
     * computed.
     */
    private val calculationCamera = NTNvProjectionCamera()

    private var lang: NodeNameKey = NodeNameKey.JA

    private val lock = ReentrantLock()

    private lateinit var blurredCircleLayer: CherryBlossomRenderer

    private lateinit var iconLayer: CherryBlossomLayer2

    private lateinit var treeModelLayer: CherryBlossomLayer

    /**
     * Must run before any method that touches the three lateinit layers, including clearCache.
     */
    override fun init() {
        blurredCircleLayer = getGLLayerHelper().route.cherryBlossomCircleLayer
        iconLayer = getGLLayerHelper().route.cherryBlossomIconLayer
        treeModelLayer = getGLLayerHelper().route.cherryBlossom3DTreeLayer
    }

    override fun onDestroy() {
        super.onDestroy()
        clearCache()
        calculationCamera.destroy()
        itemExecutor.shutdown()
    }

    override fun onStop() {
        super.onStop()
        clearCache()
    }

    override fun onUnload() {
        super.onUnload()
        clearShowItems()
        treeGlbModels?.onUnload()
    }

    /**
     * Per-frame entry point. Order matters: pending model disposal happens first, so that a
     * cleared model set can be rebuilt in the same pass before updateCherryBlossom uses it.
     */
    override fun updateCamera(graphicContext: GraphicContext?, env: RenderEnvironment?) {
        if (graphicContext == null || env == null) return
        lock.withLock {
            if (needsDisposeGlbs) {
                treeGlbModels?.dispose(graphicContext)
                treeGlbModels = null
                needsDisposeGlbs = false
            }
            val condition = condition
            if (condition == null) {
                clearCache()
                return
            }
            val currentLevel = (env as MapContext2).camera.tileZoomLevel
            // Hidden or zoomed out: shown items are removed but caches are kept, so zooming back
            // in does not refetch.
            if (!condition.isVisible || currentLevel < condition.zoomSettings.minZoomLevel) {
                clearShowItems()
                return
            }
            val zoomSettings = condition.zoomSettings
            blurredCircleLayer.setEnabled(zoomSettings.isBlurredCircleEnabled(currentLevel))
            iconLayer.setEnabled(zoomSettings.isIconEnabled(currentLevel))
            treeModelLayer.setEnabled(zoomSettings.isModelEnabled(currentLevel))

            // Stays null when the condition has no model settings, and tryCreateItem then never
            // converts anything.
            if (treeGlbModels == null) {
                val modelSettings = condition.modelSettings
                if (modelSettings != null) {
                    treeGlbModels = NTCherryBlossom3DGlbModels.createFromResources(
                        mMapGLContext,
                        modelSettings.modelResources,
                    )
                }
            }
            updateCherryBlossom(env.camera)
        }
    }

    public fun setCondition(condition: NTCherryBlossomCondition?) {
        lock.withLock {
            // Setting the same condition again keeps caches and listeners as they are.
            if (condition == this.condition) return
            // Detaches the old condition so that its status changes no longer reach this manager.
            this.condition?.let {
                it.setOnStatusChangeListener(null)
            }
            condition?.let { nonNullCondition ->
                nonNullCondition.setOnStatusChangeListener(object :
                    NTCherryBlossomCondition.NTCherryBlossomStatusChangeListener {
                    // A refresh clears cached data; any status change triggers a redraw, which
                    // runs updateCamera again.
                    override fun onChangeStatus(isRefresh: Boolean) {
                        lock.withLock {
                            if (isRefresh) {
                                clearCache()
                            }
                        }
                        invalidate()
                    }
                })
            }
            this.condition = condition
            condition?.let { nonNullCondition ->
                blurredCircleLayer.bloomSettings = nonNullCondition.blurredCircleSettings
                iconLayer.iconSettings = nonNullCondition.iconSettings
            }
            clearCache()
            invalidate()
        }
    }

    /**
     * Language is part of each partial request, so cached items in the old language are dropped.
     */
    public fun setLanguage(lang: NodeNameKey) {
        lock.withLock {
            if (lang == this.lang) return
            this.lang = lang
            clearCache()
        }
        invalidate()
    }

    /**
     * Runs under the lock from updateCamera. Each fetch returns early until its data is available,
     * so data arrives over several frames: meta first, then status and entire data keyed by
     * serials from the meta, then per-mesh data.
     */
    private fun updateCherryBlossom(camera: NTNvCamera) {
        fetchMetaRequestIfNeeded()
        val meta = latestMetaInfo ?: return
        fetchStatusRequestIfNeeded(meta.serialsInfo.statusSerial)
        fetchEntireRequestIfNeeded(meta.serialsInfo.entireSerial)
        val calcCamera = calculationCamera.also {
            it.set(camera)
            it.setScaleInfoByTileZoomLevel(camera.tileZoomLevel, REQUEST_SCALE)
        }
        val availableMeshSet = obtainAvailableMeshSet(meta)
        requestMeshSetWork.clear()
        // Only visible meshes that the meta lists as available are requested or shown.
        val drawRectMeshArray = calcCamera.calcDrawRectMeshArray()
        drawRectMeshArray.forEach { meshName ->
            if (availableMeshSet.contains(meshName)) {
                requestMeshSetWork.add(meshName)
            }
        }
        // Partial data feeds only icons and trees, so it is not fetched while both of those layers
        // are off.
        if (iconLayer.enabled || treeModelLayer.enabled) {
            fetchPartialRequestIfNeeded(meta.serialsInfo.partialSerial, requestMeshSetWork, lang)
        }
        // Drops queued conversions for meshes that scrolled out of view, so the worker only
        // processes visible ones.
        checkCreateList(requestMeshSetWork)
        tryCreateItem()
        updateLayer(requestMeshSetWork)
    }

    /**
     * Rebuilds the set only when a new meta object arrives, sparing a copy of availableMeshes on
     * every frame.
     */
    private fun obtainAvailableMeshSet(meta: NTCherryBlossomMetaInfo): Set<String> {
        if (availableMeshSetSourceMeta !== meta) {
            availableMeshSetCache.clear()
            availableMeshSetCache.addAll(meta.availableMeshes)
            availableMeshSetSourceMeta = meta
        }
        return availableMeshSetCache
    }

    private fun checkCreateList(meshSet: Set<String>) {
        val filtered = partialCreateTaskList.filter { meshSet.contains(it.meshName) }
        partialCreateTaskList.clear()
        partialCreateTaskList.addAll(filtered)
    }

    /**
     * Clears shown items, converted items, queued tasks, status and entire data, and schedules
     * model disposal. Meta and the available mesh set are kept.
     */
    private fun clearCache() {
        clearShowItems()
        cacheGeneration++
        entireCache = null
        partialCache.clear()
        partialCreateTaskList.clear()
        needsDisposeGlbs = true
        statusInfo = null
        entireInfo = null
    }

    private fun clearShowItems() {
        blurredCircleLayer.pointsByStatus.clear()
        iconLayer.pointsByStatus.clear()
        treeModelLayer.treeGroups.clear()
        showingKeySet.clear()
    }

    /**
     * The blurred-circle layer being enabled selects whole-area mode; otherwise the per-mesh icon
     * and tree mode is used.
     */
    private fun updateLayer(meshSet: Set<String>) {
        if (blurredCircleLayer.enabled) {
            updateEntire()
        } else {
            updatePartial(meshSet)
        }
    }

    private fun updateEntire() {
        // Removes every per-mesh entry, leaving only the whole-area key.
        showingKeySet.toSet()
            .filter { it != KEY_ENTIRE }
            .forEach { key ->
                blurredCircleLayer.pointsByStatus.remove(key)
                iconLayer.pointsByStatus.remove(key)
                treeModelLayer.treeGroups.remove(key)
            }
        showingKeySet.removeAll { it != KEY_ENTIRE }

        // Already shown, so nothing is set again. If entireCache is still null, nothing is shown
        // until the worker fills it.
        if (showingKeySet.contains(KEY_ENTIRE)) return
        entireCache?.let { item ->
            blurredCircleLayer.pointsByStatus[KEY_ENTIRE] = item.pointDataList
            showingKeySet.add(KEY_ENTIRE)
        }
    }

    /**
     * Whole-area entries are removed first, since this mode never shows them.
     */
    private fun updatePartial(meshSet: Set<String>) {
        iconLayer.pointsByStatus.remove(KEY_ENTIRE)
        treeModelLayer.treeGroups.remove(KEY_ENTIRE)
        showingKeySet.remove(KEY_ENTIRE)

        removeMeshWork.clear()
        // Removals are collected in removeMeshWork and applied after the add loop, because
        // showingKeySet cannot be changed while it is being iterated.
        showingKeySet.forEach { key ->
            if (!meshSet.contains(key)) {
                removeMeshWork.add(key)
            }
        }
        meshSet.forEach { key ->
            if (showingKeySet.contains(key)) return@forEach
            // Meshes not yet converted are skipped and picked up on a later frame once
            // partialCache has them.
            partialCache[key]?.let { item ->
                iconLayer.pointsByStatus[key] = item.pointDataList
                treeModelLayer.treeGroups[key] = item.treeModelList
                showingKeySet.add(key)
            }
        }
        removeMeshWork.forEach { key ->
            iconLayer.pointsByStatus.remove(key)
            treeModelLayer.treeGroups.remove(key)
            showingKeySet.remove(key)
        }
    }

    /**
     * Fetched once per cache generation; the serial comes from the meta, and nothing happens while
     * it is null or blank.
     */
    private fun fetchEntireRequestIfNeeded(entireSerial: String?) {
        if (entireInfo != null) return
        if (entireSerial.isNullOrBlank()) return
        val param = NTAbstractCherryBlossomParam.NTCherryBlossomEntireRequestParam(entireSerial)
        // A cache hit is taken at once; otherwise a request is queued and a later call checks the
        // cache again.
        val cache = loader.getEntireCacheData(param)
        if (cache != null) {
            entireInfo = cache.mainInfo
            invalidate()
            return
        }
        loader.addEntireRequestQueue(param)
    }

    private fun fetchMetaRequestIfNeeded() {
        // Skips work while the held meta is still reported as latest by the loader.
        if (latestMetaInfo != null && loader.isLatestMeta(latestMetaInfo!!.serialsInfo)) return
        val param = NTAbstractCherryBlossomParam.NTCherryBlossomMetaRequestParam()
        val cache = loader.getMetaCacheData(param)
        if (cache != null) {
            // A new meta makes all derived data stale, so clearCache drops it, and status and
            // entire data are fetched again with the new serials.
            latestMetaInfo = cache.metaInfo
            clearCache()
            invalidate()
            return
        }
        loader.addMetaRequestQueue(param)
    }

    private fun fetchStatusRequestIfNeeded(statusSerial: String?) {
        if (statusInfo != null) return
        if (statusSerial.isNullOrBlank()) return
        val param = NTAbstractCherryBlossomParam.NTCherryBlossomStatusRequestParam(statusSerial)
        val cache = loader.getStatusCacheData(param)
        if (cache != null) {
            statusInfo = cache.statusInfo
            invalidate()
            return
        }
        loader.addStatusRequestQueue(param)
    }

    private fun fetchPartialRequestIfNeeded(
        partialSerial: String?,
        meshes: Set<String>,
        lang: NodeNameKey
    ) {
        if (partialSerial.isNullOrBlank()) return
        if (meshes.isEmpty()) return
        // Called with the number of visible meshes before any lookups.
        partialCache.adjustCapacity(meshes.size)
        for (meshName in meshes) {
            // Meshes already converted or already queued for conversion are not requested again.
            if (partialCache.containsKey(meshName)) continue
            if (partialCreateTaskList.any { it.meshName == meshName }) continue
            val param = NTAbstractCherryBlossomParam.NTCherryBlossomPartialRequestParam(
                partialSerial, meshName, lang,
            )
            val cache = loader.getPartialCacheData(param)
            if (cache != null) {
                // Raw data found in the loader cache is queued for conversion on the worker, not
                // converted here.
                partialCreateTaskList.add(NTCherryBlossomCreateTask(meshName, cache.mainInfo))
                invalidate()
                continue
            }
            loader.addPartialRequestQueue(param)
        }
    }

    /**
     * Starts at most one background job. It needs status data, model settings and loaded models; a
     * missing one means no job.
     */
    private fun tryCreateItem() {
        if (isCreateItemBusy || itemExecutor.isShutdown) return
        val status = statusInfo ?: return
        val condition = condition ?: return
        val modelSettings = condition.modelSettings ?: return
        val treeGlbModels = treeGlbModels ?: return
        // Safe to set here because no job is running (busy check above), and a running job
        // compares against this value when it publishes.
        createGeneration = cacheGeneration
        when {
            blurredCircleLayer.enabled -> {
                val entireInfo = entireInfo
                if (entireCache == null && entireInfo != null) {
                    isCreateItemBusy = true
                    try {
                        itemExecutor.execute {
                            createEntireCache(entireInfo, status, modelSettings, treeGlbModels)
                            lock.withLock {
                                isCreateItemBusy = false
                            }
                            invalidate()
                        }
                    } catch (e: RejectedExecutionException) {
                        lock.withLock {
                            isCreateItemBusy = false
                        }
                    }
                }
            }

            else -> {
                // Only one job drains the whole list; tasks left over after the time limit are
                // handled by a later job.
                if (partialCreateTaskList.isNotEmpty()) {
                    isCreateItemBusy = true
                    try {
                        itemExecutor.execute {
                            createPartialCaches(status, modelSettings, treeGlbModels)
                            lock.withLock {
                                isCreateItemBusy = false
                            }
                            invalidate()
                        }
                    } catch (e: RejectedExecutionException) {
                        lock.withLock {
                            isCreateItemBusy = false
                        }
                    }
                }
            }
        }
    }

    private fun createEntireCache(
        entireInfo: NTCherryBlossomMainInfo,
        statusInfo: NTCherryBlossomStatusInfo,
        modelSettings: NTCherryBlossom3DModelSettings,
        treeGlbModels: NTCherryBlossom3DGlbModels,
    ) {
        // Conversion runs outside the lock; only the store is guarded.
        val item = convertInfosToItem(entireInfo, statusInfo, modelSettings, treeGlbModels)
        lock.withLock {
            if (createGeneration == cacheGeneration) {
                entireCache = item
            }
        }
    }

    /**
     * Runs on the worker. Each task is polled under the lock, converted without it, then stored if
     * the generation still matches. The loop stops after the first item that pushes elapsed time
     * over CREATE_TIME_THRESHOLD_MILLIS, so each job converts at least one item.
     */
    private fun createPartialCaches(
        statusInfo: NTCherryBlossomStatusInfo,
        modelSettings: NTCherryBlossom3DModelSettings,
        treeGlbModels: NTCherryBlossom3DGlbModels,
    ) {
        val loopTime = System.currentTimeMillis()
        while (lock.withLock { partialCreateTaskList.isNotEmpty() }) {
            // The list can be emptied by clearCache or checkCreateList between the check and the
            // poll; poll then returns null and the loop ends.
            val task = lock.withLock { partialCreateTaskList.poll() } ?: break
            val item = convertInfosToItem(task.mainInfo, statusInfo, modelSettings, treeGlbModels)
            lock.withLock {
                if (createGeneration == cacheGeneration) {
                    partialCache.put(task.meshName, item)
                }
            }
            if (System.currentTimeMillis() - loopTime > CREATE_TIME_THRESHOLD_MILLIS) {
                break
            }
        }
    }

    /**
     * Points and polygons whose code has no entry in the status map are dropped.
     */
    private fun convertInfosToItem(
        mainInfo: NTCherryBlossomMainInfo,
        statusInfo: NTCherryBlossomStatusInfo,
        modelSettings: NTCherryBlossom3DModelSettings?,
        treeGlbModels: NTCherryBlossom3DGlbModels?,
    ): NTCherryBlossomItem {
        val statusMap = statusInfo.statusMap
        val pointDataList = mainInfo.pointInfoList.mapNotNull { pointInfo ->
            val status = statusMap[pointInfo.property.code] ?: return@mapNotNull null
            // A point is marked for a model only when it is inside a polygon and a model exists
            // for its status.
            val createModel = pointInfo.inPolygon && treeGlbModels?.getModelByStatus(status) != null
            NTCherryBlossomPointData(pointInfo, status, createModel)
        }
        // Each polygon yields a list of trees, flattened into one list; without settings or models
        // no trees are produced.
        val treeModelList = mainInfo.polygonInfoList.mapNotNull { polygonInfo ->
            if (modelSettings == null || treeGlbModels == null) return@mapNotNull null
            val status = statusMap[polygonInfo.property.code] ?: return@mapNotNull null
            create3DTrees(polygonInfo, modelSettings, treeGlbModels, status)
        }.flatten()
        return NTCherryBlossomItem(pointDataList, treeModelList)
    }

    private fun create3DTrees(
        info: NTCherryBlossomPolygonInfo,
        settings: NTCherryBlossom3DModelSettings,
        glbModels: NTCherryBlossom3DGlbModels,
        status: BloomStatus,
    ): List<NTCherryBlossom3DTree> {
        // No model for this status means no trees for the polygon.
        val model = glbModels.getModelByStatus(status) ?: return emptyList()
        var locationList = generatePointsInPolygon(info.locations, 0.0001, 0.00008, 0.00013)
        // Over 200 points are regenerated with all steps doubled, which gives a sparser grid; a
        // polygon too small for any grid point gets a single tree at its main location, if one is
        // set.
        if (locationList.size > 200) {
            locationList = generatePointsInPolygon(info.locations, 0.0001 * 2, 0.00008 * 2, 0.00013 * 2)
        } else if (locationList.isEmpty()) {
            info.property.mainLocation?.let { locationList = listOf(it) }
        }
        return locationList.map { location ->
            NTCherryBlossom3DTree(
                location = location,
                scale = settings.scale,
                angle = Random.nextFloat() * 360.0f,
                alpha = settings.alpha,
                ambient = settings.ambient,
                diffuseFilter = model.diffuseFilter,
                glb = model.glb,
            )
        }
    }

    /**
     * Builds a staggered grid over the polygon's bounding box and keeps points that pass
     * isInsidePolygon. Rows are latStep apart; each point within a row is a random step between
     * lonStepMin and lonStepMax from the last. For example, a box 0.0003 wide with steps between
     * 0.00008 and 0.00013 gives 3 or 4 candidates in a row starting at minLon. Results differ from
     * call to call.
     */
    private fun generatePointsInPolygon(
        polygon: List<NTGeoLocation>,
        latStep: Double,
        lonStepMin: Double,
        lonStepMax: Double,
    ): List<NTGeoLocation> {
        // An empty polygon gives an empty list.
        val minLat = polygon.minOfOrNull { it.latitude } ?: return emptyList()
        val maxLat = polygon.maxOfOrNull { it.latitude } ?: return emptyList()
        val minLon = polygon.minOfOrNull { it.longitude } ?: return emptyList()
        val maxLon = polygon.maxOfOrNull { it.longitude } ?: return emptyList()

        val points = mutableListOf<NTGeoLocation>()

        var lat = minLat
        while (lat <= maxLat) {
            var lon: Double
            if ((lat / latStep).toInt() % 2 == 1) {
                lon = minLon + latStep / 2 // 奇数行は半ステップずらして千鳥状に配置
            } else {
                lon = minLon
            }
            while (lon <= maxLon) {
                val location = NTGeoLocation(lat, lon)
                if (isInsidePolygon(location, polygon)) {
                    points.add(location)
                }
                lon += Random.nextDouble(lonStepMin, lonStepMax)
            }
            lat += latStep
        }

        return points
    }

    companion object {
        /**
         * Passed to setScaleInfoByTileZoomLevel for the camera used to list visible meshes.
         */
        private const val REQUEST_SCALE = 0

        /**
         * Initial capacity of partialCache.
         */
        private const val DEFAULT_CACHE_SIZE = 1

        private const val DEFAULT_CACHE_JUMP_UP_SCALE = 1

        /**
         * Time budget in milliseconds for one partial conversion job.
         */
        private const val CREATE_TIME_THRESHOLD_MILLIS = 8

        /**
         * Layer and showingKeySet key used for the whole-area item, alongside mesh-name keys.
         */
        private const val KEY_ENTIRE = "entire"
    }
}
