/*
 * Shows road-regulation data on the GL map. On each camera update it checks the display condition,
 * zoom and running state. It then asks the loader for metadata and for data for each visible mesh,
 * and a single worker thread turns the loaded GeoJSON into labels, line segments and direction
 * arrows. These items are cached by mesh name and diffed against what the label and segment layers
 * currently show. The render thread, the worker and the timer callbacks share state under one
 * ReentrantLock. requestId marks a request generation: an item built for an older generation is
 * destroyed instead of cached.
 */
package com.sysazo.components.map3.render.manager.soldavo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoKey
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.parse.NTSoldaVoMultiLineFeature
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.parse.NTSoldaVoMultiPointFeature
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.parse.NTSoldaVoProperty
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMetaRequestParam
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot
import com.sysazo.components.map3.render.manager.soldavo.tool.NTSoldaVoArrowCalculator
import com.sysazo.components.map3.render.manager.soldavo.tool.NTSoldaVoItem
import com.sysazo.components.map3.render.manager.soldavo.tool.NTSoldaVoLineStyle
import com.sysazo.components.map3.render.manager.soldavo.tool.NTSoldaVoPainterHolder
import com.sysazo.components.map3.render.manager.soldavo.type.NTSoldaVoLoadTask
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

import app.map.MapCameraController
import app.bike.map.CallbackRegistry
import app.bike.map.EventAction
import app.label.BearingLabel
import app.label.BaseLabel
import app.label.ElementLabelGroup
import app.label.SoldaVoLabel
import app.map.view.RenderEnvironment
import app.map.view.MapContext2
import app.util4.DateRange
import app.util4.RegulationTime
import map.traffic.VehicleRestrictionType
import maps.util.CapacityLruCache
import maps.util.GeoUtils
import map.render.gl.GraphicContext
import soldavo.SoldaVoRenderer
import soldavo.SoldaVoSegment
import soldavo.SoldaVoLayer
import app.label.SoldaVoLayer as SoldaVoLabelLayer

import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 交通規制マネージャクラス.
 */
class NTSoldaVoManager(private val mapGLContext: NTMapGLContext, private val soldaVoLoader: INTSoldaVoLoader) : NTAbstractGLManager(mapGLContext), SoldaVoLabelLayer.SoldaVoClickListener, SoldaVoLayer.OnSoldaVoClickListener {

    /** 現在のズームレベル. */
    private var currentZoomLevel: Int = 0
    /** 交通規制情報. */
    private lateinit var soldaVoLabelLayer: SoldaVoLabelLayer
    /**
     * Both layers are lateinit and are only assigned in init(). setClickable and updateCamera read
     * them, so init() must run before either is called.
     */
    private lateinit var soldaVoSegmentLayer: SoldaVoLayer
    /** 交通規制アイテムのキャッシュ. */
    private val soldaVoItemCache = CapacityLruCache<String, NTSoldaVoItem>(DEFAULT_CACHE_SIZE)
    /**
     * One-shot timer created by dateChangedReceiver, which replaces it on every event. clearCache
     * cancels it and drops it.
     */
    private var dateUpdateTimer: Timer? = null
    /** ラベルの削除リスト. */
    private val removeLabelList = LinkedHashSet<BaseLabel>()
    /** ラベルの追加リスト. */
    private val addLabelList = LinkedHashSet<BaseLabel>()
    /** マルチセグメントの削除リスト. */
    private val removeMultiSegmentList = LinkedHashSet<SoldaVoRenderer>()
    /** マルチセグメントの追加リスト. */
    private val addMultiSegmentList = LinkedHashSet<SoldaVoRenderer>()
    /** 表示中ラベルリスト. */
    private val showLabelList = LinkedHashSet<BaseLabel>()
    /** 表示中マルチセグメントリスト. */
    private val showMultiSegmentList = LinkedHashSet<SoldaVoRenderer>()
    /** 表示中方向矢印ラベルリスト. */
    private val showArrowLabelList = LinkedHashSet<BearingLabel>()
    /** 作成スレッド. */
    private val creatorExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /** アイテム作成リスト. */
    private val createTaskList: MutableList<NTSoldaVoLoadTask> = mutableListOf()
    /** アイテム作成中フラグ. */
    private var isCreatorBusy = false
    /** 現在処理中のタスク. */
    private var creatingTask: NTSoldaVoLoadTask? = null
    /**
     * The current display condition. While it is null, updateCamera clears the cache and draws
     * nothing. Its status listener is swapped in setSoldaVoCondition.
     */
    private var soldaVoCondition: NTSoldaVoCondition? = null
    /** リクエストId. */
    private var requestId = NO_REQUEST_ID
    /** リクエスト日時. */
    private var requestDate = DEFAULT_DATE
    /** ラベルクリックフラグ. */
    private var isClickable = false
    /** グルーピング実行中化判定フラグ. */
    private var isGroupingRequired = false
    /**
     * Gets the data of clicked labels through onRouteAdded and the data of clicked segments
     * through onRouteRemoved. It is only called when that data list is non-empty.
     */
    private var onSoldaVoClickListener: MapCameraController.RouteListener? = null
    /**
     * Rebuilt every frame. updateCamera clears it, checkItemCache fills it with visible meshes
     * that have neither a cached item nor a pending task, and fetchSoldaVoIfNeeded turns each
     * entry into a cache lookup or a loader request.
     */
    private val soldaVoRequestMeshSet = mutableSetOf<String>()
    /**
     * Set by clearCache. The next updateCamera then disposes the painters on its own thread, and
     * they are rebuilt once painterHolder.painterList is null or empty.
     */
    private var isRemovePainters = false
    private val painterHolder = NTSoldaVoPainterHolder(mapGLContext)

    /**
     * A reentrant lock, so public methods that call each other (startSoldaVo → stopSoldaVo →
     * refreshSoldaVo → clearCache) can nest withLock blocks without deadlocking.
     */
    private val lock = ReentrantLock()
    /**
     * Without a serial here, fetchSoldaVoIfNeeded returns at once, so no mesh data is requested
     * until metadata has been adopted.
     */
    private var metaInfo: NTSoldaVoMetaInfo? = null

    /**
     * True while subscribed to date-change events. While true, each new request generation in
     * updateCamera uses the current time as requestDate.
     */
    private var isUpdating = false
    /**
     * Set to true only by the two startSoldaVo overloads. While it is false, updateCamera hides
     * every item.
     */
    private var isRunning = false

    init {
        // Registered at construction, so every item the cache evicts is taken off the layers and
        // destroyed.
        soldaVoItemCache.setListener(createOnLeavedRegulationCacheListener())
    }

    /**
     * 交通規制の表示.
     */
    fun startSoldaVo() {
        lock.withLock {
            // The reset unsubscribes any date receiver and clears the cache before isRunning is
            // set again. startUpdate then subscribes only if a condition is already set, so
            // calling this before setSoldaVoCondition leaves periodic refresh off.
            stopSoldaVo()
            isRunning = true
            startUpdate()
            refreshSoldaVo()
        }
    }

    /**
     * 交通規制の表示.
     */
    fun startSoldaVo(date: Date) {
        lock.withLock {
            // stopSoldaVo resets requestDate to DEFAULT_DATE, so the date must be assigned
            // after this call.
            stopSoldaVo()
            isRunning = true
            // The date is copied, so later changes to the caller's mutable Date object do not
            // change the requested date.
            requestDate = Date(date.time)
            // stopSoldaVo has already cleared isUpdating, so this call does nothing here. Keeping
            // it off means updateCamera never swaps the fixed date for the current time.
            stopUpdate()
            refreshSoldaVo()
        }
    }

