/*
 * Streams rainfall and snow mesh data for the visible map area into a rainfall/snow layer and
 * keeps the four-stage pipeline behind it in step: metadata, raw mesh blobs, parsed grid
 * containers and GPU renderables. Each updateCamera call, made under the shared ReentrantLock,
 * works out the visible meshes and which ForecastRange the requested time offset falls in. It then
 * queues metadata and main requests for missing meshes and starts at most one parse job and one
 * renderable-build job on their single-thread executors. Finally it swaps the ready items into the
 * layer. Cache evictions only queue containers and items; they are released or destroyed on a
 * later updateCamera or on onStop, onUnload or onDestroy.
 */
package com.sysazo.components.map3.render.manager.rainfallmesh

import android.graphics.Color
import maps.util.CapacityLruCache
import app.util4.FloatColor
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.NTRainfallMeshMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMetaRequestParam
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGridManager
import com.sysazo.components.map3.render.manager.rainfallmesh.tool.NTRainfallMeshItem
import com.sysazo.components.map3.render.ndk.gridformat2.NTNvGridFormat2Container
import com.sysazo.components.map3.render.ndk.gridformat2.NTNvGridFormat2Parser
import com.sysazo.components.map3.render.ndk.gridformat2.NTNvGridFormat2Renderable
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import map.traffic.ForecastRange
import map.render.gl.GraphicContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import app.bike.map.CallbackRegistry
import app.bike.map.EventAction
import weather.RainfallSnowLayer

/**
 * 雨雪メッシュの管理を担うクラス
 * 3D/2D、パーティクルの設定、雨雪の描画データの管理を行う
 *
 * @param mapGLContext 地図のGLコンテキスト
 * @param rainfallMeshLoader 雨雪メッシュのローダー
 */
