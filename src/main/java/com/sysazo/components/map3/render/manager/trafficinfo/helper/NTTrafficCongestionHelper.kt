/*
 * Turns per-mesh traffic congestion GeoJSON into line renderables and tap targets on the map
 * camera's congestion layer. Each update fetches data through the loader for meshes not yet cached
 * and queues it as parse tasks. It hands one task at a time to a single background thread that
 * builds a per-mesh item, and the next update moves finished items into an LRU cache keyed by
 * mesh. The update then refills one of two alternating data sources with renderables for the
 * cached meshes, styled from four style maps, and points the layer at it. Items evicted from the
 * cache wait in a side map until no data source can still hold them; most methods lock the helper
 * itself, the same monitor the parse thread takes to hand back its result.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.helper

import android.graphics.PointF
import android.text.TextUtils

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionKey
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse.NTTrafficCongestionMultiLineStringFeature
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse.NTTrafficCongestionProperty
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot
import com.sysazo.components.map3.render.manager.trafficinfo.INTTrafficInfoManager
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionData
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionDataKey
import com.sysazo.components.map3.render.manager.trafficinfo.type.NTTrafficCongestionItem

import app.map.overlay2.CongestionGroup
import app.map.overlay2.SkyLayer
import app.map.overlay2.TrafficCongestionItem2

import app.map.stroke.StrokeStyle

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import map.render.gl.ColorMaterial
import map.render.gl.DataSource2
import map.render.gl.EmptyDataSource
import map.render.gl.GraphicContext
import map.render.gl.LineGeometry
import map.render.gl.LineRenderable
import map.render.gl.LineShape
import map.render.gl.LockedDataSource
import map.render.gl.MaterialInstance
import map.render.gl.Renderable

import map.traffic.CongestionLevel
import map.traffic.DetailRoadType
import map.traffic.RoadType

import maps.util.CapacityLruCache

/**
 * Acts as the click listener for every congestion line item it builds and forwards taps to the
 * traffic info manager; a null loader makes update return at once.
 */