    /**
     * 交通規制の更新をストップ.
     */
    fun stopSoldaVo() {
        lock.withLock {
            // Ends with refreshSoldaVo, so the cache is emptied and a frame is requested. On that
            // frame updateCamera hides everything because isRunning is false.
            isRunning = false
            requestDate = DEFAULT_DATE
            stopUpdate()
            refreshSoldaVo()
        }
    }

    /**
     * 交通規制情報を更新.
     */
    fun refreshSoldaVo() {
        lock.withLock {
            // clearCache resets requestId to NO_REQUEST_ID. The next frame therefore starts a new
            // generation, and a worker run still building for the old id destroys its result.
            clearCache()
            invalidate()
        }
    }

    /**
     * 交通規制のクリック判定を設定する.
     *
     * @param clickable クリックを有効化
     */
    fun setClickable(clickable: Boolean) {
        lock.withLock {
            // Repeated calls with the same value return early and leave the layer wiring
            // untouched.
            if (isClickable == clickable) {
                return
            }
            isClickable = clickable
            if (clickable) {
                // Both layers report clicks back to this manager. onClickSoldaVoLabelList and
                // onClickSoldaVoSegment turn those clicks into regulation data lists.
                soldaVoLabelLayer.soldaVoManager = this
                soldaVoSegmentLayer.clickListener = this
            } else {
                soldaVoLabelLayer.soldaVoManager = null
                soldaVoSegmentLayer.clickListener = null
            }
        }
    }

    /**
     * 交通規制クリック時のリスナー.
     *
     * @param listener リスナー
     */
    fun setOnSoldaVoClickListener(listener: MapCameraController.RouteListener?) {
        // Click handling follows whether a listener is present: passing null turns click handling
        // off in both layers. setClickable takes the lock, but the listener field is assigned
        // after it returns.
        setClickable(listener != null)
        this.onSoldaVoClickListener = listener
    }

    /**
     * Replaces the display condition and moves the status listener from the old condition to the
     * new one, then rebuilds all items.
     */
    fun setSoldaVoCondition(condition: NTSoldaVoCondition?) {
        lock.withLock {
            // A condition equal to the current one is ignored, with no refresh.
            if (condition == soldaVoCondition) {
                return
            }
            // Detaching first means status changes from the replaced condition no longer reach
            // this manager.
            soldaVoCondition?.setOnRoadRegulationsStatusChangeListener(null)
            condition?.setOnRoadRegulationsStatusChangeListener(object : NTSoldaVoCondition.NTOnSoldaVoStatusChangeListener {
                override fun onChangeStatus(isRefresh: Boolean) {
                    // A refresh status discards every cached item and reloads. Otherwise only the
                    // icon scale is reapplied and regrouping is forced, keeping the items already
                    // built.
                    if (isRefresh) {
                        refreshSoldaVo()
                    } else {
                        applyIconScale(condition.iconScale)
                        isGroupingRequired = true
                        invalidate()
                    }
                }
            })
            soldaVoCondition = condition
            // Items built under the previous condition are dropped, so line style, icons and
            // filters come from the new one.
            refreshSoldaVo()
        }
    }

    override fun init() {
        // Both layers come from glLayerHelper.route. Everything that touches soldaVoLabelLayer or
        // soldaVoSegmentLayer depends on this having run.
        soldaVoLabelLayer = glLayerHelper.route.soldaVoLabelLayer
        soldaVoSegmentLayer = glLayerHelper.route.soldaVoLayer
    }

    override fun onUnload() {
        // Painter resources are released before the base class unloads.
        painterHolder.onUnload()
        super.onUnload()
    }