class NTRainfallMeshManager(private val mapGLContext: NTMapGLContext,
                                                                        private val rainfallMeshLoader: INTRainfallMeshLoader) :
        NTAbstractGridManager(mapGLContext, NTDatum.WGS84) {

    /**
     * Assigned in init(), so any method that touches the layer must run after init().
     */
    private lateinit var rainfallMeshLayer: RainfallSnowLayer
    /**
     * True while a parse job is queued or running on dataExecutor, so at most one such job exists
     * at a time; it is set in updateCamera and cleared by the job under the lock.
     */
    private var isCreateDataBusy = false
    /**
     * Same single-job guard as isCreateDataBusy, but for renderableExecutor.
     */
    private var isCreateRenderableBusy = false
    private var rainfallMeshCondition: NTRainfallMeshCondition? = null

    /**
     * Parses mesh blobs into grid containers, reading from whichever heap loader setMeshLoader
     * last gave it; updateCamera switches that loader when the forecast range changes.
     */
    private val gf2Parser = NTNvGridFormat2Parser()
    /**
     * One heap loader per ForecastRange, filled with blobs by loadSuccessRainfallMesh.
     * createDataAsync compares loaders by reference to detect a range switch.
     */
    private val heapMeshLoaderMap = LinkedHashMap<ForecastRange, NTNvHeapMeshLoader>()
    /**
     * Parsed containers keyed by mesh name, then by range. Evicting a mesh queues all its
     * containers for release and also drops that mesh's renderable.
     */
    private val gf2DataCache = CapacityLruCache<String, MutableMap<ForecastRange, NTNvGridFormat2Container>>(DEFAULT_CACHE_CAPACITY)
    /**
     * Built renderables keyed by mesh name; only one per mesh, whatever the range.
     */
    private val renderableCache = CapacityLruCache<String, NTRainfallMeshItem>(DEFAULT_CACHE_CAPACITY)
    /**
     * Containers waiting for release(), drained under the lock in updateCamera and onDestroy.
     */
    private val removedGF2DataList = mutableListOf<NTNvGridFormat2Container>()
    /**
     * Items waiting for destroy(), drained in updateCamera, onStop, onUnload and onDestroy.
     */
    private val removedItemList = mutableListOf<NTRainfallMeshItem>()
    /**
     * Per range, the mesh times taken from the metadata targets; getCurrentRainfallMeshTime
     * indexes into these lists.
     */
    private val targetCache = mutableMapOf<ForecastRange, MutableList<Long>>()
    private val showItemList = mutableListOf<NTRainfallMeshItem>()
    /**
     * Latest REALTIME conversion time, cut down to five-minute steps.
     */
    private var realtimeConvertDate: Date? = null
    private var drawRainfallMeshOffset = 0
    private var drawRainfallMeshTerm = ForecastRange.REALTIME
    private var currentRainfallMeshTerm = ForecastRange.REALTIME
    private var rainfallConvertTimeListener: NTRainfallDrawTimeListener? = null

    /**
     * Meshes found this frame to lack both a usable renderable and parsed data; rebuilt on every
     * updateCamera.
     */
    private val requestMeshSet = mutableSetOf<String>()
    /**
     * Reused buffer of this frame's visible meshes, so no new list is allocated per frame.
     */
    private val meshListWork = mutableListOf<String>()
    private val metaInfoMap = mutableMapOf<ForecastRange, NTRainfallMeshMetaInfo>()

    private var isAutoUpdate = true
    /**
     * Stamp for the current batch of renderable builds. Resetting it to NO_REQUEST_ID makes
     * in-flight builds throw away their results, and the next updateCamera issues a new stamp from
     * the clock.
     */
    private var requestId = NO_REQUEST_ID

    /** データ作成用のExecutor */
    private val dataExecutor = Executors.newSingleThreadExecutor()
    /** 描画ソース作成用のExecutor */
    private val renderableExecutor = Executors.newSingleThreadExecutor()
    /** Set処理時の排他制御用Lock */
    private val lock = ReentrantLock()

    /**
     * 定期更新の通知を受けたらキャッシュを破棄して再描画する
     */
    private val localBroadcastReceiver = CallbackRegistry.ReceiveListener {
        // On each timer tick, drop all cached data so the next frame requests it again, then ask
        // for a redraw.
        clearCache()
        invalidate()
    }

    init {
        // The formatter is a shared companion object, so each new instance sets it to UTC here
        // before any metadata serial is parsed.
        TARGET_TIME_DATE_FORMATTER.timeZone = FORMAT_TIME_ZONE
        ForecastRange.values().forEach { range ->
            heapMeshLoaderMap[range] = NTNvHeapMeshLoader(1)
        }
        // currentRainfallMeshTerm starts as REALTIME, so the parser starts on the matching loader.
        gf2Parser.setMeshLoader(heapMeshLoaderMap[ForecastRange.REALTIME])

        // Runs when a mesh's data entry is evicted; the renderable built from that data goes at
        // the same time, so no item is left pointing at released data.
        gf2DataCache.setListener { entry ->
            lock.withLock {
                // Filtering the keys first avoids removing entries from renderableCache while its
                // key view is being iterated.
                renderableCache.keys.filter { it == entry.key }.forEach {
                    renderableCache.remove(it)?.apply { removedItemList.add(this) }
                }
                entry.value.entries.forEach { removedGF2DataList.add(it.value) }
            }
        }
        // Evicted renderables are only queued here; they are destroyed later, during a frame
        // update or a lifecycle callback.
        renderableCache.setListener { entry ->
            lock.withLock { removedItemList.add(entry.value) }
        }
    }

    /**
     * 自動更新機能を適用
     *
     * @param isAutoUpdate 自動更新機能を使う場合true
     */
    private fun applyAutoUpdateSetting(isAutoUpdate: Boolean) {
        // The receiver is registered with the five-minute update interval; unsubscribing stops the
        // periodic cache clearing.
        if (isAutoUpdate) {
            mapGLContext.subscribe(localBroadcastReceiver, INTERVAL_UPDATE_TIME)
        } else {
            mapGLContext.unsubscribe(localBroadcastReceiver)
        }
    }

    /**
     *　送られた条件をもとに雨雪描画設定を適用
     *
     * @param condition 雨雪の描画条件
     */
    private fun applyDrawSetting(condition: NTRainfallMeshCondition) {
        // 3D/2D設定を適用
        val is3D = condition.is3D
        // Renderer calls are made under the layer's own lock, separate from this manager's lock.
        rainfallMeshLayer.lock.withLock {
            rainfallMeshLayer.renderer.switch3D(is3D)
        }

        // フィルター色設定を適用
        val isApplyFilter = condition.isApplyFilter
        if (rainfallMeshLayer.shouldUpdateSnow != isApplyFilter) {
            rainfallMeshLayer.shouldUpdateSnow = isApplyFilter
        }
        val filterColor = condition.filterColor
        // Wraps the condition's filter color as a FloatColor so it can be compared with the
        // layer's current color and only assigned when different.
        val currentColor = FloatColor(filterColor)
        if (rainfallMeshLayer.currentColor != currentColor) {
            rainfallMeshLayer.currentColor = currentColor
        }

        // 雨雪パーティクル描画の設定
        val isDrawParticle = condition.isDrawParticle
        if (rainfallMeshLayer.redrawAtHighScale != isDrawParticle) {
            rainfallMeshLayer.redrawAtHighScale = isDrawParticle
        }
        rainfallMeshLayer.lock.withLock {
            rainfallMeshLayer.renderer.setDropParticle(isDrawParticle)
        }

        // 雪の画像設定を適用
        val isDrawSnow = condition.isDrawSnow
        // The resource id is compared against and stored in the layer's snowTextureSize field; a
        // change frees the old texture so a new one can be made for the new id.
        val texResId = condition.snowTextureResId
        val renderer = rainfallMeshLayer.renderer
        rainfallMeshLayer.lock.withLock {
            renderer.setDrawingSnow(isDrawSnow)
            // テクスチャーを変える必要があるか
            if (texResId != rainfallMeshLayer.snowTextureSize) {
                rainfallMeshLayer.snowTextureSize = texResId

                // 既存のテクスチャーを破棄
                if (rainfallMeshLayer.snowTexture != null) {
                    // The renderer's reference is cleared before the texture is disposed, so it
                    // never holds a disposed texture.
                    renderer.setSnowTexture(null)
                    rainfallMeshLayer.snowTexture?.dispose()
                    rainfallMeshLayer.snowTexture = null
                }
            }
        }

        // 自動更新設定を適用
        if (isAutoUpdate != condition.isAutoUpdate) {
            // The timer is subscribed or unsubscribed only when the setting actually changes.
            isAutoUpdate = condition.isAutoUpdate
            applyAutoUpdateSetting(condition.isAutoUpdate)
        }
    }

    /**
     * 描画リソースが生成済み、もしくはメッシュデータがあるメッシュを除いて、リクエストするメッシュのsetに追加する
     */
    private fun checkItemCache(meshList: List<String>) {
        // Example: a mesh whose renderable is not marked refresh is skipped; one whose renderable
        // is marked refresh is still skipped if data for the current range is parsed; otherwise it
        // is queued for a request.
        meshList.forEach { mesh ->
            if (renderableCache[mesh]?.isRefresh == false ||
                    hasCreateMeshData(mesh)) {
                return@forEach
            }
            requestMeshSet.add(mesh)
        }
    }

    /**
     * キャッシュ類のクリア
     */
    private fun clearCache() {
        // Order matters: shown items leave the layer before their renderables are queued for
        // destruction, and the data is released last.
        clearShowItems()
        clearRenderable()
        clearDataCacheAll()
    }

    /**
     * 指定した予報範囲のメッシュデータ(GF2Container)を解放し、データキャッシュをクリアする
     */
    private fun clearDataCache(term: ForecastRange) {
        lock.withLock {
            // Cancelling the request stamp makes renderable builds already running discard their
            // output, because the data behind them is released below.
            requestId = NO_REQUEST_ID
            targetCache[term] = mutableListOf()
            // Releases the containers of every range for every mesh, but only this range's loader
            // and target list are reset.
            gf2DataCache.entries.forEach {
                it.value.values.forEach { container -> container.release() }
            }
            gf2DataCache.clear()
            heapMeshLoaderMap[term]?.clear()
        }
    }

    /**
     * すべてのメッシュデータ(GF2Container)をクリアする
     */
    private fun clearDataCacheAll() {
        lock.withLock {
            // Also empties metaInfoMap, so fetchMetaRequestIfNeeded fetches metadata for every
            // range again on the next frame.
            requestId = NO_REQUEST_ID
            metaInfoMap.clear()
            targetCache.clear()
            gf2DataCache.entries.forEach {
                for (gf2Contain in it.value.entries) {
                    gf2Contain.value.release()
                }
            }
            gf2DataCache.clear()
            heapMeshLoaderMap.values.forEach { it.clear() }
        }
    }

    /**
     * 描画中のアイテムを消す
     */
    private fun clearShowItems() {
        lock.withLock {
            showItemList.forEach {
                // Takes only this manager's items off the layer; other entries in the layer's list
                // are not touched.
                rainfallMeshLayer.removeRainfallMeshItem(it)
            }
            showItemList.clear()
        }
    }

    /**
     * 描画リソースのキャッシュをクリアする
     */
    fun clearRenderable() {
        lock.withLock {
            // Renderables are queued for destroy rather than destroyed here, so one the layer may
            // still be drawing is freed only at the next drain.
            removedItemList.addAll(renderableCache.values)
            renderableCache.clear()
        }
    }

    /**
     * データ作成（処理時間が長いためAsync）
     */
    private fun createDataAsync(list: List<String>, currentLoader: NTNvHeapMeshLoader) {
        // Runs on dataExecutor. Parsing happens outside the lock; only the cache write is locked.
        val startTime = System.currentTimeMillis()
        for (mesh in list) {

            // A mesh whose blob has not reached this loader yet is skipped; it is tried again on a
            // later frame.
            if (!currentLoader.hasCache(mesh)) { continue }
            val gF2Contain = gf2Parser.parseToData(mesh) ?: continue

            lock.withLock {
                // Data parsed from a loader that no longer matches the current range is discarded.
                if (heapMeshLoaderMap[currentRainfallMeshTerm] !== currentLoader) {
                    // If the range switched while parsing, the container is released and the whole
                    // batch stops, because every later mesh would be read from the stale loader.
                    gF2Contain.release()
                    return
                }
                // データキャッシュを一時保存
                gf2DataCache.getOrPut(mesh) { mutableMapOf() }[currentRainfallMeshTerm] = gF2Contain
            }

            // Parsing stops once more than 8 ms have passed; the meshes left are picked up by the
            // next tryCreateGF2Object, because they still have no data for the range.
            val elapsedTime = System.currentTimeMillis() - startTime
            if (elapsedTime > CREATE_TIME_THRESHOLD_MILLIS) {
                break
            }
        }
    }

    /**
     * 描画ソース作成（処理時間が長いためAsync）
     */
    private fun createRenderableSourceAsync(condition: NTRainfallMeshCondition, currentRequestId: Long,
                                            list: List<String>) {
        // Runs on renderableExecutor, building one renderable per mesh that has parsed data for
        // the current range.
        val startTime = System.currentTimeMillis()
        for (mesh in list) {
            // retain() under the lock keeps the container alive while the build runs unlocked,
            // even if the cache evicts it in the meantime; the matching release() follows the
            // build.
            val dataContain = lock.withLock {
                gf2DataCache[mesh]?.get(currentRainfallMeshTerm)?.retain()
            } ?: continue

            // Applies every color override from the condition to this renderable, splitting each
            // ARGB int into its four channels.
            val renderable = NTNvGridFormat2Renderable().apply {
                for ((key, value) in condition.rainColorChangeMap) {
                    setRainColor(key.value, Color.alpha(value), Color.red(value),
                            Color.green(value), Color.blue(value))
                }
                for ((key, value) in condition.snowColorChangeMap) {
                    setSnowColor(key.value, Color.alpha(value), Color.red(value),
                            Color.green(value), Color.blue(value))
                }
            }

            // May be null when the target list for the offset's range is missing or short; that
            // null is passed on to buildRenderableSource.
            val time = getCurrentRainfallMeshTime(condition.rainfallMeshTime.offset)
            renderable.buildRenderableSource(condition.is3D, condition.isDrawSnow,
                    condition.isDrawSimple, time, dataContain)
            dataContain.release()

            lock.withLock {
                // リクエストが取り消されていた場合、もしくはメッシュデータが破棄されていた場合、ここで破棄する
                if (currentRequestId != requestId || !gf2DataCache.containsKey(mesh)) {
                    // Destroyed at once because it never entered a cache; return stops the rest of
                    // the batch, since it was built for a cancelled request.
                    renderable.destroy()
                    return
                } else {
                    val item = NTRainfallMeshItem(renderable)
                    // A refresh-marked item being replaced is queued for destroy so the layer can
                    // finish with it first.
                    if (renderableCache.containsKey(mesh)) {
                        renderableCache[mesh]?.apply { removedItemList.add(this) }
                    }
                    renderableCache.put(mesh, item)
                }
            }

            // 処理時間が8msを超えた場合、ここで中断してあとは次のフレームの描画処理に任せる
            val elapsedTime = System.currentTimeMillis() - startTime
            // Over-budget builds stop here; invalidate in the job wrapper causes another frame,
            // which picks up the meshes left.
            if (elapsedTime > CREATE_TIME_THRESHOLD_MILLIS) {
                return
            }
        }
    }

    /**
     * すべての予報範囲のメタ情報が揃っている場合に、リクエストが必要なメッシュのメインリクエストを実行する
     */
    private fun fetchMainRequestIfNeeded() {
        // Main requests wait until every range has a metadata serial, even though only the current
        // range's serial is used.
        if (ForecastRange.values().all { metaInfoMap[it]?.serial != null }) {
            if (requestMeshSet.isNotEmpty()) {
                val term = currentRainfallMeshTerm
                val serial = metaInfoMap[term]?.serial
                requestMeshSet.forEach { mesh ->
                    val param = NTRainfallMeshMainRequestParam(mesh, serial.toString(), term)
                    // A cached result is pushed straight into the heap loader, so the parse job
                    // can use it within this same frame.
                    val mainCache = rainfallMeshLoader.getMainCacheData(param)
                    if (mainCache != null) {
                        loadSuccessRainfallMesh(mainCache)
                    } else {
                        rainfallMeshLoader.addMainRequestQueue(param)
                    }
                }
            }
        }
    }

    /**
     * メタ情報が最新のものか確認し、古い、あるいは存在していない場合メタ情報をリクエストする
     */
    private fun fetchMetaRequestIfNeeded() {
        // A range's metadata is refreshed when it has no serial yet or the loader reports its
        // serial as out of date.
        ForecastRange.values().forEach { term ->
            val metaInfo = metaInfoMap[term]
            val serial = metaInfo?.serial
            if (serial == null
                    || !rainfallMeshLoader.isLatestMeta(term, serial.toString())) {
                updateMetaInfo(term, metaInfo)
            }
        }
    }

    /**
     * 現在時刻のRainFallMeshの時刻を取得する
     *
     * @param rainfallMeshTimeOffset 表示対象の時刻オフセット
     * @return 対象メッシュ出力時刻(UNIXEPOCH)
     */
    private fun getCurrentRainfallMeshTime(rainfallMeshTimeOffset: Int): Long? {
        // Maps an offset to a target-list index for its range. Examples: REALTIME -48 gives 0 and
        // 0 gives 48 (needs 49 entries); short 1 gives 0 and 12 gives 11; middle 13 gives 1 and 17
        // gives 5; long 18 gives 9 and 47 gives 38. Offsets outside these ranges, or lists shorter
        // than the required count, give null.
        val time = when (rainfallMeshTimeOffset) {
            in (-REALTIME_TARGET_TUNING_PARAM..0) -> {
                val targetCacheList = targetCache[ForecastRange.REALTIME] ?: return null
                if (targetCacheList.size < NUMBER_OF_REALTIME_DATA) {
                    return null
                }
                targetCacheList[rainfallMeshTimeOffset + REALTIME_TARGET_TUNING_PARAM]
            }
            in (1..NUMBER_OF_FORECAST_SHORT_DATA) -> {
                val targetCacheList = targetCache[ForecastRange.FORECAST_SHORT] ?: return null
                if (targetCacheList.size < NUMBER_OF_FORECAST_SHORT_DATA) {
                    return null
                }
                targetCacheList[rainfallMeshTimeOffset + FORECAST_SHORT_TARGET_TUNING_PARAM]
            }
            in (13..17) -> {
                val targetCacheList = targetCache[ForecastRange.FORECAST_MIDDLE] ?: return null
                if (targetCacheList.size < NUMBER_OF_FORECAST_MIDDLE_DATA) {
                    return null
                }
                targetCacheList[rainfallMeshTimeOffset + FORECAST_MIDDLE_TARGET_TUNING_PARAM]
            }
            in (18..47) -> {
                val targetCacheList = targetCache[ForecastRange.FORECAST_LONG] ?: return null
                if (targetCacheList.size < NUMBER_OF_FORECAST_LONG_DATA) {
                    return null
                }
                targetCacheList[rainfallMeshTimeOffset + FORECAST_LONG_TARGET_TUNING_PARAM]
            }
            else -> return null
        }
        return time
    }

    /**
     * Visible meshes at the camera's mesh scale capped at REQUEST_MAX_SCALE. When no data datum is
     * set, the mesh array cache's base datum is used.
     */
    override fun getDisplayMesh(env: RenderEnvironment): Array<String> {
        val context = env as MapContext2
        val meshScale = Math.min(context.camera.meshScale, REQUEST_MAX_SCALE)
        val dataDatum = dataDatum
        return if (dataDatum == null) {
            val meshArrayCache = context.meshArrayCache
            meshArrayCache.getMeshArray(meshArrayCache.datumSettings.baseDatum, meshScale)
        } else {
            context.meshArrayCache.getMeshArray(dataDatum, meshScale)
        }
    }

    /**
     * 当該メッシュの描画データが存在しているか
     */
    private fun hasCreateMeshData(mesh: String): Boolean {
        // True only if a container has been parsed for the current range; data held for other
        // ranges does not count.
        val gf2DataMap = gf2DataCache[mesh]
        return gf2DataMap?.get(currentRainfallMeshTerm) != null
    }

    /**
     * 最新のメッシュを取得したときの変換時刻を取得する
     */
    fun getLatestConvertDate(): Date? {
        return this.realtimeConvertDate
    }

    override fun init() {
        // Must run before any other use of rainfallMeshLayer. The layer starts disabled until
        // updateCamera sees a visible condition.
        rainfallMeshLayer = mapGLContext.mapCamera.rainfallMeshLayer
        rainfallMeshLayer.renderer.setBaseDatum(mapGLContext.mapCamera.datumSettings.baseDatum)
        rainfallMeshLayer.setEnabled(false)
    }

    override fun onDestroy() {
        // Everything is drained and released before the loaders and parser are destroyed, because
        // containers and items may still reference them.
        lock.withLock {
            clearCache()
            removedItemList.forEach { it.destroy() }
            removedItemList.clear()
            removedGF2DataList.forEach { it.release() }
            removedGF2DataList.clear()

            heapMeshLoaderMap.values.forEach { it.destroy() }
            heapMeshLoaderMap.clear()

            gf2Parser.destroy()
            // shutdown() lets queued jobs finish. The isShutdown checks in the try methods stop
            // new jobs from being queued.
            dataExecutor.shutdown()
            renderableExecutor.shutdown()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        // Restores the timer subscription that onStop removed, using the last applied auto-update
        // setting.
        applyAutoUpdateSetting(isAutoUpdate)
        super.onStart()
    }

    override fun onStop() {
        // Clears all data and renderables and stops the timer, so after a restart everything is
        // fetched again.
        lock.withLock {
            clearCache()
            removedItemList.forEach { it.destroy() }
            removedItemList.clear()

            mapGLContext.unsubscribe(localBroadcastReceiver)
            super.onStop()
        }
    }

    override fun onUnload() {
        // Drops only renderables and shown items; parsed data, metadata and loaders stay, so
        // rebuilding needs no new requests.
        lock.withLock {
            clearShowItems()
            clearRenderable()
            removedItemList.forEach { it.destroy() }
            removedItemList.clear()
            super.onUnload()
        }
    }

    /**
     * RainfallMesh作成データ、あるいは描画ソースから検索する
     *
     * @param mesh メッシュ
     * @param term メッシュ予報範囲
     * @return RainfallMesh描画データ
     */
    fun getCacheData(mesh: String, term: ForecastRange): NTRainfallMeshItem? {
        lock.withLock {
            gf2DataCache[mesh]?.get(term)
            // The result always comes from renderableCache, whatever term is passed.
            return renderableCache[mesh]
        }
    }

    /**
     * 雨雪コンテキストを設定する
     *
     * @param condition 新しく適用する雨雪設定コンテキスト
     */
    fun setCondition(condition: NTRainfallMeshCondition?) {
        lock.withLock {
            // Setting the same condition again does nothing; a different one replaces the listener
            // and clears all caches.
            if (condition == rainfallMeshCondition) {
                return
            }
            // The old condition's listener is detached, so later changes to it no longer reach
            // this manager.
            rainfallMeshCondition?.setStatusChangeListener(null)
            if (condition != null) {
                condition.setStatusChangeListener(object : NTRainfallMeshCondition.NTOnRainfallMeshStatusChangeListener {
                    override fun onChangeStatus(isRefresh: Boolean) {
                        // The ReentrantLock lets this run even if the change is reported from
                        // inside a locked section. Marking items refresh makes them rebuild with
                        // the new colors while the old ones stay drawn.
                        lock.withLock {
                            if (isRefresh) {
                                clearCache()
                            }
                            refreshRenderable()
                            applyDrawSetting(condition)
                        }
                        invalidate()
                    }
                })
            }
            // A null condition makes updateCamera disable the layer on the next frame.
            rainfallMeshCondition = condition

            if (condition != null) {

                // 設定を適用
                applyDrawSetting(condition)

                // 簡易設定を適用
                val isDrawSimple = condition.isDrawSimple
                // Simple-drawing mode goes to the layer only here, not in applyDrawSetting, so
                // status changes on the same condition do not reapply it.
                if (rainfallMeshLayer.useLowDetailScale != isDrawSimple) {
                    rainfallMeshLayer.useLowDetailScale = isDrawSimple
                }
            }
            clearCache()
            invalidate()
        }
    }

    fun setRainfallConvertTimeListener(listener: NTRainfallDrawTimeListener?) {
        rainfallConvertTimeListener = listener
    }

    /**
     * Per-frame entry point. The whole pipeline step runs under the lock so async jobs see a
     * consistent cache state.
     */
    override fun updateCamera(graphicContext: GraphicContext?, env: RenderEnvironment?) {
        // グラフィックスコンテキストが存在しない場合は何もしない
        graphicContext ?: return
        env ?: return
        lock.withLock {
            // 表示しない場合は雨雪レイヤーを無効にする
            if (rainfallMeshCondition?.isVisible != true) {
                // Hidden state empties the layer but keeps caches, so showing again reuses the
                // data.
                rainfallMeshLayer.setEnabled(false)
                clearShowItems()
                return
            }

            /**
             * 雨雪の表示を許可
             */
            rainfallMeshLayer.setEnabled(true)

            // 描画するメッシュ一覧を作成
            val meshList = getDisplayMesh(env)

            // Queued items and containers are freed here, at the start of a frame, after the layer
            // was last updated.
            removedItemList.forEach { it.destroy() }
            removedItemList.clear()
            removedGF2DataList.forEach { it.release() }
            removedGF2DataList.clear()

            if (meshList.isEmpty()) {
                clearShowItems()
                return
            }

            if (requestId == NO_REQUEST_ID) {
                // A new request stamp starts after each cache clear; later builds compare their
                // stamp against it.
                requestId = System.currentTimeMillis()
            }

            requestMeshSet.clear()
            meshListWork.clear()
            meshListWork.addAll(meshList)

            // Alias of the shared buffer; everything below reads the same list.
            val finalMeshList = meshListWork

            // オフセットの時間が変化した
            if (drawRainfallMeshOffset != rainfallMeshCondition?.rainfallMeshTime?.offset) {
                drawRainfallMeshOffset = rainfallMeshCondition?.rainfallMeshTime?.offset ?: 0
            }

            // 表示対象の予報範囲を確認
            val rainfallMeshTimeOffset = rainfallMeshCondition?.rainfallMeshTime?.offset ?: 0
            // Picks the first range whose from..to holds the offset. An offset above 47 falls back
            // to FORECAST_LONG and any other unmatched one to REALTIME.
            drawRainfallMeshTerm = ForecastRange.values().firstOrNull {
                rainfallMeshTimeOffset in it.from..it.to
            } ?: if (rainfallMeshTimeOffset > 47) {
                ForecastRange.FORECAST_LONG
            } else {
                ForecastRange.REALTIME
            }

            // Captured before currentRainfallMeshTerm is updated, so the parser is switched only
            // when the range really changes.
            val needSwitchGF2Parser = currentRainfallMeshTerm != drawRainfallMeshTerm

            // 現在の設定と異なる場合のみ更新
            if (currentRainfallMeshTerm != drawRainfallMeshTerm) {
                currentRainfallMeshTerm = drawRainfallMeshTerm
            }

            val currentLoader = heapMeshLoaderMap[currentRainfallMeshTerm]

            // Every loader and both LRU caches are sized to the visible mesh count, so panning
            // evicts meshes that have left the view.
            resizeCache(finalMeshList.size, currentLoader)

            if (needSwitchGF2Parser) {
                gf2Parser.setMeshLoader(currentLoader)
            }

            // リクエストが必要なメッシュを検出(すでにデータがある場合は省く)
            checkItemCache(finalMeshList)

            // リクエストを実行
            fetchMetaRequestIfNeeded()
            // Must follow checkItemCache, which fills requestMeshSet.
            fetchMainRequestIfNeeded()

            // Gfデータを作成(処理時間が重いためAsync)
            tryCreateGF2Object(finalMeshList, currentLoader)

            // 描画ソース作成(処理時間が重いためAsync)
            tryCreateRenderableSource(rainfallMeshCondition!!, requestId, finalMeshList)

            // レイヤー更新
            updateLayer(currentRainfallMeshTerm, finalMeshList)
        }
    }

    /**
     * キャッシュのサイズ設定を変える
     */
    private fun resizeCache(meshNum: Int, currentLoader: NTNvHeapMeshLoader?) {
        if (currentLoader != null) {
            // Loaders for ranges that are not current are resized too, so they hold no more meshes
            // than are visible.
            heapMeshLoaderMap.values.forEach {
                it.adjustCapacity(meshNum)
            }
            gf2DataCache.adjustCapacity(meshNum)
            renderableCache.adjustCapacity(meshNum)
        }
    }

    /**
     * 最新の時刻を保持しておく
     */
    private fun setLatestConvertDate(convertDate: Date?) {
        // Null clears the stored time.
        realtimeConvertDate = convertDate?.let { truncateToFiveMinutes(it) }
        invalidate()
    }

    /**
     * 時刻を5分単位に切り捨てる
     *
     * @param convertDate 切り捨てる時刻
     */
    private fun truncateToFiveMinutes(convertDate: Date): Date {
        // Integer division drops anything below a 300000 ms boundary; for example, an epoch time
        // of 1000000 ms becomes 900000.
        val truncatedTime = (convertDate.time / 300000L) * 300000L
        return Date(truncatedTime)
    }

    /**
     * Gfデータを作成(処理時間が重いためAsync)
     */
    private fun tryCreateGF2Object(meshList: List<String>, currentLoader: NTNvHeapMeshLoader?) {
        // Only meshes lacking a container for the current range are sent; the loader is captured
        // so the job can tell whether the range changed under it.
        if (!isCreateDataBusy && currentLoader != null && !dataExecutor.isShutdown) {
            val dataList = meshList.filter { mesh ->
                val currentTargetData = gf2DataCache[mesh]
                currentTargetData?.containsKey(currentRainfallMeshTerm) != true
            }.toList()
            if (dataList.isNotEmpty()) {
                isCreateDataBusy = true
                // invalidate after the job schedules another frame, which shows the new data or
                // continues a batch stopped by the time limit.
                dataExecutor.execute {
                    createDataAsync(dataList, currentLoader)
                    lock.withLock {
                        isCreateDataBusy = false
                    }
                    invalidate()
                }
            }
        }
    }

    /**
     * Queues a build job for meshes that have parsed data for the current range and either no
     * renderable or one marked refresh.
     */
    private fun tryCreateRenderableSource(condition: NTRainfallMeshCondition, currentRequestId: Long, meshList: List<String>) {
        // The request stamp is captured now, so a cache clear during the build makes the job
        // discard its output.
        if (!isCreateRenderableBusy && !renderableExecutor.isShutdown) {
            val renderableList = meshList.filter { mesh ->
                gf2DataCache[mesh]?.containsKey(currentRainfallMeshTerm) == true
            }.filter { mesh ->
                !renderableCache.containsKey(mesh) || renderableCache[mesh]?.isRefresh == true
            }.toList()
            if (renderableList.isNotEmpty()) {
                isCreateRenderableBusy = true
                renderableExecutor.execute {
                    createRenderableSourceAsync(condition, currentRequestId, renderableList)
                    lock.withLock {
                        isCreateRenderableBusy = false
                    }
                    invalidate()
                }
            }
        }
    }

    /**
     * リストを更新する
     */
    private fun updateLayer(term: ForecastRange, meshList: List<String>) {
        // 古い情報の削除
        showItemList.forEach { rainfallMeshLayer.removeRainfallMeshItem(it) }
        // The whole shown list is rebuilt each frame from renderableCache, so only meshes that are
        // still visible and built stay in the layer.
        showItemList.clear()

        // 新しく表示する情報を描画
        meshList.forEach { mesh ->
            val item = getCacheData(mesh, term)
            // Meshes without a renderable yet are left out for this frame; they are added once a
            // build job stores one.
            if (item != null) {
                rainfallMeshLayer.lock.withLock {
                    rainfallMeshLayer.rainfallMeshItems.add(item)
                }
                showItemList.add(item)
            }
        }
    }

    /**
     * メッシュロード完了時
     */
    private fun loadSuccessRainfallMesh(result: NTRainfallMeshMainRequestResult) {
        // The blob goes to the loader of the term in the request, not the current one, so results
        // for an earlier range are not mixed into the current range's data.
        heapMeshLoaderMap[result.requestParam.requestTerm]
                ?.push(result.requestParam.meshName, result.mainInfo.rainfallGroupBlob) ?: return
    }

    /**
     * メタ情報が更新された場合
     */
    private fun updateMetaInfo(rainfallMeshTerm: ForecastRange, metaInfo: NTRainfallMeshMetaInfo?) {
        val param = NTRainfallMeshMetaRequestParam(rainfallMeshTerm)
        // With no cached metadata, a request is queued and the next call checks the cache again.
        val cache = rainfallMeshLoader.getMetaCacheData(param)
        if (cache != null) {
            // 情報が最新であれば更新しない
            if (metaInfo != null && metaInfo.serial == cache.metaInfo.serial) return

            // A new serial invalidates that range's shown items, renderables and containers, then
            // target times are rebuilt from the new metadata.
            metaInfoMap[rainfallMeshTerm] = cache.metaInfo
            clearShowItems()
            clearRenderable()
            clearDataCache(rainfallMeshTerm)
            // Must come after clearDataCache, which puts an empty list under this range's key;
            // refreshTargetMapper only updates keys already present.
            refreshTargetMapper()

            // 最新のメッシュを取得したときの変換時刻を持っておく
            if (rainfallMeshTerm == ForecastRange.REALTIME) {
                // Only the REALTIME serial is treated as a conversion timestamp.
                updateLatestConvertTime(metaInfoMap[rainfallMeshTerm]?.serial.toString())
            }
            invalidate()
        } else {
            rainfallMeshLoader.addMetaRequestQueue(param)
        }
    }

    /**
     * すべての描画データをリフレッシュ状態にする
     */
    private fun refreshRenderable() {
        // Items stay shown but become eligible for a rebuild in tryCreateRenderableSource.
        renderableCache.entries.forEach {
            it.value.isRefresh = true
        }
    }

    /**
     * メタ情報から予報範囲ごとのメッシュ時刻一覧を更新する
     */
    private fun refreshTargetMapper() {
        targetCache.keys.forEach { key ->
            metaInfoMap[key]?.run {
                // A range without metadata or without targets keeps its current list.
                targets?.let { targetCache[key] = it.toMutableList() } ?: return@forEach
            }
        }
    }

    /**
     * リアルタイム変換時刻を更新する
     * 最新のメッシュ変換時との差分を確認して異なる場合のみ更新する
     */
    private fun updateLatestConvertTime(realtimeConvertTime: String) {
        try {
            // The serial is parsed as yyyyMMddHHmm in UTC. Text that is not in that format throws
            // ParseException, which is caught below and leaves the stored time unchanged.
            val date = TARGET_TIME_DATE_FORMATTER.parse(realtimeConvertTime)
            val convertDate = realtimeConvertDate
            // The listener fires only when the parsed time differs from the stored one.
            if (convertDate != null && date != null && date.compareTo(convertDate) == 0) {
                return
            }

            // The listener receives the truncated value, not the parsed one.
            setLatestConvertDate(date)
            rainfallConvertTimeListener?.onChangeLatestDate(realtimeConvertDate)
        } catch (e: ParseException) {
        }
    }

    /**
     * 雨雪描画の最新の時刻を取得するためのリスナー
     */
    interface NTRainfallDrawTimeListener {

        /**
         * 雨雪描画に対する最新の時刻が変わったときにコールされる
         *
         * @param latestConvertDate 最新の日付
         */
        fun onChangeLatestDate(latestConvertDate: Date?)
    }

    companion object {
        /**
         * Value used for requestId when no request is active.
         */
        private const val NO_REQUEST_ID = -1L
        private val FORMAT_TIME_ZONE = TimeZone.getTimeZone("UTC")
        /**
         * Pattern matching the metadata serial strings.
         */
        private val TARGET_TIME_DATE_FORMATTER = SimpleDateFormat("yyyyMMddHHmm", Locale.US)
        private const val REQUEST_MAX_SCALE = 0
        /**
         * Starting capacity only; resizeCache sets the real capacity each frame.
         */
        private const val DEFAULT_CACHE_CAPACITY = 1
        /**
         * Per-batch time limit for the parse and build jobs.
         */
        private const val CREATE_TIME_THRESHOLD_MILLIS = 8

        private val INTERVAL_UPDATE_TIME = EventAction.ACTION_UPDATE_TIMER_INTERVAL_5_MIN

        // リアルタイムのデータ数
        private const val NUMBER_OF_REALTIME_DATA = 49
        /**
         * Moves REALTIME offsets -48..0 to list indices 0..48.
         */
        private const val REALTIME_TARGET_TUNING_PARAM = NUMBER_OF_REALTIME_DATA - 1

        // 短期予報のデータ数
        private const val NUMBER_OF_FORECAST_SHORT_DATA = 12

        // 短期予報のRain/Snowメッシュ時刻のオフセット調整値
        private const val FORECAST_SHORT_TARGET_TUNING_PARAM = -1

        // 中期予報のデータ数
        private const val NUMBER_OF_FORECAST_MIDDLE_DATA = 6

        // 中期予報のRain/Snowメッシュ時刻のオフセット調整値
        private const val FORECAST_MIDDLE_TARGET_TUNING_PARAM = -12

        // 長期予報のデータ数
        private const val NUMBER_OF_FORECAST_LONG_DATA = 39

        // 長期予報のRain/Snowメッシュ時刻のオフセット調整値
        private const val FORECAST_LONG_TARGET_TUNING_PARAM = -9
    }
}
