/*
 * Builds displayable vector-map items for each mesh from map data fetched through the loader, in
 * three stages that each call to update advances. First, update fetches metadata and pushes cached
 * main data into vFormatCache, or queues a request for it. Second, a single-thread executor parses
 * the cached data into geometry roots held in geometryCache. Third, another executor turns those
 * roots into NTMapVectorItem objects for each MeshPaletteLevel, using palettes supplied by the
 * listener, and stores them in renderableCache. Both caches, both removed-object lists and both
 * busy flags are guarded by one lock, and evicted or cleared objects are destroyed later, on the
 * next update, onStop, onUnload or onDestroy.
 */
package com.sysazo.components.map3.render.manager.mapvector

import android.graphics.Bitmap
import android.graphics.Canvas
import app.mapicon.BitmapUtils
import app.route.model.ProgressTracker
import app.util4.DatumSettings
import app.util4.MeshPaletteLevel
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.INTMapLoader
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.mapvector.type.NTMapVectorItem
import com.sysazo.components.map3.render.ndk.NTNvMesh
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.canvas.NTNvDrawCanvas
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteExtension
import com.sysazo.components.map3.render.ndk.vformat.NTNvVFormatGeometryRoot
import com.sysazo.components.map3.render.ndk.vformat.NTNvVFormatParser
import com.sysazo.components.map3.render.ndk.vformat.NTNvVFormatRenderableGroup
import map.traffic.MapDrawPriority
import maps.util.CapacityLruCache
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max
import kotlin.math.min

/**
 * @brief 地図データからベクター地図を構築するヘルパークラスです。
 */