    /**
     * 回収されていないアイテムの削除＆アイテムの作成を停止.
     */
    override fun onStop() {
        // Drops pending tasks and destroys cached items, so nothing built before the stop is shown
        // afterwards.
        clearCache()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    @Synchronized
    override fun onDestroy() {
        stopUpdate()
        clearCache()
        painterHolder.dispose()
        lock.withLock {
            creatorExecutor.shutdown()
        }
        super.onDestroy()
    }

    @Synchronized
    override fun updateCamera(graphicContext: GraphicContext?, env: RenderEnvironment?) {
        // Runs once per camera update. Missing context or environment skips the frame without
        // touching any state.
        graphicContext ?: return
        env ?: return
        lock.withLock {
            // Painters flagged by clearCache are disposed here rather than in clearCache itself,
            // which can be called from other threads such as the timer.
            if (isRemovePainters) {
                painterHolder.dispose()
                isRemovePainters = false
            }

            // env must be a MapContext2; any other type makes this cast throw ClassCastException.
            val camera = (env as MapContext2).camera
            val zoomLevel = camera.getTileZoomLevel()
            val condition = soldaVoCondition

            if (condition == null) {
                clearCache()
                return
            }

            // Unlike the null-condition case, only the shown items are removed here. Cached items
            // stay, so becoming visible again needs no reload.
            if (!isValidCondition(condition) || !isValidZoom(zoomLevel, condition) || !isRunning
                    || !isDrawableWithFilter(condition.drawFilter)) {
                clearShowItems()
                return
            }

            if (requestId == NO_REQUEST_ID) {
                // Starts a new generation with a nanoTime value. For example, id 1000 is tagged
                // onto every task queued this generation, and a later clearCache resetting it to
                // -1 makes any build for 1000 discard its result.
                requestId = System.nanoTime()
                // With periodic updating on, each new generation asks for data at the current
                // time. With a fixed date, startSoldaVo(date) leaves isUpdating false, so
                // the given date is kept.
                if (isUpdating) {
                    requestDate = Calendar.getInstance().time
                }
            }

            // 前回のリクエストメッシュリストをクリア
            soldaVoRequestMeshSet.clear()

            // 線の色などの交通規制スタイルが変更になった際に描画用のペイントを作成
            var painters = painterHolder.painterList
            // Painters are missing after a dispose. They are rebuilt from the condition's line
            // style at the current zoom and copied into the segment layer under that layer's own
            // lock, the same lock used when regulation segments are added.
            if (painters.isNullOrEmpty()) {
                painterHolder.createPainter(condition.lineStyle, zoomLevel)
                painters = painterHolder.painterList

                val segmentPainters = soldaVoSegmentLayer.painters
                soldaVoSegmentLayer.lock.withLock {
                    segmentPainters.clear()
                    painters?.let {
                        segmentPainters.addAll(it)
                    }
                }
            } else {
                // Existing painters only get their arrow state refreshed for the zoom level and
                // the condition's arrow flag.
                painterHolder.updateArrowState(zoomLevel, condition.isShowArrow)
            }

            // 現在表示中のタイルメッシュリストを取得
            // With no visible meshes, nothing is requested or fetched this frame.
            val tileMeshList = (env as MapContext2).meshNames ?: return
            // The order below matters. Items are built and shown from the cache first, then
            // missing meshes are collected, then metadata is checked, and only then is mesh data
            // requested.
            if (tileMeshList.isEmpty()) return

            // The cache capacity follows the visible mesh count before any item for these meshes
            // is looked up or stored.
            soldaVoItemCache.adjustCapacity(tileMeshList.size)

            // 交通規制の更新処理
            updateSoldaVo(camera, tileMeshList.asList(), condition)

            // 該当交通規制アイテムが取得できていなければリクエストキューに追加する
            checkItemCache(tileMeshList.asList())

            // 交通規制のメタ情報を取得.
            fetchMetaRequestIfNeeded()

            // 交通規制を取得.
            fetchSoldaVoIfNeeded(requestId)
        }
    }

    /**
     * Drops tasks for meshes that went off screen before the worker picks the next task. It then
     * regroups if needed and syncs labels, segments and arrows. Arrows come after segments because
     * they depend on the segment visibility that the filter sets.
     */
    private fun updateSoldaVo(camera: NTNvProjectionCamera, meshList: List<String>, condition: NTSoldaVoCondition) {
        // 作成待リストをチェックし、必要なくなったアイテムを削除する
        checkCreateList(meshList)

        // 交通規制のアイテムを作成する
        tryCreateItem(condition)

        // グルーピング用にズームレベルを取得し、保持しているズームレベルと異なればグルーピングのフラグ更新
        val tileZoomLevel = camera.tileZoomLevel.toInt()
        // The tile zoom is truncated to an integer, so moving from 15.4 to 15.9 does not trigger
        // regrouping, but moving to 16.1 does.
        if (currentZoomLevel != tileZoomLevel) {
            currentZoomLevel = tileZoomLevel
            isGroupingRequired = true
        }

        // ズームレベルの変更があった場合、描画用アイテムのグルーピングを行う
        if (condition.isGroupingEnable) {
            // The flag is only cleared when grouping is enabled. With grouping off, a pending
            // regroup waits until grouping is turned on.
            if (isGroupingRequired) {
                groupingDrawItemIfNeeded(condition, camera)
                isGroupingRequired = false
            }
        }

        // 交通規制を構成するラベルを更新
        updateLabelList(meshList, condition)

        // 交通規制を構成する線を更新
        updateMultiSegmentList(meshList, condition)
    }

    /**
     * 作成されていないメッシュがあれば交通規制をリクエストキューに積む.
     */
    private fun fetchSoldaVoIfNeeded(requestId: Long) {
        // With no metadata serial, nothing is requested. The collected meshes are discarded when
        // the next frame clears the set.
        metaInfo?.serial ?: return
        // 交通規制のメタ情報が存在すれば交通規制をリクエスト
        if (soldaVoRequestMeshSet.isNotEmpty()) {
            // A loader cache hit becomes a task at once, and invalidate asks for the frame that
            // hands it to the worker. A miss is queued on the loader instead.
            for (meshName in soldaVoRequestMeshSet) {
                // 車種パラメータが存在しなければ回避.
                val vehicleUniqId = soldaVoCondition?.vehicleParam ?: break
                // 交通規制のキーを生成.
                val key = NTSoldaVoKey(vehicleUniqId, requestDate)
                val requestParam = NTSoldaVoMainRequestParam(key, meshName)

                // キャッシュデータを取得.
                val cacheData = soldaVoLoader.getMainCacheData(requestParam)
                // キャッシュが存在すれば.
                if (cacheData != null) {
                    // 取得結果を追加.
                    createTaskList.add(NTSoldaVoLoadTask(requestId, cacheData))
                    invalidate()
                } else {
                    // キャッシュが存在しなければリクエストを登録.
                    soldaVoLoader.addMainRequestQueue(requestParam)
                }
            }
        }
    }

    /**
     * メタ情報に変化があればリクエストする.
     */
    private fun fetchMetaRequestIfNeeded() {
        val serial = metaInfo?.serial
        // Runs when there is no serial yet, or when the loader reports that the held serial is not
        // the latest. The first case uses the no-argument request parameter, the second the one
        // built with true.
        if (serial?.let { soldaVoLoader.isLatestMeta(it) } == false || metaInfo?.serial == null) {
            // キャッシュデータ取得用のパラメータ生成.
            // 交通規制のID情報がなければリクエストも不要なので、初回リクエストと見なす.
            val requestParam = if (metaInfo?.serial == null) {
                NTSoldaVoMetaRequestParam()
            } else {
                NTSoldaVoMetaRequestParam(true)
            }

            val cacheData = soldaVoLoader.getMetaCacheData(requestParam)
            // Cached meta for which isLocalMetaInfo returns true is adopted for now, but a request
            // is still queued.
            if (cacheData != null && cacheData.metaInfo.isLocalMetaInfo()) {
                metaInfo = cacheData.metaInfo
                soldaVoLoader.addMetaRequestQueue(requestParam)
            } else if (cacheData == null) {
                soldaVoLoader.addMetaRequestQueue(requestParam)
            } else if (metaInfo == null || metaInfo?.serial != cacheData.metaInfo.serial) {
                metaInfo = cacheData.metaInfo
                clearCache()
                invalidate()
            }
        }
    }

    /**
     * Takes every shown label, segment and arrow off its layer but leaves the cache intact.
     */
    private fun clearShowItems() {
        if (showLabelList.isNotEmpty()) {
            showLabelList.forEach {
                soldaVoLabelLayer.removeLabel(it)
            }
            showLabelList.clear()
        }
        if (showMultiSegmentList.isNotEmpty()) {
            showMultiSegmentList.forEach {
                soldaVoSegmentLayer.removeSegment(it)
            }
            showMultiSegmentList.clear()
        }
        if (showArrowLabelList.isNotEmpty()) {
            showArrowLabelList.forEach {
                soldaVoLabelLayer.removeLabel(it)
            }
            showArrowLabelList.clear()
        }
    }

    /**
     * 表示リストから対象のメッシュが存在すれば、アイテムを表示 存在しなければ削除.
     */
    private fun updateLabelList(meshList: List<String>, condition: NTSoldaVoCondition) {
        // A set diff against what is shown. For example, if {A,B} is shown and {B,C} is wanted,
        // then A is removed, C is added and B is left alone, leaving {B,C} shown.
        removeLabelList.clear()
        removeLabelList.addAll(showLabelList)
        addLabelList.clear()

        for (meshName in meshList) {
            val item = soldaVoItemCache.get(meshName) ?: continue
            val drawList = LinkedHashSet<BaseLabel>()

            // With grouping enabled, the grouped list is used. Until grouping first runs it holds
            // the same labels as the single list.
            if (condition.isGroupingEnable) {
                applyFilterToGroupingLabelList(item.groupedLabelList, condition)
                drawList.addAll(item.groupedLabelList)
            } else {
                applyFilterToSingleLabelList(item.singleLabelList, condition.drawFilter)
                drawList.addAll(item.singleLabelList)
            }

            addLabelList.addAll(drawList)
        }

        // Wanted labels are kept out of the removal set, and labels already shown are kept out of
        // the add set, so each layer call happens only for a real change.
        removeLabelList.removeAll(addLabelList)
        addLabelList.removeAll(showLabelList)

        removeLabelList.forEach {
            soldaVoLabelLayer.removeLabel(it)
        }
        addLabelList.forEach {
            soldaVoLabelLayer.addLabel(it)
        }

        showLabelList.removeAll(removeLabelList)
        showLabelList.addAll(addLabelList)
    }

    /**
     * 交通規制を示すマルチセグメント更新処理.
     */
    private fun updateMultiSegmentList(meshList: List<String>, condition: NTSoldaVoCondition) {
        // Each cached item contributes at most one renderer, filtered before it is diffed against
        // the shown set.
        removeMultiSegmentList.clear()
        removeMultiSegmentList.addAll(showMultiSegmentList)
        addMultiSegmentList.clear()

        for (meshName in meshList) {
            val item = soldaVoItemCache.get(meshName) ?: continue
            collectFilteredSegment(item.soldaVoMultiSegment, condition.drawFilter, addMultiSegmentList)
        }

        syncSegmentsToLayer(removeMultiSegmentList, addMultiSegmentList, showMultiSegmentList,
                { soldaVoSegmentLayer.removeSegment(it) },
                {
                    // Additions go straight into the layer's regulationSegments under the layer
                    // lock, while removals go through removeSegment.
                    soldaVoSegmentLayer.lock.withLock {
                        soldaVoSegmentLayer.regulationSegments.add(it)
                    }
                })

        // Arrows are synced last because they read the segment visibility that
        // collectFilteredSegment has just set.
        updateArrowLabels(meshList)
    }

    /**
     * 削除・追加リストを整理してレイヤーへ反映し、表示中リストを更新する.
     */
    private fun syncSegmentsToLayer(
        removeList: MutableSet<SoldaVoRenderer>,
        addList: MutableSet<SoldaVoRenderer>,
        showList: MutableSet<SoldaVoRenderer>,
        removeFn: (SoldaVoRenderer) -> Unit,
        addFn: (SoldaVoRenderer) -> Unit
    ) {
        // The same diff as for labels. With shown {R1,R2} and wanted {R2,R3}, removeFn runs for
        // R1, addFn runs for R3, and showList ends up as {R2,R3}.
        removeList.removeAll(addList)
        addList.removeAll(showList)
        for (segment in removeList) {
            removeFn(segment)
        }
        for (segment in addList) {
            addFn(segment)
        }
        showList.removeAll(removeList)
        showList.addAll(addList)
    }

    /**
     * 単一セグメントに対して条件適用し、追加リストに追加.
     */
    private fun collectFilteredSegment(multiSegment: SoldaVoRenderer?, filter: NTSoldaVoDrawFilter?, targetList: MutableSet<SoldaVoRenderer>) {
        // Items without a renderer add nothing.
        multiSegment ?: return
        applyFilterToMultiSegment(multiSegment, filter)
        targetList.add(multiSegment)
    }

    /**
     * 描画条件に従って一部のセグメントの表示/非表示を切り替える.
     */
    private fun applyFilterToMultiSegment(multiSegment: SoldaVoRenderer, filter: NTSoldaVoDrawFilter?) {
        // No filter shows every segment, and an empty type set hides every segment. Otherwise a
        // segment is visible only when its regulation type is not null and is in the set.
        multiSegment.segments.forEach { segment ->
            if (filter == null) {
                segment.setVisible(true)
                return@forEach
            }
            val regulationTypes = filter.regulationTypes
            if (regulationTypes.isEmpty()) {
                segment.setVisible(false)
                return@forEach
            }
            val targetRegulationType = segment.regulationData.regulationType
            segment.setVisible(targetRegulationType != null && regulationTypes.contains(targetRegulationType))
        }
    }

    /**
     * 表示用ラベルに対して描画条件をチェックして必要なければ非表示.
     */
    private fun applyFilterToSingleLabel(label: SoldaVoLabel, filter: NTSoldaVoDrawFilter?) {
        // The same three cases as for segments, applied to one label's first state flag.
        if (filter == null) {
            label.setStateFlags(true, false)
            return
        }
        val regulationTypes = filter.regulationTypes
        if (regulationTypes.isEmpty()) {
            label.setStateFlags(false, false)
            return
        }
        label.setStateFlags(regulationTypes.contains(label.data.regulationType), false)
    }

    /**
     * 複数のラベルをループし、描画条件をチェックして必要なければ非表示.
     */
    private fun applyFilterToSingleLabelList(labelList: List<SoldaVoLabel>, filter: NTSoldaVoDrawFilter?) {
        labelList.forEach { label ->
            applyFilterToSingleLabel(label, filter)
        }
    }

    /**
     * 同じグルーピングに含まれるラベルすべてに描画条件を適用する.
     */
    private fun applyFilterToGroupingLabel(label: ElementLabelGroup, condition: NTSoldaVoCondition) {
        // Each element gets its own visibility from the filter. The group itself stays visible
        // only while at least one element is visible.
        val filter = condition.drawFilter
        if (filter == null) {
            label.setStateFlags(true, false)
            return
        }
        val regulationTypes = filter.regulationTypes
        if (regulationTypes.isEmpty()) {
            label.setStateFlags(false, false)
            return
        }

        label.elements.forEach {
            val regulationType = it.data.regulationType
            val visibleFlag = regulationType != null && regulationTypes.contains(regulationType)
            it.setStateFlags(visibleFlag, false)
        }

        if (label.visibleElements.size == 0) {
            label.setStateFlags(false, false)
            return
        }

        label.setStateFlags(true, false)
    }

    /**
     * 同じグルーピングに含まれるラベルすべてに描画条件を適用する.
     */
    private fun applyFilterToGroupingLabelList(labelList: List<BaseLabel>, condition: NTSoldaVoCondition) {
        // Entries that are neither SoldaVoLabel nor ElementLabelGroup are left unchanged.
        labelList.forEach {
            if (it is SoldaVoLabel) {
                applyFilterToSingleLabel(it, condition.drawFilter)
            } else if (it is ElementLabelGroup) {
                applyFilterToGroupingLabel(it, condition)
            }
        }
    }

    /**
     * キャッシュに保持しているラベルのアイコンスケールを更新する.
     */
    private fun applyIconScale(iconScale: Float) {
        // Only items already in the cache are rescaled. Labels created later get the condition's
        // scale when they are built or grouped.
        lock.withLock {
            soldaVoItemCache.values.forEach { item ->
                item.singleLabelList.forEach {
                    it.setIconScale(PointF(iconScale, iconScale))
                }
                item.groupedLabelList.forEach {
                    it.setIconScale(PointF(iconScale, iconScale))
                }
            }
        }
    }

    /**
     * キャッシュから外れたアイテムを破棄するリスナーを作成する.
     */
    private fun createOnLeavedRegulationCacheListener(): CapacityLruCache.EvictionListener<String, NTSoldaVoItem> {
        // An evicted item is taken off both layers and out of every shown set before destroy(), so
        // no shown set keeps a destroyed object.
        return CapacityLruCache.EvictionListener {
            val removedValue = it.value
            val singleLabelList = removedValue.singleLabelList
            val groupedLabelList = removedValue.groupedLabelList
            val soldaVoMultiSegment = removedValue.soldaVoMultiSegment
            // ラベルの削除.
            singleLabelList.forEach { singleLabel ->
                soldaVoLabelLayer.removeLabel(singleLabel)
                showLabelList.remove(singleLabel)
            }
            groupedLabelList.forEach { groupedLabel ->
                soldaVoLabelLayer.removeLabel(groupedLabel)
                showLabelList.remove(groupedLabel)
            }
            val arrowLabels = removedValue.arrowLabelList
            arrowLabels.forEach { arrowLabel ->
                soldaVoLabelLayer.removeLabel(arrowLabel)
                showArrowLabelList.remove(arrowLabel)
            }
            // MultiSegmentの削除.
            soldaVoSegmentLayer.removeSegment(soldaVoMultiSegment)
            showMultiSegmentList.remove(soldaVoMultiSegment)
            // Oglのオブジェクトは忘れずにclose.
            removedValue.destroy()
        }
    }


    /**
     * グルーピング可能であれば、グルーピングを実行.
     */
    private fun groupingDrawItemIfNeeded(condition: NTSoldaVoCondition, camera: NTNvProjectionCamera) {
        // The keys are copied first because the loop puts replacement items into the same cache.
        val keys = soldaVoItemCache.keys.toList()
        for (key in keys) {
            val item = soldaVoItemCache.get(key) ?: continue
            val singleLabelList = item.singleLabelList
            // Meshes that have only segments have nothing to group.
            if (singleLabelList.isEmpty()) {
                continue
            }

            val groupingLabelList = createGroupingLabelList(camera, condition, singleLabelList.toMutableList<BaseLabel>())
            // The item is rebuilt with a new grouped list and the same single labels, segment and
            // arrows. If createGroupingLabelList returns an empty list, grouping mode shows no
            // labels for that mesh.
            soldaVoItemCache.put(key, NTSoldaVoItem(singleLabelList, groupingLabelList.toMutableList(), item.soldaVoMultiSegment, item.arrowLabelList))
        }
    }

    /**
     * A filter with no regulation types can show nothing, so updateCamera hides all items.
     */
    private fun isDrawableWithFilter(filter: NTSoldaVoDrawFilter?): Boolean {
        if (filter == null) {
            return true
        }
        return filter.regulationTypes.isNotEmpty()
    }

    private fun isValidZoom(zoomLevel: Float, condition: NTSoldaVoCondition): Boolean {
        // Both limits apply: the fixed minimum of 15 and the condition's own zoom check.
        return zoomLevel >= SHOW_MIN_ZOOM_LEVEL && condition.isValidZoom(zoomLevel)
    }

    private fun isValidCondition(condition: NTSoldaVoCondition): Boolean {
        // A condition is only usable when it is visible and has a vehicle parameter, which every
        // main request key needs.
        return condition.isVisible && condition.vehicleParam != null
    }

    /**
     * 交通規制アイテムの作成を行う.
     */
    private fun tryCreateItem(condition: NTSoldaVoCondition) {
        // isCreatorBusy keeps at most one submission running. Each run consumes one task and then
        // invalidates, and the next frame submits the next task. Meshes are therefore built one
        // per run.
        if (!isCreatorBusy && createTaskList.isNotEmpty() && !creatorExecutor.isShutdown) {
            isCreatorBusy = true
            creatorExecutor.execute {
                try {
                    createSoldaVoItem(requestId, condition)
                } finally {
                    // Cleared in finally, so a failing build does not block all later submissions.
                    isCreatorBusy = false
                }
                invalidate()
            }
        }
    }

    /**
     * 作成リストをチェックし、必要なくなったアイテムはリストから削除する.
     */
    private fun checkCreateList(meshList: List<String>) {
        // Tasks for meshes that are no longer visible are dropped. checkItemCache requests those
        // meshes again once they come back into view.
        val iterator = createTaskList.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            if (!meshList.contains(task.result.requestParam.meshName)) {
                iterator.remove()
            }
        }
    }

