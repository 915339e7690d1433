/*
 * Draws restriction line segments for each map mesh that the current camera can see. On every
 * camera update it checks the condition and zoom, moves the camera location into WGS84 on a helper
 * camera, lists the visible mesh names, prunes the build queue, starts a background build on a
 * single-thread executor, shows or hides cached segments by difference, and asks the loader for
 * meta and main data. Loader cache hits become load tasks, which the builder turns into two
 * multi-segments per mesh stored in an LRU cache. requestId acts as a generation number:
 * clearCache resets it so that builds from an older generation are destroyed instead of cached.
 */
package com.sysazo.components.map3.render.manager.fenvovia

import android.text.TextUtils
import app.map.MapCameraController
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.INTFenvoViaLoader
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.NTFenvoViaMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request.NTFenvoViaMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request.NTFenvoViaMetaRequestParam
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.fenvovia.tool.NTFenvoViaItem
import com.sysazo.components.map3.render.manager.fenvovia.tool.NTFenvoViaPainterHolder
import com.sysazo.components.map3.render.manager.fenvovia.type.NTFenvoViaLoadTask
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.GraphicContext
import map.traffic.ParkingRestrictionType
import maps.util.CapacityLruCache
import maps.util.GeoUtils
import fenvovia.FenvoViaLayer
import fenvovia.FenvoViaMultiSegment
import fenvovia.FenvoViaSegment
import java.util.Timer
import java.util.TimerTask
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 駐車禁止マネージャー.
 */