internal class NTMapVectorLoadHelper(val context: NTMapGLContext,
                                     val mapLoader: INTMapLoader,
                                     val datumSettings: DatumSettings,
                                     val listener: NTMapVectorLoadHelperListener) {

    /**
     * WATER_SHAPE_REGION is the key under which a merged water renderable replaces the water
     * shapes of the individual regions. CREATE_TIME_THRESHOLD_MILLIS is the time budget for one
     * background pass. A pass stops once it is exceeded and continues on a later update.
     */
    companion object {
        private const val TAG = "NTMapVectorLoadHelper"
        private val WATER_SHAPE_REGION = NTMapRegion("_water_shape")
        private const val CREATE_TIME_THRESHOLD_MILLIS = 8
    }

    /** VFormatパーサー */
    private val vFormatParser = NTNvVFormatParser()

    /** VFormatのキャッシュ */
    val vFormatCache = NTNvHeapMeshLoader(1)

    /**
     * The parser reads the vformat data that fetchMainRequestIfNeeded pushes into vFormatCache, so
     * the parser must be attached to that loader before any geometry is parsed.
     */
    init {
        vFormatParser.setMeshLoader(vFormatCache)
    }

    /** ジオメトリオブジェクトのキャッシュ */
    private val geometryCache = CapacityLruCache<String, NTNvVFormatGeometryRoot>(1).apply {
        // Runs when a geometry is evicted, for example when a put exceeds capacity. Every
        // renderable built from the evicted mesh is removed and queued for destruction, together
        // with the geometry itself. The lock is reentrant, so taking it again inside a put that
        // already holds it does not block.
        setListener {
            lock.withLock {
                renderableCache.keys
                        .filter { key -> key.mesh == it.key }
                        .forEach { key -> renderableCache.remove(key)?.run { removedItemList.add(this) } }
                removedGeometryList.add(it.value)
            }
        }
    }

    /** ベクター地図表示項目のキャッシュ */
    private val renderableCache = CapacityLruCache<MeshPaletteLevel, NTMapVectorItem>(1).apply {
        // An evicted item is only queued here, not destroyed. Destruction happens later under the
        // lock, after the render side can no longer receive it from getCacheData.
        setListener {
            lock.withLock {
                removedItemList.add(it.value)
            }
        }
    }

    /** 削除済みのジオメトリリスト */
    private val removedGeometryList = mutableListOf<NTNvVFormatGeometryRoot>()

    /** 削除済みのレンダリング項目リスト */
    private val removedItemList = mutableListOf<NTMapVectorItem>()

    /**
     * Geometry and renderable passes run on separate single-thread executors. The two stages can
     * therefore overlap, but each stage runs at most one pass at a time, which the busy flags also
     * enforce.
     */
    private val geometryExecutor = Executors.newSingleThreadExecutor()

    private val renderableExecutor = Executors.newSingleThreadExecutor()

    /** パレット用カメラ */
    private val paletteCamera = NTNvProjectionCamera()

    /** パレット拡張 */
    private val paletteExtension = NTNvPaletteExtension()

    /** ウォーターポリゴン描画に使用するCanvas */
    private val drawCanvas = NTNvDrawCanvas()

    /** ジオメトリを非同期生成中かどうか */
    private var isCreateGeometryBusy = false

    /** レンダリング項目を非同期生成中かどうか */
    private var isCreateRenderableBusy = false

    /** ローカルモード実行フラグ */
    private var isLocalMode = false

    /** スレッドセーフを実現するためのロック */
    private val lock = ReentrantLock()

    /** 最新のリクエストID */
    private var latestRequestId = 0L

    /** メタデータレスポンス */
    private var metaResult: NTMapMetaRequestResult? = null

    /**
     * [NTNvVFormatGeometryRoot]を非同期生成します。
     */
    private fun createGeometryAsync(meshList: List<String>) {
        // Parsing runs outside the lock, and only the cache insertion takes it. The render thread
        // is therefore not blocked while parsing.
        val beginTime = System.currentTimeMillis()
        for (mesh in meshList) {
            // A mesh whose region data has not arrived yet is skipped. A later update retries it,
            // because it is still missing from geometryCache.
            if (!vFormatCache.hasRegionCache(mesh)) {
                continue
            }
            val root = vFormatParser.parseToGeometry(mesh) ?: continue

            lock.withLock {
                geometryCache[mesh] = root
            }

            // The time is checked after each mesh, so every pass stores at least one geometry even
            // if that single parse takes longer than the budget.
            if ((System.currentTimeMillis() - beginTime) > CREATE_TIME_THRESHOLD_MILLIS) {
                // 時間に到達したらループ終了
                break
            }
        }
    }

    /**
     * [NTMapVectorItem]を生成します。
     */
    private fun createMapVectorItem(key: MeshPaletteLevel,
                                    geometryRoot: NTNvVFormatGeometryRoot,
                                    paletteProvider: Map<NTMapRegion, INTNvPalette>): NTMapVectorItem {

        // The renderable executor reuses paletteCamera, which tryCreateRenderable copied from the
        // caller's camera. Only its scale information is reset here for each key.
        val mesh = key.mesh
        // Clamps the mesh scale to at least -1, so a scale of -3 is passed on as -1.
        val meshScale = max(NTNvMesh.getScale(mesh), -1)
        paletteCamera.setScaleInfoByTileZoomLevel(key.zoomLevel.toFloat(), meshScale)

        // 各リージョンのレンダリング項目の生成
        val renderableMap = mutableMapOf<NTMapRegion, NTNvVFormatRenderableGroup>()
        // Each palette's layer is updated to the camera's mesh scale and zoom before building. A
        // region with no geometry or no buildable renderable is left out of the map, not treated
        // as an error.
        paletteProvider.forEach { (region, palette) ->
            palette.updateLayer(paletteCamera.meshScale, paletteCamera.meshZoom.toFloat())
            val geometry = geometryRoot.getGeometryByRegion(region) ?: return@forEach
            val renderable = geometry.buildRenderableAll(palette, paletteExtension)
                    ?: return@forEach
            renderableMap[region] = renderable
        }
        // Without water shapes spanning several regions, the per-region water renderables are kept
        // as built.
        if (!geometryRoot.hasMultiRegionWaterShape()) {
            return NTMapVectorItem(mesh, renderableMap)
        }

        // マージされたウォーターポリゴンの生成
        if (geometryRoot.isAllDrawRegionsHaveWaterShape()) {
            // マージされたWaterShapeを生成しBitmapへ描画したものをMeshに反映
            val waterBitmap = drawWaterShapeWithGeometry(geometryRoot, paletteProvider, key)
            // If the bitmap or its renderable cannot be made, the per-region water shapes stay in
            // place. They are only removed once the merged replacement exists.
            if (waterBitmap != null) {
                val waterRenderable = NTNvVFormatRenderableGroup
                        .createWaterShapeRenderable(waterBitmap, mesh, WATER_SHAPE_REGION)
                if (waterRenderable != null) {
                    renderableMap.forEach { (_, renderable) -> renderable.removeWaterShapeRenderable() }
                    renderableMap[WATER_SHAPE_REGION] = waterRenderable
                }
            }
        } else {
            // WaterShapeの無効化
            renderableMap.forEach { (_, renderable) -> renderable.removeWaterShapeRenderable() }
        }

        // A second return point that covers both water-shape branches.
        return NTMapVectorItem(mesh, renderableMap)
    }

    /**
     * [NTMapVectorItem]を非同期生成します。
     */
    private fun createRenderableAsync(requestId: Long, keyList: List<MeshPaletteLevel>) {
        // Passes that belong to an older request finish early. Any item built for them is
        // destroyed instead of cached.
        val beginTime = System.currentTimeMillis()
        for (key in keyList) {
            // ジオメトリオブジェクトの取得
            val geometry = lock.withLock { geometryCache[key.mesh] } ?: continue
            // パレット取得(描画するリージョンが1つもない場合は利用可能なリージョンのパレットを使う)
            var drawRegions: List<NTMapRegion> = geometry.getDrawRegions()
            if (drawRegions.isEmpty()) {
                // If the geometry declares no draw regions, the listener's available region is
                // used as the only one. If the listener returns null, this key is skipped.
                drawRegions = listOf(listener.getAvailablePaletteRegion() ?: continue)
            }
            val paletteProvider = drawRegions.mapNotNull { region ->
                val palette = listener.getPalette(region) ?: return@mapNotNull null
                region to palette
            }.toMap()
            // A key is skipped if any draw region lacks a palette. This avoids building an item
            // that is missing regions. A later update retries it.
            if (drawRegions.size != paletteProvider.size) {
                continue
            }
            val renderableItem = createMapVectorItem(key, geometry, paletteProvider)
            // キャッシュ更新
            lock.withLock {
                // The check runs under the lock after building. If update has meanwhile set a
                // newer request ID, or the geometry was evicted during the build, the item is
                // destroyed and the whole pass ends.
                val isLatest = (requestId == latestRequestId)
                val hasGeometry = geometryCache.containsKey(key.mesh)
                if (!isLatest || !hasGeometry) {
                    renderableItem.destroy()
                    return
                }
                renderableCache[key] = renderableItem
                // Reports vector-map progress for each item added to the cache.
                context.mapCamera.progressTracker.request(ProgressTracker.ProgressType.MAP_VECTOR)
            }
            if ((System.currentTimeMillis() - beginTime) > CREATE_TIME_THRESHOLD_MILLIS) {
                // 時間に到達したらループ終了
                return
            }
        }
    }

    /**
     * マージした登録Geometry情報をもとにBitmapにWaterShapeを描画します。
     */
    private fun drawWaterShapeWithGeometry(geometryRoot: NTNvVFormatGeometryRoot,
                                           paletteProvider: Map<NTMapRegion, INTNvPalette>,
                                           key: MeshPaletteLevel): Bitmap? {

        // The bitmap side grows with how far the key's zoom exceeds the mesh's own zoom, capped at
        // three steps. For example, key zoom 15 over mesh zoom 14 gives min(2, 3) * 128 = 256, and
        // a difference of 2 or more gives 384.
        val mesh = key.mesh
        val scale = NTNvMesh.getScale(mesh)
        val zoomLevel = context.mapCamera.zoomConverter.toMapUnits(scale)
        val baseSize = min((key.zoomLevel - zoomLevel) + 1, 3) * 128

        // The bitmap is filled white, then the canvas is translated by its height and mirrored on
        // y. Drawing therefore uses a bottom-left origin with y pointing up.
        val bitmap = Bitmap.createBitmap(baseSize, baseSize, BitmapUtils.DEFAULT_CONFIG)
        drawCanvas.setCanvas(Canvas(bitmap))
        drawCanvas.setFillColor(0xFFFFFFFF.toInt())
        drawCanvas.fillRect(0.0f, 0.0f, baseSize.toFloat(), baseSize.toFloat())
        drawCanvas.canvas.translate(0.0f, baseSize.toFloat())
        drawCanvas.canvas.scale(1.0f, -1.0f)

        // If any region lacks geometry, null is returned and the partly drawn bitmap is discarded.
        // Each region draws into its own saved layer.
        paletteProvider.forEach { (region, palette) ->
            val geometry = geometryRoot.getGeometryByRegion(region) ?: return null
            // リージョンごとにレイヤーを分けて描画
            drawCanvas.saveLayer()
            geometry.drawWaterToCanvas(drawCanvas, baseSize, baseSize, palette)
            drawCanvas.restoreLayer()
        }

        return bitmap
    }

    /**
     * 非同期タスクを実行します。
     */
    private fun executeCreateTask(executor: ExecutorService,
                                  taskName: String,
                                  resetBusyBlock: () -> Unit,
                                  createBlock: () -> Unit) {
        // Exceptions from the creation block are swallowed. The finally block still clears the
        // busy flag under the lock and triggers a redraw, and the resulting update can schedule
        // the next pass.
        executor.execute {
            try {
                createBlock()
            } catch (e: Exception) {
                // 例外は無視し、後処理で生成中状態を戻す
            } finally {
                lock.withLock {
                    resetBusyBlock()
                }
                invalidate()
            }
        }
    }

    /**
     * 必要なメッシュリストをもとに[NTMapMainRequestParam]を実行します。
     */
    private fun fetchMainRequestIfNeeded(requestKey: NTMapRequestKey, requestMeshList: List<String>) {
        // This is only called for meshes that have no region cache. A cache hit fills vFormatCache
        // immediately and triggers a redraw. A miss queues a loader request instead.
        for (mesh in requestMeshList) {
            // メインパラメータの生成
            val mainParam = NTMapMainRequestParam(requestKey, mesh, isLocalMode, MapDrawPriority.DEFAULT)
            // 地図データキャッシュを取得
            val cacheData = mapLoader.getMainCacheData(mainParam)
            if (cacheData != null) {
                // 地図データキャッシュがある場合はPush
                val vFormatMap = cacheData.mainInfoGroup.mainInfoMap.entries.associate {
                    val region = it.key.region
                    val vFormat = it.value.vFormat
                    region to vFormat
                }
                vFormatCache.pushRegionVFormats(mesh, vFormatMap)
                invalidate()
                continue
            }
            // リクエストキューに追加
            mapLoader.addMainRequestQueue(mainParam)
        }
    }

    /**
     * [NTMapMetaRequestParam]を実行します。
     */
    private fun fetchMetaRequestIfNeeded(requestKey: NTMapRequestKey) {
        // 最新版で取得済みの場合
        val currentMetaResult = metaResult
        // Nothing is done while the stored metadata is still the latest according to the loader.
        if (currentMetaResult != null) {
            if (mapLoader.isLatestMeta(currentMetaResult.metaInfoGroup)) {
                return
            }
        }

        // パラメータの生成
        val metaParam = if (currentMetaResult == null) {
            NTMapMetaRequestParam(requestKey, isLocalMode)
        } else {
            NTMapMetaRequestParam(requestKey, isLocalMode, true)
        }

        // キャッシュデータの取得
        val metaCache = mapLoader.getMetaCacheData(metaParam)
        // A cache hit replaces the stored result and redraws. Otherwise a request is queued, and a
        // later update checks the cache again.
        if (metaCache != null) {
            metaResult = metaCache
            invalidate()
            return
        }

        // リクエストキューに追加
        mapLoader.addMetaRequestQueue(metaParam)
    }

    /**
     * 描画の更新を通知します。
     */
    private fun invalidate() {
        // Runs on both the caller's thread and the executor threads, because executeCreateTask
        // calls it from its finally block.
        listener.onUpdate()
    }

    /**
     * ジオメトリの非同期生成を試みます。
     */
    private fun tryCreateGeometry(meshList: List<String>) {
        // This is called from update while the lock is held. That keeps the busy-flag check and
        // set consistent with the reset done in executeCreateTask.
        if (isCreateGeometryBusy || geometryExecutor.isShutdown) {
            return
        }

        // 生成対象のリストアップ
        val createTargetList = meshList.filter { !geometryCache.containsKey(it) }
        // The flag is set before the task is submitted, so a second update arriving before the
        // task starts does not submit it again.
        if (createTargetList.isNotEmpty()) {
            isCreateGeometryBusy = true
            executeCreateTask(geometryExecutor, "createGeometryAsync", { isCreateGeometryBusy = false }, {
                createGeometryAsync(createTargetList)
            })
        }
    }

    /**
     * レンダリング項目の非同期生成を試みます。
     */
    private fun tryCreateRenderable(camera: NTNvProjectionCamera,
                                    requestId: Long,
                                    keyList: List<MeshPaletteLevel>) {
        // Same guard as in tryCreateGeometry, applied to the renderable stage.
        if (isCreateRenderableBusy || renderableExecutor.isShutdown) {
            return
        }

        // 生成対象のリストアップ
        val createTargetList = keyList.filter { geometryCache.containsKey(it.mesh) }
                .filter { !renderableCache.containsKey(it) }
        if (createTargetList.isNotEmpty()) {
            // 生成処理に渡すカメラをコピー
            paletteCamera.set(camera)
            isCreateRenderableBusy = true
            executeCreateTask(renderableExecutor, "createRenderableAsync", { isCreateRenderableBusy = false }, {
                createRenderableAsync(requestId, createTargetList)
            })
        }
    }

    /**
     * キャッシュ情報をクリアします。
     */
    fun clearCache() {
        // Cleared objects are queued for destruction rather than destroyed here, because a running
        // background pass may still be using them.
        lock.withLock {
            clearRenderable()
            removedGeometryList.addAll(geometryCache.values)
            geometryCache.clear()
            vFormatCache.clear()
        }
    }

    /**
     * レンダリング項目をクリアします。
     */
    fun clearRenderable() {
        lock.withLock {
            // Items are queued, not destroyed. They are destroyed on the next update, onStop,
            // onUnload or onDestroy.
            removedItemList.addAll(renderableCache.values)
            renderableCache.clear()
        }
    }

    /**
     * キャッシュ項目を取得します。
     */
    fun getCacheData(key: MeshPaletteLevel): NTMapVectorItem? {
        // The geometry lookup's result is unused. Only the renderable item is returned.
        lock.withLock {
            // ジオメトリキャッシュも参照する
            geometryCache[key.mesh]
            return renderableCache[key]
        }
    }

    /**
     * 著作権情報を取得します。
     */
    fun getCopyright(scale: Int, location: NTGeoLocation): Set<String> {
        lock.withLock {
            val meta = metaResult ?: return emptySet()
            val mesh = NTNvMesh.getName(location, scale)
            val regionCache = vFormatCache.getRegion(mesh) ?: emptyList()
            val currentRegionCache = if (scale <= 0) {
                emptyList()
            } else {
                val backMesh = NTNvMesh.getName(location, scale - 1)
                vFormatCache.getRegion(backMesh) ?: emptyList()
            }
            val coverageRegionList = (regionCache + currentRegionCache).toSet()
            // Returns an empty set when no metadata is held or no region data is cached for either
            // mesh.
            if (coverageRegionList.isEmpty()) {
                return emptySet()
            }
            val scaleKey = scale.toString()
            return coverageRegionList.asSequence()
                    .map { region -> meta.metaInfoGroup.metaInfoMap[region] }
                    .map { it?.copyright }
                    .filterNotNull()
                    .map { it[scaleKey] }
                    .filterNotNull()
                    .toList()
                    .flatten()
                    .toSet()
        }
    }

    /**
     * キャッシュ項目を持つか判定します。
     */
    fun hasCacheData(key: MeshPaletteLevel): Boolean {
        // The return inside withLock exits the function directly, and the lock is still released.
        val hasRenderable = lock.withLock {
            return renderableCache.containsKey(key)
        }
        return hasRenderable
    }

    /**
     * Reports only the renderable stage. A running geometry pass is not counted.
     */
    fun getIsCreateBusy(): Boolean {
        return isCreateRenderableBusy
    }

    /**
     * ヘルパークラスの操作を中止します。
     */
    fun onDestroy() {
        // Executors are shut down under the lock, but the wait runs outside it. A finishing task
        // needs the lock to reset its busy flag, so waiting while holding it would block that
        // task.
        lock.withLock {
            geometryExecutor.shutdown()
            renderableExecutor.shutdown()
        }
        geometryExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS)
        renderableExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS)
        // Once both executors have terminated, no pass can touch the caches. Every queued object
        // is then destroyed together with the native helpers.
        lock.withLock {
            // clearCache moves renderables to removedItemList and geometries to removedGeometryList.
            // The loops below then destroy them.
            clearCache()
            removedItemList.forEach { it.destroy() }
            removedItemList.clear()
            removedGeometryList.forEach { it.destroy() }
            removedGeometryList.clear()
            vFormatParser.destroy()
            vFormatCache.destroy()
            paletteCamera.destroy()
            paletteExtension.release()
            drawCanvas.destroy()
            geometryExecutor.shutdown()
            renderableExecutor.shutdown()
        }
    }

    /**
     * ヘルパークラスの操作を中止します。
     */
    fun onStop() {
        lock.withLock {
            // Geometries that a running renderable task may still read stay in removedGeometryList
            // until the next update or onDestroy.
            clearCache()
            removedItemList.forEach { it.destroy() }
            removedItemList.clear()
            // Geometries are destroyed only when no renderable pass is running. Otherwise they
            // stay queued.
            if (!isCreateRenderableBusy) {
                removedGeometryList.forEach { it.destroy() }
                removedGeometryList.clear()
            }
        }
    }

    /**
     * ヘルパークラスの操作を中止します。
     */
    fun onUnload() {
        // Only renderables are dropped and destroyed. Geometry and vformat data are kept, so the
        // items can be rebuilt without parsing again.
        lock.withLock {
            clearRenderable()
            removedItemList.forEach { it.destroy() }
            removedItemList.clear()
        }
    }

    /**
     * 調整済みダッシュ区切りを設定します。
     */
    fun setAdjustableDashIntervals(dashIntervals: FloatArray) {
        // Renderables are built with paletteExtension, so they are cleared to be rebuilt with the
        // new dash intervals.
        paletteExtension.setAdjustableDashIntervals(dashIntervals)
        clearRenderable()
    }

    /**
     * 幅0の線の描画有無を設定します。
     */
    fun setDrawZeroWidthLine(isDrawZeroWidthLine: Boolean) {
        // Same as the dash setting: changing the extension invalidates every built renderable.
        paletteExtension.setEnableZeroWidthLine(isDrawZeroWidthLine)
        clearRenderable()
    }

    /**
     * ベクター地図表示の更新を行います。
     */
    fun update(camera: NTNvProjectionCamera,
               mapRequestKey: NTMapRequestKey,
               requestId: Long,
               meshPaletteLevelList: List<MeshPaletteLevel>,
               isOnlyVFormatRequest: Boolean) {
        lock.withLock {
            // Setting the request ID first makes any running renderable pass for an older request
            // discard what it builds.
            latestRequestId = requestId

            val requestMeshList = meshPaletteLevelList.map { it.mesh }

            // 削除済みのVFormatから生成される情報を破棄
            removedItemList.forEach { it.destroy() }
            removedItemList.clear()
            // Queued geometries are destroyed only while no renderable pass is running, because
            // such a pass may have read one before it was evicted.
            if (!isCreateRenderableBusy) {
                removedGeometryList.forEach { it.destroy() }
                removedGeometryList.clear()
            }

            // キャッシュ容量の拡張
            val cacheExtensionSize = (requestMeshList.size * 1.2f).toInt()
            vFormatCache.adjustCapacity(cacheExtensionSize)
            vFormatCache.adjustRegionCapacity(cacheExtensionSize)
            geometryCache.adjustCapacity(cacheExtensionSize)
            val extensionExtensionSize = (meshPaletteLevelList.size * 1.2f).toInt()
            renderableCache.adjustCapacity(extensionExtensionSize)

            // メタデータリクエスト関連の処理
            fetchMetaRequestIfNeeded(mapRequestKey)
            // リージョンキャッシュ情報が存在しない場合のみリクエスト
            val noExistRegionRequestMeshList = requestMeshList.filter { !vFormatCache.hasRegionCache(it) }
            // Main data is requested only for meshes that have no region cache yet. Meshes that
            // already have data are not fetched again.
            fetchMainRequestIfNeeded(mapRequestKey, noExistRegionRequestMeshList)

            // VFormatデータのみ更新の場合
            if (isOnlyVFormatRequest) {
                // In data-only mode the request is made but no geometry or renderable work is
                // scheduled.
                return
            }

            // ジオメトリ生成処理
            tryCreateGeometry(requestMeshList)
            // レンダリング項目生成処理
            tryCreateRenderable(camera, requestId, meshPaletteLevelList)
        }
    }

    /**
     * [NTMapVectorLoadHelper]のリスナーです。
     */
    interface NTMapVectorLoadHelperListener {

        /**
         * ベクター地図表示情報の更新を通知します。
         */
        fun onUpdate()

        /**
         * [NTMapRegion]に対応する[INTNvPalette]を取得します。
         */
        fun getPalette(region: NTMapRegion): INTNvPalette?

        /**
         * 利用可能なパレットのリージョンを取得します。
         */
        fun getAvailablePaletteRegion(): NTMapRegion?
    }

}