    /**
     * 該当交通規制アイテムが取得できていなければリクエストキューに追加する.

     * @param meshList マップに表示中のメッシュリスト
     */
    private fun checkItemCache(meshList: List<String>) {
        for (mesh in meshList) {
            // A mesh is requested only when it has neither a cached item nor a pending task, so
            // the same mesh is not requested twice.
            if (soldaVoItemCache.get(mesh) == null && !hasCreateMeshData(mesh)) {
                soldaVoRequestMeshSet.add(mesh)
            }
        }
    }

    /**
     * 指定されたメッシュが作成待ちリストに存在するか.
     */
    private fun hasCreateMeshData(mesh: String): Boolean {
        for (tmpTask in createTaskList) {
            if (tmpTask.result.requestParam.meshName == mesh) {
                return true
            }
        }
        return false
    }

    /**
     * 交通規制アイテムを作成してキャッシュに格納する.
     */
    private fun createSoldaVoItem(requestId: Long, condition: NTSoldaVoCondition) {
        // 作成情報の取得.
        // requestIdが異なっていれば作成処理をストップ.
        val feature: NTAbstractGeoJsonRoot?
        var nowTask: NTSoldaVoLoadTask?
        lock.withLock {
            // The head task is taken under the lock, while the heavy GeoJSON conversion further
            // down runs without it.
            if (this.requestId != requestId || createTaskList.isEmpty()) {
                return
            }

            // 作成中のタスクを保持.
            nowTask = createTaskList.first()
            creatingTask = nowTask

            // キューの先頭が一致しなければ処理をスキップ.
            if (nowTask!!.requestId != requestId) {
                createTaskList.remove(nowTask!!)
                return
            }

            feature = nowTask!!.result.mainInfo.geoJsonRoot
        }
        // A task without a GeoJSON root is dropped without caching anything, so checkItemCache
        // requests that mesh again on a later frame.
        if (feature == null) {
            lock.withLock {
                createTaskList.remove(nowTask!!)
                creatingTask = null
            }
            return
        }

        val singleLabelList = LinkedList<SoldaVoLabel>()
        val groupedLabelList = LinkedList<BaseLabel>()
        // マルチセグメントの生成.
        val multiSegment = SoldaVoRenderer(mMapGLContext)
        // 方向意識あり矢印ラベルの生成全方向分のリストをつくる
        val arrowLabelList = mutableListOf<BearingLabel>()

        // 交通規制のタイプごとにラベル＆セグメントを生成する
        for (feature in feature.geoJsonFeatureList) {
            // Each line feature adds its segments both to the renderer's list and to its
            // multiSegment. It also adds arrows for the segments marked isForward.
            if (feature is NTSoldaVoMultiLineFeature) {
                val segments = createMultiSegmentFromGeoJson(feature)
                for (segment in segments) {
                    multiSegment.segments.add(segment)
                    multiSegment.multiSegment.addSegment(segment)
                }

                // 方向意識ありの矢印ラベルを生成.
                val arrowLabels = createArrowLabelsForDirectionSegments(feature, segments, condition.lineStyle)
                arrowLabelList.addAll(arrowLabels)

            } else if (feature is NTSoldaVoMultiPointFeature) {
                // Point features become icon labels; there are none when the condition has no icon
                // group.
                val iconGroup = condition.iconGroup
                val soldaVoLabel = createLabelListFromGeoJson(feature, iconGroup, condition)
                singleLabelList.addAll(soldaVoLabel)
            }
        }

        // The grouped list starts as a copy of the single labels; isGroupingRequired below causes
        // the real grouping on a later frame.
        singleLabelList.forEach {
            groupedLabelList.add(it)
        }

        val newCache = NTSoldaVoItem(singleLabelList, groupedLabelList, multiSegment, arrowLabelList)
        lock.withLock {
            // 該当アイテムの情報が欲しかった場合のみキャッシュ.
            if (this@NTSoldaVoManager.requestId == requestId) {
                // キャッシュに登録.
                soldaVoItemCache.put(nowTask!!.result.requestParam.meshName, newCache)
                isGroupingRequired = true
            } else {
                // 既に破棄済みの場合はOpenGLのオブジェクトを破棄.
                newCache.destroy()
            }

            // The task leaves the queue whether or not its item was kept.
            createTaskList.remove(nowTask!!)
            creatingTask = null
        }
    }