class NTFenvoViaManager(private val mapGLContext: NTMapGLContext,
                           private val fenvoViaLoader: INTFenvoViaLoader
) : NTAbstractGLManager(mapGLContext), FenvoViaMultiSegment.OnFenvoViaClickListener {

    companion object {
        /** 表示開始ズームレベル(計算用)  */
        private const val SHOW_MIN_ZOOM_LEVEL = 15f

        /** 駐車禁止のデータ座標系を定義  */
        private val PARKING_STOP_DATUM = NTDatum.WGS84

        /** キャッシュデフォルトサイズ  */
        private const val DEFAULT_CACHE_SIZE = 1

        /**
         * Passed with the current tile zoom level to setScaleInfoByTileZoomLevel on the helper
         * camera before the visible mesh array is calculated.
         */
        private const val REQUEST_SCALE = 3

        /**
         * Sentinel for "no generation". The first valid update replaces it with System.nanoTime(),
         * and clearCache puts it back.
         */
        private const val NO_REQUEST_ID = -1L
    }

    /** 駐車禁止のセグメントを描画するレイヤ.  */
    private lateinit var fenvoViaSegmentLayer: FenvoViaLayer

    /** 駐車禁止のアイテムを保持するキャッシュ.  */
    private val fenvoViaItemCache: CapacityLruCache<String, NTFenvoViaItem>

    /** 駐車禁止の描画を行うPainter群を保持するHolder.  */
    private val painterHolder: NTFenvoViaPainterHolder

    /** 現在クリック時に呼ばれるリスナー.  */
    private var onFenvoViaClickListener: MapCameraController.PolylineTag? = null

    /** 現在クリック時に呼べるかのフラグ.  */
    private var isClickable: Boolean = false

    /** 削除対象の駐車帯セグメントを保持.  */
    private val removeParkingMultiSegmentList: MutableSet<FenvoViaMultiSegment> = mutableSetOf()

    /** 新着の駐車帯セグメントを保持.  */
    private val addParkingMultiSegmentList: MutableSet<FenvoViaMultiSegment> = mutableSetOf()

    /** 削除対象の駐車禁止セグメントを保持.  */
    private val removeFenvoViaMultiSegmentList: MutableSet<FenvoViaMultiSegment> = mutableSetOf()

    /** 新着の駐車禁止セグメントを保持.  */
    private val addFenvoViaMultiSegmentList: MutableSet<FenvoViaMultiSegment> = mutableSetOf()

    /** 駐車禁止コントロールクラス.  */
    private var fenvoViaCondition: NTFenvoViaCondition? = null

    /** メタ情報.  */
    private var metaInfo: NTFenvoViaMetaInfo? = null

    /** 現在のカメラでの可視範囲を算出するための仮想カメラ.  */
    private val calculationCamera: NTNvProjectionCamera

    /** アイテムの生成を行うExecutorService.  */
    private val creatorExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** アイテムが生成中がどうか.  */
    private var isCreatorBusy: Boolean = false

    /** 作成中の駐車帯タスク.  */
    private var creatingTask: NTFenvoViaLoadTask? = null

    /** 作成待ちの駐車帯タスク.  */
    private val createTask: LinkedHashSet<NTFenvoViaLoadTask> = linkedSetOf()

    /** 駐車帯のリクエスト時に付与するID.  */
    private var requestId = NO_REQUEST_ID

    /** 現在フォーカスしているスポットのID.  */
    internal var currentFocusedId: String? = null

    /** デート制御用のタイマー.  */
    private var dateUpdateTimer: Timer? = null

    /** 現在表示中の駐車帯セグメントを保持.  */
    private val showParkingMultiSegmentList: MutableSet<FenvoViaMultiSegment> = mutableSetOf()

    /** 現在表示中の駐車禁止セグメントを保持.  */
    private val showFenvoViaMultiSegmentList: MutableSet<FenvoViaMultiSegment> = mutableSetOf()

    /** リクエスト対象のメッシュ番号セット.  */
    private val fenvoViaRequestMeshSet: MutableSet<String> = mutableSetOf()

    /** フォーカス変更時に全Painterを破棄するフラグ.  */
    internal var isRemovePainters = false

    /**
     * The cache starts at capacity 1 and is resized every update to the number of visible meshes.
     * Its eviction listener removes the evicted item's segments from the layer, so anything pushed
     * out of the cache also disappears from the map.
     */
    init {
        fenvoViaItemCache = CapacityLruCache(DEFAULT_CACHE_SIZE)
        fenvoViaItemCache.setListener(createOnLeavedParkingCacheListener())
        painterHolder = NTFenvoViaPainterHolder(mapGLContext)
        calculationCamera = GlTileCamera()
    }

    /**
     * Runs inside the synchronized updateCamera. env must be a MapContext2, or the cast below
     * throws. A null condition hides everything but keeps the cache.
     */
    private fun updateFenvoVia(graphicContext: GraphicContext, env: RenderEnvironment) {
        val condition = fenvoViaCondition
        if (condition == null) {
            clearShowItems()
            return
        }

        // The flag is set by clearCache or by a focus change. Painters are disposed here because a
        // GraphicContext is available, and createPainterList below then rebuilds every painter
        // from the current styles and focused id.
        val removeBeforePainters = isRemovePainters
        if (removeBeforePainters) {
            painterHolder.dispose(graphicContext)
            isRemovePainters = false
        }

        val camera = (env as MapContext2).camera
        val zoomLevel = camera.tileZoomLevel

        // For example, at zoom 14.5 this fails because it is below SHOW_MIN_ZOOM_LEVEL, and the
        // displayed items are cleared. At zoom 16 the condition's own isValidZoom decides.
        if (isValidCondition(condition) && isValidZoom(zoomLevel, condition)) {
            // A generation id is assigned only once, and stays until clearCache resets it.
            if (requestId == NO_REQUEST_ID) {
                requestId = System.nanoTime()
            }
            // The request set is rebuilt from scratch each update by checkItemCache below.
            fenvoViaRequestMeshSet.clear()
            createPainterList(condition)

            // カメラ位置を駐車禁止データの座標系に変換する.
            val position = env as MapContext2
            val parallaxCamera = position.camera
            val old = parallaxCamera.location
            // Without datum settings, the camera location is treated as already being in
            // PARKING_STOP_DATUM, so the same datum is passed as both source and target.
            val cameraDatum = position.datumSettings.datum ?: PARKING_STOP_DATUM
            val location = GeoUtils.convertLocation(
                    old,
                    cameraDatum,
                    PARKING_STOP_DATUM
            )

            // The view is copied into the helper camera, and only its location and scale are
            // changed, so the real camera stays untouched.
            calculationCamera.set(parallaxCamera)
            calculationCamera.setLocation(location)
            calculationCamera.setScaleInfoByTileZoomLevel(
                    parallaxCamera.tileZoomLevel, REQUEST_SCALE
            )

            // The cache capacity follows the visible mesh count. For example, 6 visible meshes
            // give capacity 6, so every visible mesh can stay cached at once.
            val drawRectMesh = calculationCamera.calcDrawRectMeshArray().toList()
            fenvoViaItemCache.adjustCapacity(drawRectMesh.size)
            // The order matters. Stale tasks are pruned and the display is diffed first.
            // checkItemCache then uses the pruned queue to decide which meshes need data. Meta is
            // fetched before main data, because main requests need the meta serial.
            updateFenvoVia(camera, drawRectMesh)
            checkItemCache(drawRectMesh)
            fetchMetaRequestIfNeeded()
            // The argument is read after fetchMetaRequestIfNeeded, so if that call reset the
            // generation, the new tasks carry NO_REQUEST_ID and createFenvoViaItem later drops
            // them.
            fetchFenvoViaIfNeeded(requestId)
        } else {
            clearShowItems()
        }
    }

    /**
     * New tasks queued by this update are started on a later update, because tryCreateItem runs
     * before fetchFenvoViaIfNeeded.
     */
    private fun updateFenvoVia(camera: NTNvProjectionCamera, meshList: List<String>) {
        checkCreateList(meshList)
        tryCreateItem(requestId)
        updateMultiSegmentList(camera, meshList)
    }

    /**
     * Safe to call repeatedly; it does nothing when no timer exists.
     */
    private fun cancelDateUpdateTimer() {
        dateUpdateTimer?.let {
            it.cancel()
            dateUpdateTimer = null
        }
    }

    /**
     * Drops queued tasks whose mesh has left the visible list. A task the builder already took
     * with first() can be removed here too; that build still finishes and is cached if its
     * generation matches.
     */
    private fun checkCreateList(meshList: List<String>) {
        val iterator = createTask.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (!meshList.contains(item.meshName)) {
                iterator.remove()
            }
        }
    }

    /**
     * A mesh is requested only when it is neither cached nor waiting in createTask, so meshes
     * already queued are not fetched twice.
     */
    private fun checkItemCache(meshList: List<String>) {
        for (meshName in meshList) {
            val item = fenvoViaItemCache.get(meshName)
            val isCreating = hasCreateMeshData(meshName)
            if (item == null && !isCreating) {
                fenvoViaRequestMeshSet.add(meshName)
            }
        }
    }

    /**
     * キャッシュをクリアします.
     */
    @Synchronized
    internal fun clearCache() {
        // Resetting the ID here makes createFenvoViaItem throw away any item that is still
        // being built.
        requestId = NO_REQUEST_ID
        // Queued tasks belong to the old generation and are discarded.
        createTask.clear()
        cancelDateUpdateTimer()
        clearShowItems()
        // Displayed segments have already been removed from the layer by clearShowItems, so each
        // item can be destroyed safely before the cache is emptied.
        for (value in fenvoViaItemCache.values) {
            value.destroy()
        }
        fenvoViaItemCache.clear()
        // No GraphicContext is available here, so painter disposal is deferred to the next
        // updateFenvoVia.
        isRemovePainters = true
    }

    /**
     * Only removes segments from the layer and empties the shown sets. Cached items stay intact,
     * so they can be shown again without rebuilding.
     */
    @Synchronized
    private fun clearShowItems() {
        if (!showParkingMultiSegmentList.isEmpty()) {
            for (multiSegment in showParkingMultiSegmentList) {
                fenvoViaSegmentLayer.removeParkingSegment(multiSegment)
            }
            showParkingMultiSegmentList.clear()
        }
        if (!showFenvoViaMultiSegmentList.isEmpty()) {
            for (multiSegment in showFenvoViaMultiSegmentList) {
                fenvoViaSegmentLayer.removeFenvoViaSegment(multiSegment)
            }
            showFenvoViaMultiSegmentList.clear()
        }
    }

    /**
     * Runs on the Timer thread. clearCache is synchronized, and invalidate then requests a frame
     * that reloads the data.
     */
    private fun createDateUpdateTimerTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                clearCache()
                invalidate()
            }
        }
    }

    /**
     * Must run before any method that touches the layer, because fenvoViaSegmentLayer is lateinit.
     */
    override fun init() {
        fenvoViaSegmentLayer = glLayerHelper.route.fenvoViaLayer
    }

    /**
     * The executor is shut down last, so tryCreateItem stops submitting; its isShutdown check
     * guards that.
     */
    @Synchronized
    override fun onDestroy() {
        clearCache()
        painterHolder.dispose(null)
        creatorExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * Removes the evicted item's segments from the layer before destroying it, so the layer never
     * keeps a destroyed segment.
     */
    private fun createOnLeavedParkingCacheListener(): CapacityLruCache.EvictionListener<String, NTFenvoViaItem> {
        return CapacityLruCache.EvictionListener { entry ->
            val item = entry.value
            val parkingMultiSegment = item.parkingMultiSegment
            parkingMultiSegment?.let { fenvoViaSegmentLayer.removeParkingSegment(it) }
            val fenvoViaMultiSegment = item.fenvoViaMultiSegment
            fenvoViaMultiSegment?.let { fenvoViaSegmentLayer.removeFenvoViaSegment(it) }
            item.destroy()
        }
    }

    /**
     * Painters are created only when missing, so after a dispose every painter is rebuilt. If
     * either painter of a pair is missing, one call recreates both and both are assigned to the
     * layer.
     */
    private fun createPainterList(condition: NTFenvoViaCondition) {
        // FocusしないPainter作成.
        val parkingLineStyle = condition.parkingLineStyle
        val fenvoViaLineStyle = condition.fenvoViaLineStyle
        if ((
                painterHolder.parkingInLinePainter == null
                || painterHolder.fenvoViaInLinePainter == null)
        ) {
            painterHolder.createFenvoViaInLinePainter(parkingLineStyle, fenvoViaLineStyle)
            fenvoViaSegmentLayer.parkingPainter = painterHolder.parkingInLinePainter
            fenvoViaSegmentLayer.fenvoViaPainter = painterHolder.fenvoViaInLinePainter
        }
        if ((
                painterHolder.parkingOutLinePainter == null
                || painterHolder.fenvoViaOutLinePainter == null)
        ) {
            painterHolder.createFenvoViaOutLinePainter(parkingLineStyle, fenvoViaLineStyle)
            fenvoViaSegmentLayer.parkingBorderPainter =
                    painterHolder.parkingOutLinePainter
            fenvoViaSegmentLayer.fenvoViaBorderPainter =
                    painterHolder.fenvoViaOutLinePainter
        }

        // Focusの時のPainter作成.
        val focusedLineStyle = condition.focusedLineStyle
        // currentFocusedId is refreshed only when a focused painter is created. The status
        // listener compares against this value to decide whether to rebuild the painters.
        if ((painterHolder.focusedInLinePainter == null)) {
            painterHolder.createFocusedInLinePainter(focusedLineStyle)
            painterHolder.focusedInLinePainter?.let {
                currentFocusedId = condition.getFocusedFenvoViaId()
                fenvoViaSegmentLayer.selectedFenvoViaId = currentFocusedId
                fenvoViaSegmentLayer.selectedBorderPainter = it
            }
        }
        if ((painterHolder.focusedOutLinePainter == null)) {
            painterHolder.createFocusedOutLinePainter(focusedLineStyle)
            painterHolder.focusedOutLinePainter?.let {
                currentFocusedId = condition.getFocusedFenvoViaId()
                fenvoViaSegmentLayer.selectedFenvoViaId = currentFocusedId
                fenvoViaSegmentLayer.selectedPainter = it
            }
        }
    }

    /**
     * Runs on the executor thread. The task is taken under the lock, the segments are built
     * outside it, and the result is stored under the lock again. For example, if clearCache runs
     * during the build, this.requestId becomes NO_REQUEST_ID, the check at the end fails and the
     * new item is destroyed.
     */
    private fun createFenvoViaItem(requestId: Long) {
        val task = synchronized(this) {
            if (this.requestId != requestId) {
                return
            }
            if (createTask.isEmpty()) {
                return
            }
            val task = createTask.first()
            creatingTask = task
            task
        }

        // Each task carries the id it was queued with. A task from another generation is dropped
        // without building.
        if (requestId == task.requestId) {
            val mainInfo = task.mainInfo
            val result = mainInfo.lineDataList

            val parkingLineStyle = fenvoViaCondition?.parkingLineStyle
            val parkingMultiSegment = FenvoViaMultiSegment(mapGLContext)
            // A multi-segment gets this manager as its click listener only when the matching line
            // style exists.
            parkingLineStyle?.let {
                parkingMultiSegment.listener = this
            }

            val fenvoViaLineStyle = fenvoViaCondition?.fenvoViaLineStyle
            val fenvoViaMultiSegment = FenvoViaMultiSegment(mapGLContext)
            fenvoViaLineStyle?.let {
                fenvoViaMultiSegment.listener = this
            }

            for (parsedFenvoViaLine in result) {
                val property = parsedFenvoViaLine.property
                val fenvoViaData = NTFenvoViaData(property)
                val segment = FenvoViaSegment(fenvoViaData)
                val multiCoordinates = parsedFenvoViaLine.multiCoordinates
                segment.setLocationList(multiCoordinates)
                // Segments of type RESTRICT_PARKING_STOPPING go into the second multi-segment.
                // Every other restriction type goes into the first.
                if (fenvoViaData.restrictionType === ParkingRestrictionType.RESTRICT_PARKING_STOPPING) {
                    fenvoViaMultiSegment.segments.add(segment)
                    fenvoViaMultiSegment.multiSegment.addSegment(segment)
                } else {
                    parkingMultiSegment.segments.add(segment)
                    parkingMultiSegment.multiSegment.addSegment(segment)
                }
            }
            val itemData = NTFenvoViaItem(
                    parkingMultiSegment,
                    fenvoViaMultiSegment
            )
            // put can evict least-recently-used entries, which triggers the eviction listener and
            // removes their segments from the layer.
            synchronized(this) {
                if (this.requestId == requestId) {
                    fenvoViaItemCache.put(task.meshName, itemData)
                } else {
                    itemData.destroy()
                }
                createTask.remove(task)
                creatingTask = null
            }
        } else {
            createTask.remove(task)
        }
    }

    /**
     * メタデータの取得を行います.
     * まず、キャッシュから取得を行い、失敗すればリクエストキューに詰めます.
     */
    private fun fetchMetaRequestIfNeeded() {
        // Meta is requested when no serial is held or the loader says the held serial is not the
        // latest. The loader cache is tried first, and a miss queues a request for a later update
        // to pick up. A hit with a different serial replaces metaInfo and clears every built item,
        // because those were built from the old meta.
        val currentMetaInfo = metaInfo
        val currentMetaSerial = currentMetaInfo?.serial
        if (currentMetaSerial == null || !fenvoViaLoader.isLatestMeta(currentMetaSerial)) {
            val param: NTFenvoViaMetaRequestParam =
                if (currentMetaInfo?.serial == null) {
                    NTFenvoViaMetaRequestParam()
                } else {
                    NTFenvoViaMetaRequestParam(currentMetaInfo.serial)
                }
            val data = fenvoViaLoader.getMetaCacheData(param)
            if (data == null) {
                fenvoViaLoader.addMetaRequestQueue(param)
            } else {
                if (currentMetaInfo == null ||
                        currentMetaInfo.serial != data.metaInfo.serial) {
                    metaInfo = data.metaInfo
                    clearCache()
                    invalidate()
                }
            }
        }
    }

    /**
     * 駐車禁止アイテムの取得を行います.
     */
    private fun fetchFenvoViaIfNeeded(requestId: Long) {
        // Nothing is requested until a meta serial exists. Each mesh in the request set is tried
        // in the loader cache. A hit becomes a load task for the builder, and a miss queues a main
        // request, whose result is found in the cache on a later update.
        val currentMetaInfo = metaInfo
        val currentSerial = currentMetaInfo?.serial

        if (currentSerial != null && fenvoViaRequestMeshSet.size > 0) {
            for (meshName in fenvoViaRequestMeshSet) {
                val param = NTFenvoViaMainRequestParam(meshName, currentSerial)
                val data = fenvoViaLoader.getMainCacheData(param)
                if (data != null) {
                    createTask.add(NTFenvoViaLoadTask(requestId, data))
                } else {
                    fenvoViaLoader.addMainRequestQueue(param)
                }
            }
        }
    }

    /**
     * A linear scan of the queue by mesh name. TextUtils.equals also accepts null names.
     */
    private fun hasCreateMeshData(mesh: String): Boolean {
        var isCreating = false
        for (request in createTask) {
            if (TextUtils.equals(request.meshName, mesh)) {
                isCreating = true
                break
            }
        }
        return isCreating
    }

    /**
     * 駐車禁止コントロールクラスの保持状況から、計算や更新を実行して良いか否かチェックします.
     *
     * @return 実行可能な場合はtrue
     */
    private fun isValidCondition(condition: NTFenvoViaCondition?): Boolean {
        // Returns false for a null condition. The `&&` then short-circuits, so the `!!` is never
        // reached. Otherwise it needs at least one line type to be visible and the condition
        // itself to be visible.
        var isValid = false
        if (condition != null) {
            isValid = condition.isVisibleParkingLine || condition.isVisibleFenvoViaLine
        }
        return isValid && condition!!.isVisible
    }

    /**
     * 駐車禁止コントロールクラスの保持状況から、再描画を実行して良いか否かチェックします.
     *
     * @return 実行可能な場合はtrue
     */
    private fun isValidZoom(zoomLevel: Float, condition: NTFenvoViaCondition?): Boolean {
        // Below SHOW_MIN_ZOOM_LEVEL it returns false without asking the condition. At or above it,
        // the condition must be non-null, which updateFenvoVia ensures.
        var isValid = false
        if (zoomLevel >= SHOW_MIN_ZOOM_LEVEL) {
            isValid = condition!!.isValidZoom(zoomLevel)
        }
        return isValid
    }

    /**
     * At most one build is in flight, and each submission builds one task. The flag is cleared on
     * the executor thread, and invalidate then asks for a frame that can start the next queued
     * task.
     */
    private fun tryCreateItem(requestId: Long) {
        if (!isCreatorBusy && !createTask.isEmpty() && !creatorExecutor.isShutdown) {
            isCreatorBusy = true
            creatorExecutor.execute {
                createFenvoViaItem(requestId)
                isCreatorBusy = false
                invalidate()
            }
        }
    }

    /**
     * Computes the difference between what is shown and what is wanted. For example, with shown
     * {A,B} and wanted {B,C}: remove becomes {A}, add becomes {C}, and the shown set ends as
     * {B,C}. Segments already shown are not touched.
     */
    private fun updateMultiSegmentList(camera: NTNvProjectionCamera, meshList: List<String>) {
        removeParkingMultiSegmentList.clear()
        removeParkingMultiSegmentList.addAll(showParkingMultiSegmentList)

        addParkingMultiSegmentList.clear()

        removeFenvoViaMultiSegmentList.clear()
        removeFenvoViaMultiSegmentList.addAll(showFenvoViaMultiSegmentList)

        addFenvoViaMultiSegmentList.clear()

        // Meshes with no cached item are skipped. Their earlier segments, if any, fall into the
        // remove set because they are not wanted.
        for (meshId in meshList) {
            // キャッシュからアイテム取得
            val item = fenvoViaItemCache.get(meshId) ?: continue

            // 駐車帯
            val condition = fenvoViaCondition
            if (condition != null && condition.isVisibleParkingLine) {
                val parkingMultiSegment = item.parkingMultiSegment
                parkingMultiSegment?.let { addParkingMultiSegmentList.add(it) }
            }

            // 駐車禁止帯
            if (condition != null && condition.isVisibleFenvoViaLine) {
                val fenvoViaMultiSegment = item.fenvoViaMultiSegment
                fenvoViaMultiSegment?.let { addFenvoViaMultiSegmentList.add(it) }
            }
        }

        removeParkingMultiSegmentList.removeAll(addParkingMultiSegmentList)
        removeFenvoViaMultiSegmentList.removeAll(addFenvoViaMultiSegmentList)
        addParkingMultiSegmentList.removeAll(showParkingMultiSegmentList)
        addFenvoViaMultiSegmentList.removeAll(showFenvoViaMultiSegmentList)

        // 消すセグメントを消す.
        for (multiSegment in removeParkingMultiSegmentList) {
            fenvoViaSegmentLayer.removeParkingSegment(multiSegment)
        }
        for (multiSegment in addParkingMultiSegmentList) {
            // New segments take the current clickable state. setClickable updates only segments
            // that are already shown.
            multiSegment.enabled = isClickable
            // Additions are made while holding the layer's own lock.
            val lock = fenvoViaSegmentLayer.lock
            lock.lock()
            try {
                fenvoViaSegmentLayer.parkingSegments.add(multiSegment)
            } finally {
                lock.unlock()
            }
        }

        // 消す駐車禁止帯を消す.
        for (multiSegment in removeFenvoViaMultiSegmentList) {
            fenvoViaSegmentLayer.removeFenvoViaSegment(multiSegment)
        }
        for (multiSegment in addFenvoViaMultiSegmentList) {
            multiSegment.enabled = isClickable
            val lock = fenvoViaSegmentLayer.lock
            lock.lock()
            try {
                fenvoViaSegmentLayer.fenvoViaSegments.add(multiSegment)
            } finally {
                lock.unlock()
            }
        }

        // 表示中セグメントを上書き
        showParkingMultiSegmentList.removeAll(removeParkingMultiSegmentList)
        showFenvoViaMultiSegmentList.removeAll(removeFenvoViaMultiSegmentList)
        showParkingMultiSegmentList.addAll(addParkingMultiSegmentList)
        showFenvoViaMultiSegmentList.addAll(addFenvoViaMultiSegmentList)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Stopping discards all built data, so the next start reloads it from the loader.
     */
    override fun onStop() {
        clearCache()
        super.onStop()
    }

    override fun onUnload() {
        painterHolder.onUnload()
        super.onUnload()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Synchronized, so a frame update never interleaves with clearCache calls from the status
     * listener or timer threads, or with the builder's locked steps.
     */
    @Synchronized
    override fun updateCamera(graphicContext: GraphicContext, env: RenderEnvironment) {
        updateFenvoVia(graphicContext, env)
    }

    /**
     * 駐車禁止アイテムクリック時のリスナーの有無からクリック可否を設定します.
     *
     * @param listener リスナー
     */
    @Synchronized
    fun setOnFenvoViaClickListener(listener: MapCameraController.PolylineTag?) {
        // Only whether the listener is non-null decides clickability.
        setClickable(listener != null)
    }

    /**
     * 駐車禁止アイテムのクリック可否を設定する.
     * 以前の設定と同じである場合は何もしない.
     * @param clickable クリック可否を設定
     */
    @Synchronized
    fun setClickable(clickable: Boolean) {
        // Returns early when nothing changes. Otherwise every shown segment is updated, and
        // segments added later get the value in updateMultiSegmentList.
        if (isClickable == clickable) {
            return
        }
        isClickable = clickable
        for (multiSegment in showParkingMultiSegmentList) {
            multiSegment.enabled = isClickable
        }
        for (multiSegment in showFenvoViaMultiSegmentList) {
            multiSegment.enabled = isClickable
        }
    }

    /**
     * 駐車禁止アイテムのクリック可否を取得します.
     *
     * @return クリック可能な場合はtrue
     */
    fun isClickable(): Boolean {
        return isClickable
    }

    /**
     * 駐車禁止コントロールクラスを設定します.
     *
     * @param fenvoViaCondition 駐車禁止コントロールクラス
     */
    @Synchronized
    fun setFenvoViaCondition(fenvoViaCondition: NTFenvoViaCondition?) {
        // Setting the same condition again does nothing. A new condition moves the status listener
        // from the old one to the new one, copies its alpha to the layer, and clears the cache so
        // everything is rebuilt with the new settings.
        if (fenvoViaCondition == this.fenvoViaCondition) {
            return
        }
        this.fenvoViaCondition?.setOnParkingStopsStatusChangeListener(null)
        fenvoViaCondition?.setOnParkingStopsStatusChangeListener(object : NTFenvoViaCondition.NTOnFenvoViaStatusChangeListener {
            // A different focused id flags every painter for rebuild on the next update. isRefresh
            // also throws away all built items.
            override fun onChangeStatus(isRefresh: Boolean) {
                val focusedFenvoViaId = fenvoViaCondition.getFocusedFenvoViaId()
                if (focusedFenvoViaId != currentFocusedId) {
                    isRemovePainters = true
                }
                synchronized(this@NTFenvoViaManager) {
                    if (isRefresh) {
                        clearCache()
                    }
                }
                invalidate()
            }
        })
        this.fenvoViaCondition = fenvoViaCondition
        fenvoViaCondition?.let {
            fenvoViaSegmentLayer.alpha = it.alpha
        }
        clearCache()
        invalidate()
    }

    /**
     * A click only requests a redraw.
     */
    override fun onClickFenvoViaSegment(fenvoViaData: NTFenvoViaData,
                                           touchNearLocation: NTGeoLocation
    ) {
        invalidate()
    }

}