internal class NTTrafficCongestionHelper(
    private val mMapGLContext: NTMapGLContext,
    private val mTrafficInfoManager: INTTrafficInfoManager,
    private val mLoader: INTTrafficCongestionLoader?
) : TrafficCongestionItem2.OnTrafficCongestionClickListener {

    /**
     * Parsed items by mesh; the capacity starts at DEFAULT_CACHE_SIZE and each update resizes it
     * from the mesh count, and evicted entries go to removedItemMap rather than being destroyed.
     */
    private val mItemCache: CapacityLruCache<String, NTTrafficCongestionItem>
    /**
     * Evicted items whose renderables may still sit in a data source; updateDataSource destroys
     * each one once its mesh has left both the current and previous mesh lists, and clearCache
     * destroys the rest.
     */
    private val removedItemMap: MutableMap<String, NTTrafficCongestionItem?>
    /**
     * A single thread, so at most one parse runs at a time; mIsParseBusy keeps the submitting side
     * to one task as well.
     */
    private val mParseExecutor: ExecutorService
    /**
     * Two data sources filled on alternate updates, so the one just handed to the layer is not
     * cleared until the update after next.
     */
    private val dataSourceArray: Array<LockedDataSource>
    /**
     * The entry of dataSourceArray filled by the latest updateDataSource; it is unset until the
     * first update, so updateTargetRenderable may only run from there.
     */
    private lateinit var dynamicDataSource: DataSource2
    /**
     * Starts at 0, so the first update fills entry 1, the next entry 0, then 1, and so on.
     */
    private var dynamicDataSourceIndex = 0
    /**
     * Taken from the map camera in init; any method that touches it before init has run throws on
     * the lateinit access.
     */
    private lateinit var congestionLayer: SkyLayer
    /**
     * Meshes passed to the previous updateDataSource, kept so evicted items for those meshes
     * survive one more update.
     */
    private val mPrevUseMeshSet: MutableSet<String>
    /**
     * Stroke styles per congestion level for each source and road class; a level missing from a
     * map is not drawn, and each list entry becomes one stacked renderable.
     */
    private val mVicsOrdinaryStyleMap: MutableMap<CongestionLevel, List<StrokeStyle>>
    private val mVicsExpressStyleMap: MutableMap<CongestionLevel, List<StrokeStyle>>
    private val mProbeOrdinaryStyleMap: MutableMap<CongestionLevel, List<StrokeStyle>>
    private val mProbeExpressStyleMap: MutableMap<CongestionLevel, List<StrokeStyle>>
    /**
     * Null, or any value other than ORDINARY or EXPRESS, lets all five detail road types through
     * getCreateFilter.
     */
    private var mRoadTypeFilter: RoadType?
    private var mOrdinaryOffset = 0.0f
    /**
     * Lines shift sideways by offset plus variation times the zoom fraction, with one pair of
     * values for EXPRESS and one for every other road type.
     */
    private var mOrdinaryVariation = 0.0f
    private var mExpressOffset = 0.0f
    private var mExpressVariation = 0.0f
    private var vicsArrowEnabled = true
    private var probeArrowEnabled = true
    /**
     * When false, updateTargetRenderable adds no tap targets, so no congestion line can be
     * clicked.
     */
    private var isClickable = true
    /**
     * Tap radius of 14 dp in pixels; at density 3.0 this is 42.
     */
    private val lineCollidableRadius =
        14.0f * mMapGLContext.resources.displayMetrics.density
    /**
     * Detail road types the caller wants shown; it starts empty, so nothing is drawn until
     * setShowDetailRoadTypeList supplies a list.
     */
    private var mShowDetailRoadTypeList: List<DetailRoadType> = ArrayList<DetailRoadType>()
    /**
     * Fetched meshes waiting to be parsed, in fetch order; a task stays here while it is being
     * parsed, so hasParseTaskList keeps fetchDataIfNeeded from asking for it again, and
     * checkParsedTask removes it when its result is collected.
     */
    private val mParseTaskList: LinkedList<NTTrafficCongestionParseTask>
    /**
     * Written by the parse thread under the helper's lock and drained by checkParsedTask.
     */
    private val mParsedDataMap: MutableMap<NTTrafficCongestionParseTask, NTTrafficCongestionItem>
    /**
     * True from submitting a task until checkParsedTask collects its result; while it is true no
     * further task is submitted.
     */
    private var mIsParseBusy = false

    init {
        this.mRoadTypeFilter = null
        mItemCache = CapacityLruCache<String, NTTrafficCongestionItem>(DEFAULT_CACHE_SIZE)
        removedItemMap = HashMap<String, NTTrafficCongestionItem?>()
        mParseExecutor = Executors.newSingleThreadExecutor()
        dataSourceArray = arrayOf(LockedDataSource(), LockedDataSource())
        this.mPrevUseMeshSet = HashSet<String>()
        this.mVicsOrdinaryStyleMap = HashMap<CongestionLevel, List<StrokeStyle>>()
        this.mVicsExpressStyleMap = HashMap<CongestionLevel, List<StrokeStyle>>()
        this.mProbeOrdinaryStyleMap = HashMap<CongestionLevel, List<StrokeStyle>>()
        this.mProbeExpressStyleMap = HashMap<CongestionLevel, List<StrokeStyle>>()
        // Eviction does not destroy an item; the listener parks it in removedItemMap until no data
        // source can still be using it.
        mItemCache.setListener(createOnLeavedCacheListener())
        this.mParseTaskList = LinkedList<NTTrafficCongestionParseTask>()
        this.mParsedDataMap =
            HashMap<NTTrafficCongestionParseTask, NTTrafficCongestionItem>()
    }

    /**
     * Must be called before update, the clear methods or destroy, since congestionLayer is
     * lateinit and only set here.
     */
    fun init() {
        this.congestionLayer = mMapGLContext.mapCamera.congestionLayer
    }

    /**
     * Detaches the layer under the layer's own lock before destroying both data sources, then
     * stops the parse thread; a task already submitted still runs, and tryParseItem submits
     * nothing once the executor is shut down.
     */
    @Synchronized
    fun destroy() {
        synchronized(this.congestionLayer) {
            this.congestionLayer.target = EmptyDataSource.instance
            this.congestionLayer.renderedTarget = EmptyDataSource.instance
        }
        for (dataSource in this.dataSourceArray) {
            dataSource.destroy()
        }
        mParseExecutor.shutdown()
    }

    /**
     * Points both the layer's target and its rendered target at the empty source, then empties
     * both data sources and drops each cached item's renderables; the items themselves stay in the
     * cache.
     */
    @Synchronized
    fun clearRenderable(graphicContext: GraphicContext?) {
        synchronized(this.congestionLayer) {
            this.congestionLayer.target = EmptyDataSource.instance
            this.congestionLayer.renderedTarget = EmptyDataSource.instance
        }
        for (lockedDataSource in this.dataSourceArray) {
            lockedDataSource.clear()
        }
        for (entry in mItemCache.entries) {
            val value = entry.value
            if (value != null) {
                value.clearRenderable(graphicContext)
            }
        }
    }

    /**
     * Does all that clearRenderable does, then drops queued parse tasks and destroys every cached
     * and evicted item, so the next update fetches every listed mesh again.
     */
    @Synchronized
    fun clearCache(graphicContext: GraphicContext?) {
        clearRenderable(graphicContext)
        mParseTaskList.clear()
        for (value in mItemCache.values) {
            value?.destroy(graphicContext)
        }
        mItemCache.clear()
        for (entry in removedItemMap.entries) {
            val value = entry.value
            if (value != null) {
                value.destroy(graphicContext)
            }
        }
        removedItemMap.clear()
    }

    /**
     * Detaches and clears renderables without a graphic context and leaves the cache as it is.
     */
    @Synchronized
    fun unload() {
        clearRenderable(null)
    }

    /**
     * The order matters: fetching queues tasks, checkParsedTask moves the last parse result into
     * the cache before updateDataSource draws from it, and tryParseItem starts the next parse only
     * after tasks for other requests or meshes are dropped.
     */
    @Synchronized
    fun update(
        graphicContext: GraphicContext,
        requestId: Long,
        requestDate: Date?,
        standardMeshList: List<String>,
        vicsEnabled: Boolean,
        probeEnabled: Boolean,
        deltaZoomLevel: Float,
        worldToPixelScale: PointF
    ) {
        if (this.mLoader == null) {
            return
        }
        // The cache holds 1.5 times the mesh count, truncated: 9 meshes give a capacity of 13, 4
        // meshes give 6.
        mItemCache.adjustCapacity((standardMeshList.size * DEFAULT_CACHE_JUMP_UP_SCALE).toInt())
        // With both sources off nothing new is fetched, but items already cached are still drawn
        // below.
        if (vicsEnabled || probeEnabled) {
            this.fetchDataIfNeeded(requestId, requestDate, standardMeshList, vicsEnabled, probeEnabled)
        }
        checkParsedTask(requestId, graphicContext)
        updateDataSource(graphicContext, standardMeshList, deltaZoomLevel, worldToPixelScale)
        tryParseItem(requestId, standardMeshList)
    }

    /**
     * Replaces the whole map; a null or empty list leaves its level without styles, so
     * updateTargetRenderable skips that level for probe lines on non-EXPRESS roads.
     */
    @Synchronized
    fun setProbeOrdinaryStyleList(
        superCongestionStyleList: List<StrokeStyle>?,
        congestionStyleList: List<StrokeStyle>?,
        jamStyleList: List<StrokeStyle>?
    ) {
        this.mProbeOrdinaryStyleMap.clear()
        if (superCongestionStyleList != null && !superCongestionStyleList.isEmpty()) {
            this.mProbeOrdinaryStyleMap.put(CongestionLevel.SUPER_CONGESTION, superCongestionStyleList)
        }
        if (congestionStyleList != null && !congestionStyleList.isEmpty()) {
            this.mProbeOrdinaryStyleMap.put(CongestionLevel.CONGESTION, congestionStyleList)
        }
        if (jamStyleList != null && !jamStyleList.isEmpty()) {
            this.mProbeOrdinaryStyleMap.put(CongestionLevel.JAM, jamStyleList)
        }
    }

    /**
     * Same rules as setProbeOrdinaryStyleList, for probe lines on EXPRESS roads.
     */
    @Synchronized
    fun setProbeExpressStyleList(
        superCongestionStyleList: List<StrokeStyle>?,
        congestionStyleList: List<StrokeStyle>?,
        jamStyleList: List<StrokeStyle>?
    ) {
        this.mProbeExpressStyleMap.clear()
        if (superCongestionStyleList != null && !superCongestionStyleList.isEmpty()) {
            this.mProbeExpressStyleMap.put(CongestionLevel.SUPER_CONGESTION, superCongestionStyleList)
        }
        if (congestionStyleList != null && !congestionStyleList.isEmpty()) {
            this.mProbeExpressStyleMap.put(CongestionLevel.CONGESTION, congestionStyleList)
        }
        if (jamStyleList != null && !jamStyleList.isEmpty()) {
            this.mProbeExpressStyleMap.put(CongestionLevel.JAM, jamStyleList)
        }
    }

    /**
     * Same rules as setProbeOrdinaryStyleList, for VICS lines on EXPRESS roads.
     */
    @Synchronized
    fun setVicsExpressStyleList(
        superCongestionStyleList: List<StrokeStyle>?,
        congestionStyleList: List<StrokeStyle>?,
        jamStyleList: List<StrokeStyle>?
    ) {
        this.mVicsExpressStyleMap.clear()
        if (superCongestionStyleList != null && !superCongestionStyleList.isEmpty()) {
            this.mVicsExpressStyleMap.put(CongestionLevel.SUPER_CONGESTION, superCongestionStyleList)
        }
        if (congestionStyleList != null && !congestionStyleList.isEmpty()) {
            this.mVicsExpressStyleMap.put(CongestionLevel.CONGESTION, congestionStyleList)
        }
        if (jamStyleList != null && !jamStyleList.isEmpty()) {
            this.mVicsExpressStyleMap.put(CongestionLevel.JAM, jamStyleList)
        }
    }

    /**
     * Same rules as setProbeOrdinaryStyleList, for VICS lines on non-EXPRESS roads.
     */
    @Synchronized
    fun setVicsOrdinaryStyleList(
        superCongestionStyleList: List<StrokeStyle>?,
        congestionStyleList: List<StrokeStyle>?,
        jamStyleList: List<StrokeStyle>?
    ) {
        this.mVicsOrdinaryStyleMap.clear()
        if (superCongestionStyleList != null && !superCongestionStyleList.isEmpty()) {
            this.mVicsOrdinaryStyleMap.put(CongestionLevel.SUPER_CONGESTION, superCongestionStyleList)
        }
        if (congestionStyleList != null && !congestionStyleList.isEmpty()) {
            this.mVicsOrdinaryStyleMap.put(CongestionLevel.CONGESTION, congestionStyleList)
        }
        if (jamStyleList != null && !jamStyleList.isEmpty()) {
            this.mVicsOrdinaryStyleMap.put(CongestionLevel.JAM, jamStyleList)
        }
    }

    /**
     * The values are read on the next updateDataSource; an ordinary offset of 3 with variation 2
     * at a zoom fraction of 0.5 gives a left shift of 4.
     */
    fun setOffset(ordinaryOffset: Float, ordinaryVariation: Float, expressOffset: Float, expressVariation: Float) {
        this.mOrdinaryOffset = ordinaryOffset
        this.mOrdinaryVariation = ordinaryVariation
        this.mExpressOffset = expressOffset
        this.mExpressVariation = expressVariation
    }

    /**
     * A null list is ignored and the previous list kept; a non-null list is copied, so later
     * changes by the caller do not change drawing.
     */
    @Synchronized
    fun setShowDetailRoadTypeList(showDetailRoadTypeList: List<DetailRoadType>?) {
        if (showDetailRoadTypeList == null) {
            return
        }
        this.mShowDetailRoadTypeList = ArrayList<DetailRoadType>(showDetailRoadTypeList)
    }

    /**
     * Takes effect on the next update through getCreateFilter.
     */
    @Synchronized
    fun setRoadTypeFilter(roadType: RoadType?) {
        this.mRoadTypeFilter = roadType
    }

    @Synchronized
    fun setArrowEnabled(vicsArrowEnabled: Boolean, probeArrowEnabled: Boolean) {
        this.vicsArrowEnabled = vicsArrowEnabled
        this.probeArrowEnabled = probeArrowEnabled
    }

    /**
     * Read only where updateTargetRenderable adds tap targets for VICS lines.
     */
    @Synchronized
    fun setClickable(isClickable: Boolean) {
        this.isClickable = isClickable
    }

    /**
     * Called by each TrafficCongestionItem2 built in createCongestionGroup, since the helper
     * passes itself as their listener.
     */
    override fun onTrafficCongestionClickListener(
        data: NTTrafficCongestionData,
        location: NTGeoLocation
    ) {
        mTrafficInfoManager.onCongestionClick(data, location)
    }

    /**
     * EXPRESS gives only EXPRESS, ORDINARY gives the four other types, and anything else gives all
     * five; updateDataSource intersects the result with mShowDetailRoadTypeList.
     */
    private fun getCreateFilter(): List<DetailRoadType> {
        when (this.mRoadTypeFilter) {
            RoadType.ORDINARY -> return ORDINARY_DRAW_FILTER_LIST
            RoadType.EXPRESS -> return EXPRESS_DRAW_FILTER_LIST
            else -> return ALL_DRAW_FILTER_LIST
        }
    }

    /**
     * Only meshes neither cached nor already queued are requested, and the set drops duplicates
     * from the mesh list. Data the loader already holds becomes a parse task tagged with requestId
     * and triggers a redraw; otherwise the mesh is queued for loading and is checked again on a
     * later update.
     */
    private fun fetchDataIfNeeded(
        requestId: Long,
        requestDate: Date?,
        standardMeshList: List<String>,
        vicsEnabled: Boolean,
        probeEnabled: Boolean
    ) {
        val requestMeshSet: MutableSet<String> = HashSet<String>()
        for (mesh in standardMeshList) {
            if (!mItemCache.containsKey(mesh) && !this.hasParseTaskList(mesh)) {
                requestMeshSet.add(mesh)
            }
        }
        if (!requestMeshSet.isEmpty()) {
            // One key, from the date and both source flags, is shared by every mesh requested in
            // this call.
            val congestionKey: NTTrafficCongestionKey =
                NTTrafficCongestionKey(
                    requestDate, vicsEnabled, probeEnabled
                )
            for (mesh in requestMeshSet) {
                val requestParam: NTTrafficCongestionMainRequestParam =
                    NTTrafficCongestionMainRequestParam(
                        mesh, congestionKey
                    )
                val requestResult: NTTrafficCongestionMainRequestResult? =
                    this.mLoader?.getMainCacheData(requestParam)
                if (requestResult != null) {
                    // Each hit in the loader's cache asks the manager to update its result date
                    // before the task is queued.
                    this.mTrafficInfoManager.requestUpdateResultDate()
                    val mainInfo: NTTrafficCongestionMainInfo =
                        requestResult.getMainInfo()
                    this.mParseTaskList.add(
                        NTTrafficCongestionParseTask(
                            requestId, mesh, mainInfo.getVicsGeoJsonRoot(),
                            mainInfo.getProbeGeoJsonRoot()
                        )
                    )
                    invalidate()
                } else {
                    this.mLoader?.addMainRequestQueue(requestParam)
                }
            }
        }
    }

    private fun invalidate() {
        mTrafficInfoManager.requestInvalidate()
    }

    /**
     * Returns early while a parse is still running, since mIsParseBusy stays true and the map
     * stays empty until the parse thread puts its result. Results tagged with the current
     * requestId enter the cache, which may evict older items into removedItemMap; results from
     * other requests are destroyed. Each collected task leaves the list, so its mesh no longer
     * counts as pending.
     */
    @Synchronized
    private fun checkParsedTask(requestId: Long, graphicContext: GraphicContext) {
        if (!this.mIsParseBusy) {
            return
        }
        if (this.mParsedDataMap.isEmpty()) {
            return
        }
        for (entry in this.mParsedDataMap.entries) {
            val parseTask: NTTrafficCongestionParseTask = entry.key
            val value = entry.value
            if (parseTask.requestId == requestId) {
                mItemCache.put(parseTask.mesh, value)
            } else {
                value.destroy(graphicContext)
            }
            this.mParseTaskList.remove(parseTask)
        }
        this.mParsedDataMap.clear()
        this.mIsParseBusy = false
    }

    /**
     * Submits at most one task per update, the head of the list, and only when no parse is running
     * and the executor is live; the task stays in the list until checkParsedTask collects it.
     */
    private fun tryParseItem(requestId: Long, meshList: List<String>) {
        if (this.mIsParseBusy) {
            return
        }
        checkParseTaskList(requestId, meshList)
        if (this.mParseTaskList.isEmpty()) {
            return
        }
        val next: NTTrafficCongestionParseTask? = this.mParseTaskList.first()
        if (next == null || mParseExecutor.isShutdown) {
            return
        }
        this.mIsParseBusy = true
        mParseExecutor.execute(ParseTaskRunnable(this, next))
    }

    /**
     * Drops tasks from another request and tasks whose mesh is no longer listed: with request 7
     * and meshes A and B, tasks (7, C) and (6, A) are removed and (7, A) is kept.
     */
    @Synchronized
    private fun checkParseTaskList(requestId: Long, meshList: List<String>) {
        if (this.mParseTaskList.isEmpty()) {
            return
        }
        this.mParseTaskList.removeAll of@{
            if (requestId != it.requestId) {
                return@of true
            } else {
                !meshList.contains(it.mesh)
            }
        }
    }

    /**
     * Rebuilds the scene each call: the alternate data source is cleared and refilled with
     * renderables for every cached mesh in meshList, handed to the layer, and then evicted items
     * no longer needed are destroyed.
     */
    @Synchronized
    private fun updateDataSource(
        graphicContext: GraphicContext,
        meshList: List<String>,
        deltaZoomLevel: Float,
        worldToPixelScale: PointF
    ) {
        // データソースを交互に切り替えて使う
        this.dynamicDataSourceIndex++
        if (this.dynamicDataSourceIndex >= this.dataSourceArray.size) {
            this.dynamicDataSourceIndex = 0
        }
        this.dynamicDataSource = this.dataSourceArray[this.dynamicDataSourceIndex]
        val dataSource = this.dynamicDataSource
        dataSource.clear()
        // Only road types both allowed by the filter and listed for showing are drawn, in filter
        // order; an EXPRESS filter with a show list of only NATIONAL draws nothing.
        val createFilter: List<DetailRoadType> = getCreateFilter()
        val drawRoadTypeList: ArrayList<DetailRoadType> = ArrayList<DetailRoadType>()
        for (detailRoadType in createFilter) {
            if (this.mShowDetailRoadTypeList.contains(detailRoadType)) {
                drawRoadTypeList.add(detailRoadType)
            }
        }
        // Meshes not parsed yet are skipped and appear on a later update.
        for (mesh in meshList) {
            val congestionItem = mItemCache.get(mesh)
            if (congestionItem == null) {
                continue
            }
            for (detailRoadType in drawRoadTypeList) {
                val isExpress: Boolean = DetailRoadType.EXPRESS == detailRoadType
                // An express offset of 2 with variation -1 at a zoom fraction of 0.4 gives a left
                // shift of 1.6.
                val offset: Float = if (isExpress) this.mExpressOffset else this.mOrdinaryOffset
                val leftShift =
                    (if (isExpress) this.mExpressVariation else this.mOrdinaryVariation) * deltaZoomLevel + offset
                updateTargetRenderable(
                    graphicContext, mesh, detailRoadType,
                    congestionItem.vicsCongestionDataGroup,
                    if (isExpress) this.mVicsExpressStyleMap else this.mVicsOrdinaryStyleMap,
                    "VICS",
                    deltaZoomLevel,
                    worldToPixelScale,
                    leftShift,
                    true
                )
                // Probe lines use the same road type and shift but their own style maps and a
                // lower priority base.
                updateTargetRenderable(
                    graphicContext, mesh, detailRoadType,
                    congestionItem.probeCongestionDataGroup,
                    if (isExpress) this.mProbeExpressStyleMap else this.mProbeOrdinaryStyleMap,
                    "PROBE",
                    deltaZoomLevel,
                    worldToPixelScale,
                    leftShift,
                    false
                )
            }
        }
        // The layer is switched under its own lock, as in destroy and clearRenderable, and only
        // when it points elsewhere.
        synchronized(this.congestionLayer) {
            if (this@NTTrafficCongestionHelper.congestionLayer.target != this@NTTrafficCongestionHelper.dynamicDataSource) {
                this@NTTrafficCongestionHelper.congestionLayer.target = this@NTTrafficCongestionHelper.dynamicDataSource
            }
        }
        // An evicted item is destroyed only when its mesh is in neither this nor the previous mesh
        // list, since the other data source, filled on the previous update, may still hold its
        // renderables.
        val union: Set<String> = meshList.union(this.mPrevUseMeshSet)
        val removeKeyList: ArrayList<String> = ArrayList<String>()
        val unusedItemMap: MutableMap<String, NTTrafficCongestionItem?> =
            LinkedHashMap<String, NTTrafficCongestionItem?>()
        for (entry in removedItemMap.entries) {
            if (!union.contains(entry.key)) {
                unusedItemMap.put(entry.key, entry.value)
            }
        }
        // Destroying runs in a separate pass from removal, so removedItemMap is not changed while
        // it is iterated.
        for (unusedEntry in unusedItemMap.entries) {
            unusedEntry.value?.destroy(graphicContext)
            removeKeyList.add(unusedEntry.key)
        }
        for (removeKey in removeKeyList) {
            this.removedItemMap.remove(removeKey)
        }
        // Becomes the previous mesh list for the next call.
        this.mPrevUseMeshSet.clear()
        this.mPrevUseMeshSet.addAll(HashSet<String>(meshList))
    }

    /**
     * For one mesh, road type and source, goes through JAM, CONGESTION and SUPER_CONGESTION and
     * adds one renderable per stroke style. Keys join mesh, road type, level, source name and
     * style index, so the same line gets the same key on each update and its renderable is found
     * again in the cached item.
     */
    @Synchronized
    private fun updateTargetRenderable(
        graphicContext: GraphicContext,
        mesh: String,
        detailRoadType: DetailRoadType,
        dataGroup: CongestionGroup?,
        targetStyleMap: Map<CongestionLevel, List<StrokeStyle>>,
        targetString: String,
        deltaZoomLevel: Float,
        worldToPixelScale: PointF,
        leftShift: Float,
        isVics: Boolean
    ) {
        val iterator: Iterator<CongestionLevel> = DRAWABLE_JAM_FILTER_LIST.iterator()
        while (iterator.hasNext()) {
            val congestionLevel: CongestionLevel = iterator.next()
            val keyPrefix: String = mesh + detailRoadType + congestionLevel + targetString
            val dataKey = NTTrafficCongestionDataKey(detailRoadType, congestionLevel)
            val lineGeometry: LineGeometry? = dataGroup?.lineGeometryMap?.get(dataKey)
            // A level with no style list draws nothing and gets no tap targets.
            val styleList: List<StrokeStyle>? = targetStyleMap.get(congestionLevel)
            if (styleList != null) {
                var styleCount: Long = 0
                val it: Iterator<StrokeStyle> = styleList.iterator()
                while (it.hasNext()) {
                    val renderableKey: String = "$keyPrefix$styleCount"
                    val priority: Long =
                        calcPriority(isVics, detailRoadType, congestionLevel, styleCount)
                    // Looks up the renderable stored in the cached item on an earlier update;
                    // finding one avoids building a new material.
                    val congestionItem: NTTrafficCongestionItem? = mItemCache.get(mesh)
                    val renderable: Renderable? =
                        congestionItem?.getRenderable(renderableKey)
                    var material: MaterialInstance? = null
                    if (renderable != null) {
                        material = renderable.materialInstance
                    }
                    // Advanced once per pass on both branches, which keeps styleCount equal to the
                    // style's position in the list.
                    val nextStrokeStyle: StrokeStyle = it.next()
                    // An existing renderable is restyled in place: style, left shift and zoom
                    // fraction are applied again before it joins the new data source.
                    if (renderable != null && material != null) {
                        nextStrokeStyle.applyToMaterial(material)
                        material.setLineLeftShift(leftShift)
                        // The zoom's decimal part goes to the line materials that take it.
                        when (material) {
                            is ColorMaterial -> material.setDecimalZoomLevel(deltaZoomLevel)
                            is LineShape -> material.setDecimalZoomLevel(deltaZoomLevel)
                        }
                        nextStrokeStyle.applyToRenderable(renderable)
                        this.dynamicDataSource.addRenderable(renderableKey, renderable)
                    } else {
                        // A new renderable is built only when the group has geometry for this road
                        // type and level and the style yields a material; it goes both into the
                        // data source and into the cached item, so the next update reuses it.
                        val lineRenderable: LineRenderable? =
                            if (lineGeometry != null) nextStrokeStyle.createMaterial(
                                graphicContext
                            )?.let { newMaterial ->
                                newMaterial.setLineLeftShift(leftShift)
                                when (newMaterial) {
                                    is ColorMaterial -> newMaterial.setDecimalZoomLevel(deltaZoomLevel)
                                    is LineShape -> newMaterial.setDecimalZoomLevel(deltaZoomLevel)
                                }
                                LineRenderable(lineGeometry, newMaterial, priority)
                            } else null
                        if (lineRenderable != null) {
                            nextStrokeStyle.applyToRenderable(lineRenderable)
                            this.dynamicDataSource.addRenderable(renderableKey, lineRenderable)
                            val currentItem: NTTrafficCongestionItem? =
                                mItemCache.get(mesh)
                            currentItem?.addRenderable(renderableKey, lineRenderable)
                        }
                    }
                    // Tap targets come only from the first style of VICS lines, and only when a
                    // renderable for that key is in the data source, so each line is added once
                    // per update.
                    if (styleCount == 0L && this.isClickable && targetString.contentEquals("VICS")) {
                        if (dynamicDataSource.hasRenderable(renderableKey)) {
                            var congestionItemList: List<TrafficCongestionItem2>? = null
                            if (dataGroup != null) {
                                congestionItemList = dataGroup.congestionItemMap.get(dataKey)
                            }
                            if (congestionItemList != null) {
                                // The count runs across all items of the data key, so two items
                                // with two and three lines give suffixes 0 to 4.
                                var collidableCount: Long = 0
                                for (trafficCongestionItem in congestionItemList) {
                                    for (lineCollidable in trafficCongestionItem.congestionLines) {
                                        // 渋滞線のタップ判定範囲を設定
                                        val collidableKey: String = "$keyPrefix$collidableCount"
                                        lineCollidable.setRadius(this.lineCollidableRadius)
                                        // The pixel shift becomes a world shift by dividing by the
                                        // smaller scale component: a shift of 4 with scale (2, 3)
                                        // gives 2.
                                        lineCollidable.native.setLineLeftShift(
                                            leftShift / minOf(worldToPixelScale.x, worldToPixelScale.y)
                                        )
                                        this.dynamicDataSource.addCollidable(collidableKey, lineCollidable)
                                        collidableCount++
                                    }
                                }
                            }
                        }
                    }
                    styleCount++
                }
            }
        }
    }

    /**
     * Returns null for a missing root, so the item's group for that source is null and nothing is
     * drawn for it. Features that are not multi-line strings, or whose level is not
     * SUPER_CONGESTION, CONGESTION or JAM, are skipped.
     */
    private fun createCongestionGroup(
        jsonRootData: NTAbstractGeoJsonRoot?,
        isVics: Boolean
    ): CongestionGroup? {
        if (jsonRootData == null) {
            return null
        }

        val congestionGroup: CongestionGroup = CongestionGroup()

        val locationMap: MutableMap<NTTrafficCongestionDataKey, MutableList<List<Double>>> =
            HashMap<NTTrafficCongestionDataKey, MutableList<List<Double>>>()

        //そのメッシュの渋滞線含むデータ配列のループ
        for (feature in jsonRootData.geoJsonFeatureList) {
            if (feature is NTTrafficCongestionMultiLineStringFeature) {
                val trafficCongestionProperty: NTTrafficCongestionProperty =
                    feature.trafficCongestionProperty
                val congestionData =
                    convertCongestionPropertyToData(trafficCongestionProperty)

                when (congestionData.jamType) {
                    CongestionLevel.SUPER_CONGESTION, CongestionLevel.CONGESTION, CongestionLevel.JAM -> {
                    }
                    else -> continue
                }

                // Features are grouped by data key; each keeps its own clickable item, while their
                // coordinates are merged into one list per key.
                val dataKey: NTTrafficCongestionDataKey =
                    NTTrafficCongestionDataKey(congestionData)

                val rawLocationList: List<List<Double>> =
                    feature.multiLineStringGeometry.rawLocationList

                // Uses style index 0, the same priority as the first-style renderable of the same
                // key.
                val priority = calcPriority(isVics, congestionData.detailRoadType, congestionData.jamType, 0L)

                val congestionItem = TrafficCongestionItem2(
                    this.mMapGLContext,
                    congestionData,
                    this,
                    feature.multiLineStringGeometry.getLocationsList(),
                    priority
                )

                if (!congestionGroup.congestionItemMap.containsKey(dataKey)) {
                    congestionGroup.congestionItemMap.put(dataKey, ArrayList<TrafficCongestionItem2>())
                }
                congestionGroup.congestionItemMap.get(dataKey)?.add(congestionItem)

                // All lines of one key end up in a single LineGeometry, so one renderable per key
                // and style draws every such line in the mesh.
                var locationList = locationMap[dataKey]

                if (locationList == null) {
                    locationList = ArrayList<List<Double>>()
                    locationList.addAll(rawLocationList)
                    locationMap.put(dataKey, locationList)
                } else {
                    locationList.addAll(rawLocationList)
                }
            }
        }
        for (entry in locationMap.entries) {
            congestionGroup.lineGeometryMap.put(entry.key, LineGeometry(entry.value))
        }
        return congestionGroup
    }

    private fun createDrawData(creatingTask: NTTrafficCongestionParseTask) {
        val vicsCongestionGroup = createCongestionGroup(creatingTask.vicsGeoJsonRoot, true)
        val probeCongestionGroup = createCongestionGroup(creatingTask.probeGeoJsonRoot, false)
        val congestionItem: NTTrafficCongestionItem =
            NTTrafficCongestionItem(
                vicsCongestionGroup, probeCongestionGroup
            )
        synchronized(this) {
            this.mParsedDataMap.put(creatingTask, congestionItem)
        }
    }

    /**
     * Parks each evicted entry in removedItemMap under its mesh instead of destroying it.
     */
    private fun createOnLeavedCacheListener(): CapacityLruCache.EvictionListener<String, NTTrafficCongestionItem> {
        return CapacityLruCache.EvictionListener<String, NTTrafficCongestionItem> { entry ->
            this@NTTrafficCongestionHelper.removedItemMap[entry.key] = entry.value
        }
    }

    /**
     * Road type and detail road type both come from the same raw road type value. Jam type 3
     * becomes CONGESTION, 2 JAM, 1 FINE and anything else UNKNOWN; features with FINE or UNKNOWN
     * are then dropped by createCongestionGroup.
     */
    private fun convertCongestionPropertyToData(property: NTTrafficCongestionProperty): NTTrafficCongestionData {
        val builder: NTTrafficCongestionData.Builder = NTTrafficCongestionData.builder()
        builder.roadType(RoadType.fromValue(property.getRoadType()))
        builder.detailRoadType(DetailRoadType.fromValue(property.getRoadType()))
        builder.roadName(property.getRoadName())
        val jamType = property.getJamType()
        property.getLevel()
        builder.jamType(if (jamType == 3) CongestionLevel.CONGESTION else if (jamType == 2) CongestionLevel.JAM else if (jamType == 1) CongestionLevel.FINE else CongestionLevel.UNKNOWN)
        builder.fromName(property.getFromName())
        builder.toName(property.getToName())
        builder.length(property.getLength())
        builder.travelTime(property.getTravelTime())
        return builder.build()
    }

    /**
     * Levels step by 10, staying inside a road type's block of 100.
     */
    private fun getJamTypePriority(congestionLevel: CongestionLevel): Int {
        when (congestionLevel) {
            CongestionLevel.SUPER_CONGESTION -> return 40
            CongestionLevel.CONGESTION -> return 30
            CongestionLevel.JAM -> return 20
            CongestionLevel.FINE -> return 10
            CongestionLevel.UNKNOWN -> return 0
        }
    }

    /**
     * Types not listed get 0.
     */
    private fun getDetailRoadTypePriority(detailRoadType: DetailRoadType): Int {
        when (detailRoadType) {
            DetailRoadType.EXPRESS -> return 500
            DetailRoadType.NATIONAL -> return 400
            DetailRoadType.MAJOR_LOCAL -> return 300
            DetailRoadType.PREFECTURE -> return 200
            DetailRoadType.MINOR -> return 100
            else -> return 0
        }
    }

    /**
     * Sum of a source base, a road type weight, a level weight and the style index: VICS on
     * EXPRESS at CONGESTION with style 1 gives 2000 + 500 + 30 + 1 = 2531, and PROBE on MINOR at
     * JAM with style 0 gives 1000 + 100 + 20 = 1120.
     */
    private fun calcPriority(
        isVics: Boolean,
        detailRoadType: DetailRoadType,
        congestionLevel: CongestionLevel,
        styleCount: Long
    ): Long {
        return (if (isVics) VICS_PRIORITY + getDetailRoadTypePriority(detailRoadType) else PROBE_PRIORITY + getDetailRoadTypePriority(
            detailRoadType
        )) + getJamTypePriority(congestionLevel) + styleCount
    }

    /**
     * Linear scan of the pending list, which includes a task being parsed right now.
     */
    private fun hasParseTaskList(mesh: String): Boolean {
        if (this.mParseTaskList.isEmpty()) {
            return false
        }
        for (parseTask in this.mParseTaskList) {
            if (TextUtils.equals(parseTask.mesh, mesh)) {
                return true
            }
        }
        return false
    }

    /**
     * Carries the helper and task to the parse thread; after building the item it requests a
     * redraw, so the next update collects it.
     */
    private class ParseTaskRunnable(
        private val mHelper: NTTrafficCongestionHelper,
        private val mTask: NTTrafficCongestionParseTask
    ) : Runnable {
        override fun run() {
            runParseTask(this.mHelper, this.mTask)
        }

        private fun runParseTask(
            helper: NTTrafficCongestionHelper,
            task: NTTrafficCongestionParseTask
        ) {
            helper.createDrawData(task)
            helper.invalidate()
        }
    }

    companion object {
        /**
         * Source bases: any VICS line ranks above any PROBE line while style indices stay below
         * 460, since a probe line reaches at most 1540 plus its index.
         */
        private const val PROBE_PRIORITY: Long = 1000

        private const val VICS_PRIORITY: Long = 2000

        private const val TARGET_STRING_PROBE = "PROBE"
        private const val TARGET_STRING_VICS = "VICS"
        private const val STYLE_MAX_COUNT = 2

        private val ALL_DRAW_FILTER_LIST: List<DetailRoadType> =
            listOf<DetailRoadType>(
                DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE, DetailRoadType.MINOR
            )
        private val EXPRESS_DRAW_FILTER_LIST: List<DetailRoadType> =
            listOf<DetailRoadType>(DetailRoadType.EXPRESS)

        private val ORDINARY_DRAW_FILTER_LIST: List<DetailRoadType> =
            listOf<DetailRoadType>(
                DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR
            )

        /**
         * Levels drawn, in this order for each road type; FINE and UNKNOWN are never drawn.
         */
        private val DRAWABLE_JAM_FILTER_LIST: List<CongestionLevel> =
            listOf<CongestionLevel>(
                CongestionLevel.JAM, CongestionLevel.CONGESTION, CongestionLevel.SUPER_CONGESTION
            )
        private const val LINE_COLLISION_RADIUS_DP = 14.0f
        /**
         * Initial capacity only; the first update resizes the cache.
         */
        private const val DEFAULT_CACHE_SIZE = 1
        private const val DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f
        private const val DATA_SOURCE_MAX_COUNT = 2
        private const val ROAD_TYPE_MAX_COUNT = 5
        private const val JAM_TYPE_MAX_COUNT = 3
    }
}