    /**
     * メッシュ情報から交通規制セグメントを生成して返す.
     */
    private fun createMultiSegmentFromGeoJson(multiLineFeature: NTSoldaVoMultiLineFeature): List<SoldaVoSegment> {
        // Creates one segment per line string, all sharing one regulation data object. It returns
        // an empty list when the property, the geometry or the regulation id is missing.
        val segmentList = LinkedList<SoldaVoSegment>()
        val property = multiLineFeature.soldaVoProperty
        val geometry = multiLineFeature.multiLineStringGeometry
        if (property == null || geometry == null) {
            return segmentList
        }
        val regulationId = property.regulationId
        if (regulationId.isNullOrEmpty()) {
            return segmentList
        }
        val regulationValue = regulationId
        val regulationData = convertPropertyData(property, regulationValue)
        val locationsList = geometry.getLocationsList()
        for (locations in locationsList) {
            val segment = SoldaVoSegment(regulationData)
            segment.setLocationList(locations)
            segmentList.add(segment)
        }
        return segmentList
    }

    private fun convertPropertyData(property: NTSoldaVoProperty, value: String): NTSoldaVoData {
        // The id must be numeric, or toInt throws NumberFormatException. For example, "12" is
        // matched against the VehicleRestrictionType codes, and regulationType is null when no
        // code is 12.
        val regulationCode = value.toInt()
        val regulationType = VehicleRestrictionType.values().firstOrNull { it.code == regulationCode }
        val regulationName = property.regulationName
        val carType = property.carType
        val height = property.height
        val width = property.width
        val weight = property.weight
        val length = property.length
        val maxLoad = property.maxLoad
        val dateRegulation = property.dateRange?.let { range ->
            // 期間の開始・終了は参照のみで、日付規制は既定値で生成する
            range.start
            range.end
            DateRange()
        }
        val daysOfTheWeek = property.dayOfWeekList
        val timeRegulation = property.timeRange?.let { range ->
            RegulationTime(range.start, range.end)
        }
        val startStopFlag = property.direction

        return NTSoldaVoData(null, null, regulationType, regulationName, carType,
                height, width, weight, length, maxLoad, dateRegulation, daysOfTheWeek,
                timeRegulation, startStopFlag)
    }

    /**
     * GeoJsonデータから交通規制アイコン表示用のデータを変換する.
     */
    private fun convertSoldaVoIconData(multiPointFeature: NTSoldaVoMultiPointFeature): List<NTSoldaVoData> {
        // Creates one data copy per point. For example, a feature with 3 points yields 3 entries
        // with the same properties and different locations.
        val result = LinkedList<NTSoldaVoData>()
        val soldaVoProperty = multiPointFeature.soldaVoProperty
        val geometry = multiPointFeature.multiPointGeometry
        if (soldaVoProperty == null || geometry == null) {
            return result
        }
        val regulationId = soldaVoProperty.regulationId
        if (regulationId.isNullOrEmpty()) {
            return result
        }
        val soldaVoIconData = convertPropertyData(soldaVoProperty, regulationId)
        // 座標ごとに規制データを複製する.
        for (location in geometry.getLocationList()) {
            // The copy constructor gives each label its own location instead of sharing one
            // object.
            val tempSoldaVoIconData = NTSoldaVoData(soldaVoIconData)
            tempSoldaVoIconData.location = location
            result.add(tempSoldaVoIconData)
        }
        return result
    }

    /**
     * GeoJsonデータから交通規制アイコン表示用のリストを取得する.
     */
    private fun createLabelListFromGeoJson(multiPointFeature: NTSoldaVoMultiPointFeature, soldaVoIconGroup: NTSoldaVoIconGroup?, condition: NTSoldaVoCondition): List<SoldaVoLabel> {
        val result = LinkedList<SoldaVoLabel>()
        // No icon group means no labels for this feature.
        soldaVoIconGroup ?: return result

        convertSoldaVoIconData(multiPointFeature).forEach {
            val label = createLabelFromIconGroup(it, soldaVoIconGroup)
            // Labels for which applyToLabelImage fails are left out.
            if (label != null) {
                label.setIconScale(PointF(condition.iconScale, condition.iconScale))
                val loc = it.location
                if (loc != null) {
                    // ラベルとアイコンレイヤーの両方に位置を設定する.
                    label.setLocation(loc)
                    label.iconLayer.setLocation(loc)
                }
                result.add(label)
            }
        }
        return result
    }

    /**
     * 規制データごとに [NTSoldaVoIconGroup] から対応するアイコンを取得し [SoldaVoLabel] を作成する.
     *
     * @param iconData            規制データ
     * @param soldaVoIconGroup   アイコン情報群
     * @return アイコン適用済みの [SoldaVoLabel], アイコンが取得できない場合は null
     */
    private fun createLabelFromIconGroup(iconData: NTSoldaVoData, soldaVoIconGroup: NTSoldaVoIconGroup): SoldaVoLabel? {
        val label = SoldaVoLabel(mMapGLContext, iconData)
        val result = soldaVoIconGroup.applyToLabelImage(iconData, label, mMapGLContext.resources.displayMetrics.densityDpi)
        return if (result) label else null
    }

    /**
     * 指定距離内のラベルをグルーピングしたラベルリストを作成する.
     *
     * @param camera カメラ
     * @param condition 交通規制の表示条件
     * @param singleLabelList グルーピング対象のラベルリスト
     * @return グルーピング後のラベルリスト
     */
    private fun createGroupingLabelList(camera: NTNvProjectionCamera, condition: NTSoldaVoCondition, singleLabelList: MutableList<BaseLabel>): List<BaseLabel> {
        // Groups greedily. Each label not yet grouped collects every other ungrouped label within
        // groupingDistance pixels of itself, not of the group. Labels taken into a group are
        // skipped by later outer passes.
        val groupingLabelImage = condition.groupingLabelImage
        // 規制情報アイコンをグルーピングするためのスケール以下であればグルーピングしない.
        val meshScale = camera.meshScale
        // An empty result here means grouping mode shows no labels at this mesh scale or without a
        // grouping image.
        if (meshScale < SHOW_LABEL_MIN_ZOOM_SCALE || groupingLabelImage == null) {
            return mutableListOf()
        }

        // 既にグルーピングされたラベルリストを作成.
        val groupedLabelList: MutableList<BaseLabel> = ArrayList()

        /** グルーピングがされる対象のリスト.  */
        val itemList = singleLabelList

        /** 既にグルーピングされた対象のリスト.  */
        val groupedItemList = mutableListOf<BaseLabel>()

        for (firstItem in itemList) {
            // 既にグルーピングされていれば次へ.
            if (groupedItemList.contains(firstItem)) {
                continue
            }

            // 指定距離以内のアイテムを集める.
            val targetList = mutableListOf<BaseLabel>()
            val labelLoc: NTGeoLocation = firstItem.location

            for (secondItem in itemList) {
                // 既にグルーピングされていれば次へ.
                if (groupedItemList.contains(secondItem) || firstItem == secondItem) {
                    continue
                }

                // 座標が指定距離以内であればグルーピングを行う.
                val targetLoc: NTGeoLocation = secondItem.location

                // Example: with groupingDistance 40, a label 30 px away joins the group, while one
                // 50 px away waits for its own pass.
                if (isGroupingWithDistance(labelLoc, targetLoc, condition.groupingDistance)) {
                    targetList.add(secondItem)
                }
            }

            // 比較対象リストが1以上あればグルーピングを行う.
            if (targetList.size >= 1) {
                // The seed label joins its own group only once at least one neighbour was found.
                targetList.add(firstItem)
                groupedItemList.addAll(targetList)
                // すべてをUnGroupingして新しくグルーピング
                val allLabelList = ungroupAllGroupLabelWithLabelSet(targetList)
                val rrLabels = mutableListOf<SoldaVoLabel>()
                var latTotal = 0.0
                var lonTotal = 0.0
                allLabelList.forEach {
                    if (it is SoldaVoLabel) {
                        rrLabels.add(it)
                        latTotal += it.location.latitude
                        lonTotal += it.location.longitude
                    }
                }

                // The group is placed at the mean of its members' coordinates. For example,
                // latitudes 35.0 and 35.2 give 35.1.
                val lat = latTotal / allLabelList.size
                val lon = lonTotal / allLabelList.size

                val groupedLabel = ElementLabelGroup(mapGLContext, rrLabels)

                // グルーピング済みラベルに位置を設定し、IconLayerにも同期
                val loc = NTGeoLocation(lat, lon)
                groupedLabel.setLocation(loc)
                groupedLabel.iconLayer.setLocation(loc)

                // The marker image is chosen by the group's element count, and the condition's
                // icon scale is applied.
                groupedLabel.setIconBitmap(groupingLabelImage.getMarkerImageData(groupedLabel.count).markerBitmap)
                groupedLabel.setIconScale(PointF(condition.iconScale, condition.iconScale))
                groupedLabelList.add(groupedLabel)
            } else {
                // 自身だけの場合も表示する.
                groupedItemList.add(firstItem)
                // A label with no neighbour is shown as it is and counts as grouped, so later
                // passes skip it.
                groupedLabelList.add(firstItem)
            }
        }

        return groupedLabelList
    }

    /**
     * 指定した座標の距離が、指定したピクセル距離間合いであるかチェック.

     * @param loc1             座標1
     * @param loc2             座標2
     * @param groupingDistance 指定距離
     * @return 指定値の距離間合いであればtrue
     */
    private fun isGroupingWithDistance(loc1: NTGeoLocation?, loc2: NTGeoLocation?, groupingDistance: Float): Boolean {
        // The comparison is inclusive, so a distance exactly equal to groupingDistance still
        // groups. A missing location yields Integer.MAX_VALUE and so does not group.
        val distance = calcPixelDistance(loc1, loc2)
        return distance <= groupingDistance
    }

    /**
     * 既にグルーピングされたラベルを展開する.

     * @param labelSet    処理対象のセット
     * @return UnGrouping後のSet
     */
    private fun ungroupAllGroupLabelWithLabelSet(labelSet: MutableList<BaseLabel>): List<BaseLabel> {
        labelSet.forEach {
            if (it is ElementLabelGroup) {
                labelSet.remove(it)
                labelSet.addAll(it.elements)
            }
        }
        // Returns the same list it was given, changed in place.
        return labelSet
    }

    /**
     * 2点間のピクセル距離を計算する.
     *
     * @param l1 座標1
     * @param l2 座標2
     * @return 座標間の距離
     */
    private fun calcPixelDistance(l1: NTGeoLocation?, l2: NTGeoLocation?): Int {
        // Uses currentZoomLevel, the integer tile zoom that updateSoldaVo sets before grouping
        // runs. Example: density 2 gives a 512 tile size; 100 m at 0.5 m per pixel gives 100 × 2 /
        // 0.5 = 400 px.
        if (l1 == null || l2 == null || !l1.existValue() || !l2.existValue()) {
            return Integer.MAX_VALUE
        }

        val displayDensity = mMapGLContext.resources.displayMetrics.density
        //1タイルあたりのdpiを取得する
        val dpiTileSize = (256f * displayDensity).toInt()
        //タイル座標からメートル座標に変換するためのスケール値を取得する
        val metersPerPixel = GeoUtils.getMetersPerPixel(currentZoomLevel.toFloat(), dpiTileSize.toFloat(), l1)
        //2点間のメートル座標での距離を求める
        val distanceByMeter = NTLocationUtil.getDistance(l1, l2)
        //2点間のピクセル座標での距離を求める
        val distanceByPixel = distanceByMeter * displayDensity / metersPerPixel
        // Truncates, so 399.9 px counts as 399.
        return distanceByPixel.toInt()
    }

    //region 日付更新用

    private fun startUpdate() {
        // Stopping first means the receiver is never subscribed twice.
        stopUpdate()

        if (soldaVoCondition == null) {
            return
        }
        // Subscription and isUpdating are set together; stopUpdate undoes both.
        mMapGLContext.subscribe(dateChangedReceiver, EventAction.ACTION_UPDATE_TIMER_INTERVAL_DATE)
        isUpdating = true
    }

    private fun stopUpdate() {
        // Takes the lock itself, and because the lock is reentrant it can also be called by
        // methods already holding it.
        lock.withLock {
            if (isUpdating) {
                mMapGLContext.unsubscribe(dateChangedReceiver)
                isUpdating = false
            }
        }
    }

    /**
     * Each timer-interval event schedules one refresh and replaces any that is still pending.
     */
    private val dateChangedReceiver = object : CallbackRegistry.ReceiveListener {
        override fun onReceive() {
            val condition = soldaVoCondition ?: return

            cancelDateUpdateTimer()
            dateUpdateTimer = Timer()

            // The delay is random between 0 and updateMaxIntervalTime − 1 ms.
            // updateMaxIntervalTime must be positive, or nextInt throws IllegalArgumentException.
            val randomTime = Random().nextInt(condition.updateMaxIntervalTime)
            dateUpdateTimer?.schedule(createDateUpdateTimerTask(), randomTime.toLong())
        }
    }

    /**
     * 日付更新用のタイマーをキャンセルする.
     */
    private fun cancelDateUpdateTimer() {
        // Cancelling ends that Timer's thread, so a new Timer is created for each event.
        dateUpdateTimer?.let {
            it.cancel()
            dateUpdateTimer = null
        }
    }

    /**
     * 日付更新時の更新処理.
     */
    private fun createDateUpdateTimerTask(): TimerTask {
        // Runs on the Timer thread. refreshSoldaVo's clearCache cancels and drops this same timer,
        // so each scheduled refresh runs once.
        return object : TimerTask() {
            override fun run() {
                // 交通規制の更新.
                refreshSoldaVo()
            }

        }
    }

    //endregion

    //region 交通規制クリック用

    override fun onClickSoldaVoLabel(soldaVoLabel: BaseLabel) {
    }

    /**
     * A group contributes only its currently visible elements. The listener is not called when the
     * collected list is empty.
     */
    override fun onClickSoldaVoLabelList(soldaVoLabelList: List<BaseLabel>) {
        val soldaVoList = ArrayList<NTSoldaVoData>()
        for (label in soldaVoLabelList) {
            if (label is SoldaVoLabel) {
                soldaVoList.add(label.data)
            } else if (label is ElementLabelGroup) {
                soldaVoList.addAll(label.visibleElements.map { it.data })
            }
        }
        if (soldaVoList.isNotEmpty()) {
            onSoldaVoClickListener?.onRouteAdded(soldaVoList)
        }
    }

    /**
     * Every clicked segment's data goes to onRouteRemoved. A redraw is requested even when the
     * list is empty.
     */
    override fun onClickSoldaVoSegment(soldaVoSegmentList: List<SoldaVoSegment>) {
        val soldaVoList = ArrayList<NTSoldaVoData>()
        for (segment in soldaVoSegmentList) {
            soldaVoList.add(segment.regulationData)
        }

        if (soldaVoList.isNotEmpty()) {
            onSoldaVoClickListener?.onRouteRemoved(soldaVoList)
        }
        // 再描画する.
        invalidate()
    }

    //endregion

    private fun clearCache() {
        // Resets the generation first, so any build still running discards its item. Pending
        // tasks, the date timer, shown items and cached items are then dropped, and painters are
        // flagged for disposal on the next frame.
        lock.withLock() {
            requestId = NO_REQUEST_ID
            createTaskList.clear()
            cancelDateUpdateTimer()
            clearShowItems()
            soldaVoItemCache.values.forEach {
                it.destroy()
            }
            soldaVoItemCache.clear()
            isRemovePainters = true
        }
    }

    /**
     * 新しい矢印ラベルを生成し、現在と異なるものは追加/削除して同期する.
     */
    private fun updateArrowLabels(meshList: List<String>) {
        // Arrows of a mesh are shown only when the condition enables arrows, currentZoomLevel is
        // at least 17, and the mesh has a segment that is both forward and visible. At zoom 16,
        // all arrows are removed.
        val removeArrows = showArrowLabelList.toMutableSet()
        val addArrows = LinkedHashSet<BearingLabel>()
        val displayArrow = soldaVoCondition?.isShowArrow == true && currentZoomLevel >= DEFAULT_ARROW_MIN_ZOOM
        for (meshName in meshList) {
            val item = soldaVoItemCache.get(meshName)
            if (item != null && displayArrow && item.soldaVoMultiSegment != null) {
                val segments = item.soldaVoMultiSegment.segments
                if (segments == null || segments.isNotEmpty()) {
                    var hasForwardSegment = false
                    for (segment in segments) {
                        if (segment.isForward && segment.visible) {
                            hasForwardSegment = true
                            break
                        }
                    }
                    if (hasForwardSegment) {
                        addArrows.addAll(item.arrowLabelList)
                    }
                }
            }
        }
        // The same remove/add diff as for labels, kept in showArrowLabelList.
        removeArrows.removeAll(addArrows)
        addArrows.removeAll(showArrowLabelList)

        for (arrow in removeArrows) {
            soldaVoLabelLayer.removeLabel(arrow)
        }
        for (arrow in addArrows) {
            soldaVoLabelLayer.addLabel(arrow)
        }

        showArrowLabelList.removeAll(removeArrows)
        showArrowLabelList.addAll(addArrows)
    }

    /**
     * 指定したポリラインセグメントから矢印を作成する.
     *
     * @param multiLineFeature 交通規制ポリラインのFeature
     * @param segments 作成済みのセグメントリスト
     * @param lineStyle 線のスタイル
     * @return 作成された矢印ラベルのリスト
     */
    private fun createArrowLabelsForDirectionSegments(
        multiLineFeature: NTSoldaVoMultiLineFeature,
        segments: List<SoldaVoSegment>,
        lineStyle: NTSoldaVoLineStyle
    ): List<BearingLabel> {
        // 方向ありのセグメントのみを対象とする
        // いずれかのセグメントが方向ありであれば矢印生成処理を実行
        if (segments.all { !it.isForward }) {
            return emptyList()
        }

        // 各セグメントから座標リストを取得（GeoJSONの順序）
        val geometry = multiLineFeature.multiLineStringGeometry ?: return emptyList()
        val originalLocationsList = geometry.getLocationsList()
        val directionalIndices = segments.indices.filter { segments[it].isForward }
        val locationsList = directionalIndices.map { originalLocationsList[it] }
        if (locationsList.isEmpty()) return emptyList()

        return createArrowLabelsForFeature(locationsList, lineStyle)
    }

    /**
     * GeoJSONのFeatureデータから矢印ラベルを作成する.
     *
     * @param polylines ポリラインのリスト
     * @param lineStyle 線のスタイル
     * @return 作成された矢印ラベルのリスト
     */
    private fun createArrowLabelsForFeature(
        polylines: List<List<NTGeoLocation>>,
        lineStyle: NTSoldaVoLineStyle
    ): List<BearingLabel> {
        // NTSoldaVoArrowCalculator decides where arrows go; an empty result means no labels.
        val arrowPositions = NTSoldaVoArrowCalculator.calculateArrowPositions(polylines)

        if (arrowPositions.isEmpty()) {
            return emptyList()
        }

        val arrowSize = lineStyle.arrowSize.toInt()
        // The width is 80 % of the size. For example, a size of 20 gives a width of 16, while a
        // size of 1 gives a width of 0 and so no arrows.
        val arrowWidth = (arrowSize * 0.8f).toInt()

        if (arrowWidth <= 0 || arrowSize <= 0) {
            return emptyList()
        }

        // One bitmap is shared by every arrow of this feature.
        val arrowBitmap = createArrowBitmap(arrowWidth, arrowSize, lineStyle.inWidth) ?: return emptyList()

        val arrows = mutableListOf<BearingLabel>()
        arrowPositions.forEach { pos ->
            val arrow = BearingLabel(mMapGLContext)
            arrow.updateMarker(false)
            arrow.setIconBitmap(arrowBitmap)

            pos.location?.let { loc ->
                // ラベルとアイコンレイヤーの両方に位置を設定する.
                arrow.setLocation(loc)
                arrow.iconLayer.setLocation(loc)
            }
            // The calculator's angle is in radians and is converted to degrees for the bearing.
            arrow.bearing = Math.toDegrees(pos.angle.toDouble()).toFloat()
            arrows.add(arrow)
        }
        return arrows
    }

    /**
     * 矢印ビットマップを作成する.
     */
    private fun createArrowBitmap(arrowWidth: Int, arrowSize: Int, inWidth: Float): Bitmap? {
        // Example: width 16, size 20 and inWidth 6 give translateX 3, a 38 px square, x = 19 − 3 −
        // 16 = 0 and y = 19 − 10 = 9. The triangle's right edge therefore ends 3 px left of the
        // centre.
        val translateX = (inWidth / 2).toInt()
        val imageSize = (arrowWidth + translateX) * 2
        if (imageSize <= 0) return null

        val bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val triangle = painterHolder.createTriangleBitmap(arrowWidth, arrowSize)

        val x = imageSize / 2f - translateX - arrowWidth
        val y = imageSize / 2f - arrowSize / 2f
        canvas.drawBitmap(triangle, x, y, null)
        // The triangle is only drawn onto the new bitmap, so it is recycled straight away.
        triangle.recycle()

        return bitmap
    }


    companion object {
        /**
         * The starting cache capacity; updateCamera sets it to the visible mesh count on each
         * frame with meshes.
         */
        private const val DEFAULT_CACHE_SIZE = 1

        /**
         * Means no generation has started. updateCamera replaces it with a nanoTime value on the
         * next frame.
         */
        private const val NO_REQUEST_ID = -1L

        /** 交通規制を表示する最小ズームレベル(15未満の場合表示しない). */
        private const val SHOW_MIN_ZOOM_LEVEL = 15f

        /** 方向矢印を表示する最小ズームレベル. */
        private const val DEFAULT_ARROW_MIN_ZOOM = 17f

        /** 交通規制をグルーピングするズームスケールの閾値. */
        private const val SHOW_LABEL_MIN_ZOOM_SCALE = 4f

        /**
         * The value stopSoldaVo resets to. updateCamera overwrites it with the current time only
         * while isUpdating.
         */
        private val DEFAULT_DATE = Date(0)
    }
}
