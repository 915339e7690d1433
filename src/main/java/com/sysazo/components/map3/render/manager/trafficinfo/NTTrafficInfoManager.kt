/*
 * Draws live or fixed-time traffic congestion, FINE-level traffic lines and traffic regulation
 * lines with their icons on the GL map, fed by three helpers that each wrap one loader. Each frame
 * updateCamera first runs any cache clear scheduled by refreshTrafficInfo. It then applies pending
 * condition changes, rebuilds painters when the integer zoom, day/night mode or line mode changes,
 * computes mesh keys for the view and hands them to each helper. Regulation items are diffed
 * against the shown set so labels and line groups are only added or removed on change. Manager
 * state is guarded by the instance monitor and each layer or bucket by its own lock, and init must
 * run before the first frame.
 */
package com.sysazo.components.map3.render.manager.trafficinfo

import android.content.Intent
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import app.map.overlay.MapEventAdapter
import app.map.overlay.TrafficCallbackAdapter
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader
import com.sysazo.components.map3.options.access.loader.INTTrafficFineLoader
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.trafficinfo.helper.NTTrafficCongestionHelper
import com.sysazo.components.map3.render.manager.trafficinfo.helper.NTTrafficFineHelper
import com.sysazo.components.map3.render.manager.trafficinfo.helper.NTTrafficRegulationHelper
import com.sysazo.components.map3.render.manager.trafficinfo.tool.NTTrafficCongestionPainterCreator
import com.sysazo.components.map3.render.manager.trafficinfo.tool.NTTrafficCongestionPainterHolder
import com.sysazo.components.map3.render.manager.trafficinfo.tool.NTTrafficRegulationPainterCreator
import com.sysazo.components.map3.render.manager.trafficinfo.tool.NTTrafficRegulationPainterHolder
import com.sysazo.components.map3.render.manager.trafficinfo.type.NTTrafficRegulationItem
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera
import com.sysazo.local.bike.data.traffic.TrafficCongestionDetailRoadType
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficCongestionRoadType
import com.sysazo.local.bike.data.traffic.TrafficCongestionType
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import app.map.overlay2.SkyLayer
import app.util8.toCoord
import app.perspective.PerspectiveLayer
import map.render.gl.GraphicContext
import blink.BlinkHandler
import blink.HandlerType
import blink.MapRenderer
import blink.RouteLayerHolder
import app.label.LabelLayer
import app.label.TrafficRegulationLabel
import app.map.MapCameraController.BlendTag
import app.map.MapCameraController.RouteTag
import traffic.TrafficRegulationBucket
import traffic.TrafficRegulationLayer
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import app.bike.map.TileKeys
import app.bike.map.CallbackRegistry.ReceiveListener
import map.traffic.CongestionLevel
import map.traffic.DayNightMode
import map.traffic.LineSizeType
import map.traffic.MapRefreshMode
import map.traffic.NavigationGuide
import map.traffic.RoadRestrictionType
import map.traffic.RoadType
import map.traffic.TrafficInfoSource
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * 渋滞情報、交通規制情報を管理するクラス.
 */
class NTTrafficInfoManager(
    mapGLContext: NTMapGLContext?,
    trafficCongestionLoader: INTTrafficCongestionLoader?,
    trafficRegulationLoader: INTTrafficRegulationLoader?,
    trafficFineLoader: INTTrafficFineLoader?
) : NTAbstractGLManager(mapGLContext), INTTrafficInfoManager {

    /**
     * Tile zooms outside 6..24 hide everything; NO_REQUEST_ID marks "no request yet" and is
     * replaced by a System.nanoTime() value on the next drawn frame.
     */
    companion object {
        private const val SHOW_MIN_ZOOM_LEVEL = 6f
        private const val SHOW_MAX_ZOOM_LEVEL = 24f
        private const val NO_REQUEST_ID = -1
    }

    /**
     * Each helper receives this manager as its listener, so its callbacks (redraw requests,
     * result-date updates, clicks) come back to the overrides below.
     */
    private val mCongestionHelper: NTTrafficCongestionHelper = NTTrafficCongestionHelper(mMapGLContext, this, trafficCongestionLoader)
    private val mFineHelper: NTTrafficFineHelper = NTTrafficFineHelper(mMapGLContext, this, trafficFineLoader)
    private val mRegulationHelper: NTTrafficRegulationHelper = NTTrafficRegulationHelper(mapGLContext, this, trafficRegulationLoader)

    /**
     * Scratch sets reused by updateTrafficRegulation for the removed and added items of one frame;
     * both are cleared at the start of every run.
     */
    private val mRemoveRegulationItemList: MutableSet<NTTrafficRegulationItem> = hashSetOf()
    private val mAddRegulationItemList: MutableSet<NTTrafficRegulationItem> = hashSetOf()

    /**
     * Null until init(); every use goes through ?.let, so steps on a missing layer are skipped.
     */
    private var mCongestionLayer: SkyLayer? = null
    private var mFineLayer: PerspectiveLayer? = null
    private var mRegulationLayer: TrafficRegulationLayer? = null
    private var mImageLabelLayer: LabelLayer? = null

    /**
     * Used by requestCheckAlongRoute and getHasRouteOnMap; when null, both return false.
     */
    private var mRouteHandler: RouteLayerHolder? = mMapGLContext.getRouteRenderer()
    /**
     * Set in init() and read for the day/night mode; while it is null the painters are built with
     * a null day/night mode.
     */
    private var mPaletteHandler: MapRenderer? = null
    /**
     * Replaced whenever painters are rebuilt in updateTrafficInfo, and the previous holder is
     * disposed first.
     */
    private var mCongestionPainterHolder: NTTrafficCongestionPainterHolder = NTTrafficCongestionPainterHolder()
    private var mRegulationPainterHolder: NTTrafficRegulationPainterHolder = NTTrafficRegulationPainterHolder()
    /**
     * Condition change waiting to be applied: REFRESH or UPDATE is set by setCondition or the
     * condition listener, and checkConditionUpdate consumes it on the next frame.
     */
    private var mConditionState = MapRefreshMode.NONE
    /**
     * Starts as a null condition so mCondition is never null; clearCondition restores one.
     */
    private var mCondition: NTTrafficInfoCondition = NTTrafficInfoCondition.createNullCondition(mapGLContext)
    private val mCongestionPainterCreator = NTTrafficCongestionPainterCreator(mapGLContext)
    private val mRegulationPainterCreator = NTTrafficRegulationPainterCreator(mapGLContext)
    /**
     * The -1 start value never equals a drawn integer zoom (at least 6), so the first drawn frame
     * always builds painters.
     */
    private var mLastZoomLevel = -1
    /**
     * Widest zoom span in which any regulation label can show; recomputed by
     * updateRegulationZoomRange.
     */
    private var mRegulationLabelMinZoomLevel = SHOW_MIN_ZOOM_LEVEL
    private var mRegulationLabelMaxZoomLevel = SHOW_MAX_ZOOM_LEVEL
    private var mLastDayNightMode: DayNightMode? = null
    private var mLastLineMode: LineSizeType? = null
    /**
     * Forces the next drawn frame to rebuild painters even when zoom, day/night and line mode are
     * unchanged; set on REFRESH.
     */
    private var mIsUpdateLine = false

    private var mWorldToPixelScale: PointF? = null
    /**
     * True between startTrafficInfo and stopTrafficInfo; while false, each frame only clears shown
     * items.
     */
    private var mIsRunning = false
    /**
     * Request id passed to all helpers; clearCache resets it, so the next frame starts a new
     * generation with a fresh id.
     */
    private var mRequestId = NO_REQUEST_ID.toLong()
    /**
     * True while subscribed to the periodic update broadcast.
     */
    private var mIsUpdating = false
    private var mCongestionClickable = false
    private var mRegulationClickable = false

    /**
     * Regulation items whose labels and line groups are on the layers; kept in step with them by
     * updateTrafficRegulation and clearShowItems.
     */
    private val mShowRegulationDataList = hashSetOf<NTTrafficRegulationItem>()
    /**
     * Private camera copied from the map camera each frame and rescaled, so regulation meshes can
     * be computed at another local scale without touching the map camera.
     */
    private val mCalculationCamera: GlTileCamera = GlTileCamera()
    /**
     * Non-null only in fixed-time mode (startTrafficInfo(date)); while set, the minute-based
     * result-date refresh does nothing.
     */
    private var mRequestDate: Date? = null
    /**
     * Time last reported through the traffic time callback; cleared by startTrafficInfo() and
     * stopTrafficInfo().
     */
    private var resultDate: Date? = null
    private var mTrafficInfoCallback: RouteTag? = null
    private var mOnTrafficInfoClickListener: BlendTag? = null
    /**
     * Set by refreshTrafficInfo and consumed in updateCamera, so the cache clear that needs a
     * GraphicContext runs on the render path.
     */
    private var willClearTrafficInfo = false

    // 点滅の状態に合わせて渋滞・規制レイヤーの描画を抑止する
    private val mBlinkHandler = BlinkHandler { hidden: Boolean? ->
        if (hidden != null) {
            // Each layer is changed and refreshed only when its flag actually differs, so repeated
            // blink ticks with the same state cause no redraw; a null state is ignored.
            mCongestionLayer?.let {
                if (it.suppressDraw != hidden) {
                    it.suppressDraw = hidden
                    it.requestRefresh()
                }
            }
            mRegulationLayer?.let {
                if (it.suppressDraw != hidden) {
                    it.suppressDraw = hidden
                    it.requestRefresh()
                }
            }
        }
    }

    /**
     * Subscribed in startUpdate with the condition's interval action; each broadcast schedules a
     * full cache clear, so data is requested again on the next frame.
     */
    private val mLocalBroadcastReceiver: ReceiveListener = object : ReceiveListener {
        override fun onReceive() {
            refreshTrafficInfo()
        }
    }

    /**
     * Live mode only: rounds the current time down to the minute, e.g. 10:15:42.337 becomes
     * 10:15:00.000. It notifies only when that differs from resultDate, so repeated calls in the
     * same minute report once.
     */
    @Synchronized
    private fun updateResultDate() {
        if (mRequestDate != null) {
            return
        }
        val newNow = Calendar.getInstance()
        newNow[Calendar.SECOND] = 0
        newNow[Calendar.MILLISECOND] = 0
        val resultDate = resultDate
        if (resultDate == null || resultDate.time != newNow.timeInMillis) {
            updateResultDate(newNow.timeInMillis)
        }
    }

    /**
     * Live mode: drops any fixed date and the last result date, schedules a cache clear and
     * subscribes to periodic updates.
     */
    @Synchronized
    fun startTrafficInfo() {
        mIsRunning = true
        mRequestDate = null
        resultDate = null

        refreshTrafficInfo()
        startUpdate()
    }

    /**
     * Fixed-time mode: stores a copy of the date, reports it at once as the result date, schedules
     * a cache clear and stops periodic updates, because the data is for that time only.
     */
    @Synchronized
    fun startTrafficInfo(date: Date) {
        mIsRunning = true
        mRequestDate = Date(date.time)

        updateResultDate(date.time)
        refreshTrafficInfo()
        stopUpdate()
    }

    /** Shows the traffic of this time on the map (the map's traffic time): as startTrafficInfo(date). */
    fun setDate(date: Date) = startTrafficInfo(date)

    /**
     * Stores the date, then notifies on the main thread. The callback is read again inside the
     * posted block, so one cleared in between is skipped.
     */
    @Synchronized
    private fun updateResultDate(updateTime: Long) {
        resultDate = Date(updateTime)

        if (mTrafficInfoCallback == null) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            val appCallback = mTrafficInfoCallback
            if (appCallback != null) {
                val date = Date(updateTime)
                // The callback must be a TrafficCallbackAdapter; any other RouteTag makes this cast
                // throw.
                val eventRelay = (appCallback as TrafficCallbackAdapter).wrapper.eventRelay
                if (eventRelay != null) {
                    eventRelay.delegate.mapEventListener.onUpdateTrafficTime(date)
                }
            }
        }
    }

    /**
     * Sets each label's visibility from the condition's road filter and zoom rules for its road
     * and regulation type at the given tile zoom.
     */
    private fun applyVisibilityToRegulationLabel(labelList: List<TrafficRegulationLabel>, tileZoomLevel: Float) {
        labelList.forEach { label ->
            val roadType = label.regulationData.roadType
            val regType = label.regulationData.regulationType
            label.setStateFlags(isVisibleRegulationAndRoadType(roadType, regType, tileZoomLevel), false)
        }
    }

    /**
     * Applies at most one pending condition change per frame. REFRESH clears all caches, forces a
     * painter rebuild and resubscribes if already updating, so a new interval action takes effect.
     * REFRESH and UPDATE both reapply layer order, road filter and icon scale. The state is reset
     * to NONE at the end.
     */
    private fun checkConditionUpdate(gl: GraphicContext, mapContext: RenderEnvironment) {
        if (mConditionState == MapRefreshMode.NONE) {
            return
        }
        if (mConditionState == MapRefreshMode.REFRESH) {
            clearCache(gl)
            mIsUpdateLine = true
            if (mIsUpdating) {
                startUpdate()
            }
        }
        if (mConditionState == MapRefreshMode.REFRESH || mConditionState == MapRefreshMode.UPDATE) {
            setTrafficLayer(mCondition.trafficLayerType)
            setTrafficRoadTypeFilter(mCondition.trafficRoadTypeFilter)
            setIconScale(mCondition.iconScale)
        }
        mConditionState = MapRefreshMode.NONE
    }

    /**
     * Resetting the request id makes the next drawn frame start a new request generation. gl is
     * null when called from onStop or onDestroy.
     */
    @Synchronized
    private fun clearCache(gl: GraphicContext?) {
        mRequestId = NO_REQUEST_ID.toLong()
        clearShowItems(gl)
        mCongestionHelper.clearCache(gl)
        mFineHelper.clearCache()
        mRegulationHelper.clearCache()
    }

    /**
     * Removes every shown item's labels and its regulation group (under the layer lock), empties
     * the shown set, then drops the congestion and FINE renderables.
     */
    @Synchronized
    private fun clearShowItems(gl: GraphicContext?) {
        if (mShowRegulationDataList.isNotEmpty()) {
            mShowRegulationDataList.forEach { data ->
                data.regulationLabelList.forEach { regulationIcon ->
                    mImageLabelLayer?.removeLabel(regulationIcon)
                }
                mRegulationLayer?.let { layer ->
                    val regulationItem = data.regulationItem
                    synchronized(layer) {
                        if (regulationItem != null) {
                            layer.groups.remove(regulationItem)
                        }
                    }
                }
            }
            mShowRegulationDataList.clear()
        }
        mCongestionHelper.clearRenderable(gl)
        mFineHelper.clearRenderable()
    }

    /**
     * 2以上は2、0以上は0に丸め、負の値はそのまま返す.
     */
    private fun convertRequestScale(scale: Int): Int {
        // For example, mesh scale 3 gives 2, 1 gives 0 and -3 stays -3. The result selects the
        // keys for congestion and FINE data and, raised to at least 0, the local scale for
        // regulation meshes.
        return when {
            scale >= 2 -> 2
            scale >= 0 -> 0
            else -> scale
        }
    }

    /**
     * 指定された道路種別、規制種別、ズームレベルが現在表示すべきものかどうかを返す.
     */
    private fun isVisibleRegulationAndRoadType(roadType: RoadType, regType: RoadRestrictionType, tileZoomLevel: Float): Boolean {
        // The checks are applied in a fixed order: a road filter for another road type hides the
        // item first. A zoom range for the road type then decides alone, before any range for the
        // regulation type, and only when neither exists does the general traffic zoom range apply.
        // For example, with a road range of 10..16, zoom 17 is hidden even if the regulation
        // type's range covers 17.
        val trafficRoadTypeFilter = mCondition.trafficRoadTypeFilter
        if (trafficRoadTypeFilter != null && trafficRoadTypeFilter != roadType) {
            return false
        }
        // 道路種別ごとに有効なズームレベルの判定
        mCondition.roadTypeValidZoomRangeMap[roadType]?.run {
            return isInRange(tileZoomLevel)
        }
        // 規制種別ごとに有効なズームレベルの判定
        mCondition.regulationTypeValidZoomRangeMap[regType]?.run {
            return isInRange(tileZoomLevel)
        }
        // 交通規制アイコンを表示するかどうかの判定
        return mCondition.isTrafficInfoValidZoom(tileZoomLevel)
    }

    /**
     * 規制アイコンのサイズ変更.
     */
    private fun setIconScale(scale: Float) {
        mRegulationHelper.setIconScale(scale)
    }

    /**
     * 渋滞、規制の表示順序のセット
     */
    private fun setTrafficLayer(navigationGuide: NavigationGuide) {
        // Moves the congestion and regulation layers into overRouteLayers for OVER_ROUTE_LAYER,
        // and into underRouteLayers for every other value. Removing from the other list first and
        // checking contains keeps each layer registered once when UPDATE calls this again.
        val mapContext = glLayerHelper.route
        synchronized(mapContext) {
            if (navigationGuide == NavigationGuide.OVER_ROUTE_LAYER) {
                mapContext.underRouteLayers.removeListener(mapContext.congestionLayer)
                mapContext.underRouteLayers.removeListener(mapContext.regulationLayer)
                if (!mapContext.overRouteLayers.listeners.contains(mapContext.congestionLayer)) {
                    mapContext.overRouteLayers.addListener(mapContext.congestionLayer)
                }
                if (!mapContext.overRouteLayers.listeners.contains(mapContext.regulationLayer)) {
                    mapContext.overRouteLayers.addListener(mapContext.regulationLayer)
                }
            } else {
                mapContext.overRouteLayers.removeListener(mapContext.congestionLayer)
                mapContext.overRouteLayers.removeListener(mapContext.regulationLayer)
                if (!mapContext.underRouteLayers.listeners.contains(mapContext.congestionLayer)) {
                    mapContext.underRouteLayers.addListener(mapContext.congestionLayer)
                }
                if (!mapContext.underRouteLayers.listeners.contains(mapContext.regulationLayer)) {
                    mapContext.underRouteLayers.addListener(mapContext.regulationLayer)
                }
            }
        }
    }

    /**
     * 渋滞、規制の道路種別のセット.
     */
    private fun setTrafficRoadTypeFilter(roadType: RoadType?) {
        // The regulation layer gets the filter under its lock, and the congestion and FINE helpers
        // get it too; null means no road filter, as isVisibleRegulationAndRoadType also treats it.
        mRegulationLayer?.let {
            synchronized(it) {
                it.roadType = roadType
            }
        }
        mCongestionHelper.setRoadTypeFilter(roadType)
        mFineHelper.setRoadTypeFilter(roadType)
    }

    /**
     * Always unsubscribes first so subscriptions never stack. mIsUpdating is set even when the
     * condition is invalid, so a later REFRESH resubscribes through checkConditionUpdate.
     */
    private fun startUpdate() {
        stopUpdate()
        mIsUpdating = true
        if (!mCondition.isValidCondition) {
            return
        }
        val action = mCondition.updateIntervalType.action
        mMapGLContext.subscribe(mLocalBroadcastReceiver, action)
    }

    /**
     * Does nothing when not subscribed, so calling it twice is harmless.
     */
    private fun stopUpdate() {
        if (!mIsUpdating) {
            return
        }

        mMapGLContext.unsubscribe(mLocalBroadcastReceiver)
        mIsUpdating = false
    }

    /**
     * Widens the base traffic zoom range by every per-type range. For example, a base of 10..18, a
     * regulation range of 8..12 and a road range of 14..20 give 8..20. setCondition assigns
     * mCondition before calling this, so the base and the maps come from the same condition.
     */
    @Synchronized
    private fun updateRegulationZoomRange(condition: NTTrafficInfoCondition) {
        mRegulationLabelMinZoomLevel = mCondition.trafficInfoZoomRange.minZoomLevel
        mRegulationLabelMaxZoomLevel = mCondition.trafficInfoZoomRange.maxZoomLevel
        condition.regulationTypeValidZoomRangeMap.values.forEach { zoomRange ->
            mRegulationLabelMinZoomLevel = min(zoomRange.minZoomLevel, mRegulationLabelMinZoomLevel)
            mRegulationLabelMaxZoomLevel = max(zoomRange.maxZoomLevel, mRegulationLabelMaxZoomLevel)
        }
        condition.roadTypeValidZoomRangeMap.values.forEach { zoomRange ->
            mRegulationLabelMinZoomLevel = min(zoomRange.minZoomLevel, mRegulationLabelMinZoomLevel)
            mRegulationLabelMaxZoomLevel = max(zoomRange.maxZoomLevel, mRegulationLabelMaxZoomLevel)
        }
    }

    /**
     * Congestion shows only when the condition is visible and the tile zoom is valid; the VICS and
     * probe flags are both gated on that. zoomDecimal is the fractional zoom, e.g. 13.7 gives
     * about 0.7.
     */
    @Synchronized
    private fun updateTrafficCongestion(gl: GraphicContext, camera: NTNvGLCamera, standardMeshList: List<String>) {
        val isValid = mCondition.isVisible && mCondition.isTrafficInfoValidZoom(camera.tileZoomLevel)
        val isVicsEnabled = isValid && mCondition.isTrafficCongestionVicsEnabled
        val isProbeEnabled = isValid && mCondition.isTrafficCongestionProbeEnabled
        val zoomDecimal = camera.tileZoomLevel - camera.tileZoomLevel.toInt()

        mCongestionHelper.setClickable(mCongestionClickable)
        mCongestionLayer?.setEnabled(isValid)
        mCongestionHelper.update(gl, mRequestId, mRequestDate, standardMeshList, isVicsEnabled, isProbeEnabled, zoomDecimal, camera.worldToPixelScale)
    }

    /**
     * FINE lines also need isTrafficFineEnabled, use only the VICS flag and are not given the
     * request date.
     */
    @Synchronized
    private fun updateTrafficFine(gl: GraphicContext, camera: NTNvGLCamera, standardMeshList: List<String>) {
        val isValid = mCondition.isVisible && mCondition.isTrafficFineEnabled && mCondition.isTrafficInfoValidZoom(camera.tileZoomLevel)
        mFineLayer?.setEnabled(isValid)
        val isVicsEnabled = isValid && mCondition.isTrafficCongestionVicsEnabled
        val zoomDecimal = camera.tileZoomLevel - camera.tileZoomLevel.toInt()
        mFineHelper.update(gl, mRequestId, standardMeshList, isVicsEnabled, zoomDecimal)
    }

    /**
     * Render-path step per frame: it gates on zoom and running state, rebuilds painters when
     * needed, computes mesh keys, then updates congestion, FINE and regulation in that order.
     */
    private fun updateTrafficInfo(gl: GraphicContext, mapContext: RenderEnvironment) {
        // The environment must be a MapContext2, or this cast throws.
        val camera = (mapContext as MapContext2).tileCamera
        val tileZoomLevel = camera.tileZoomLevel
        // Out of range or stopped hides shown items but keeps caches, so coming back into range
        // reuses cached data under the same request id.
        if (tileZoomLevel < SHOW_MIN_ZOOM_LEVEL || SHOW_MAX_ZOOM_LEVEL < tileZoomLevel) {
            clearShowItems(gl)
            return
        }
        if (!mIsRunning) {
            clearShowItems(gl)
            return
        }
        // The id is kept until the next clearCache, so all frames between clears share one request
        // generation.
        if (mRequestId == NO_REQUEST_ID.toLong()) {
            mRequestId = System.nanoTime()
        }
        mWorldToPixelScale = camera.worldToPixelScale
        // With no palette handler the mode is null; a handler without a mode falls back to
        // MapRenderer.DEFAULT_DAY_NIGHT_MODE.
        val dayNightMode = mPaletteHandler?.let { it.dayNightMode ?: MapRenderer.DEFAULT_DAY_NIGHT_MODE }
        val lineMode = mCondition.trafficLineInfoMode
        val zoomLevel = tileZoomLevel.toInt()

        // Only the integer zoom matters: 13.2 to 13.8 keeps the painters, while 13.8 to 14.1
        // rebuilds them.
        if (zoomLevel != mLastZoomLevel
                || dayNightMode != mLastDayNightMode
                || lineMode != mLastLineMode
                || mIsUpdateLine) {
            mCongestionPainterHolder.dispose(gl)
            // 渋滞情報 詳細色の置き換えがある場合は置き換える
            val trafficFineLineColor = mCondition.trafficFineLineColor
            // Int.MIN_VALUE means no replacement FINE color is set, so the creator's default
            // colors are used.
            mCongestionPainterHolder = if (trafficFineLineColor != Int.MIN_VALUE) {
                mCongestionPainterCreator.createPainterHolder(
                    zoomLevel, dayNightMode, lineMode,
                    NTTrafficCongestionLineColor.createWithFineColor(trafficFineLineColor),
                    mCondition.isVicsArrowEnabled, mCondition.isProbeArrowEnabled
                )
            } else {
                mCongestionPainterCreator.createPainterHolder(
                    zoomLevel, dayNightMode, lineMode,
                    mCondition.isVicsArrowEnabled, mCondition.isProbeArrowEnabled
                )
            }
            // Each source and road type gets the style lists for SUPER_CONGESTION, CONGESTION and
            // JAM. The FINE helper then gets the FINE level from the same holder, with the same
            // detail road types and offsets.
            mCongestionHelper.setVicsOrdinaryStyleList(
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.VICS, RoadType.ORDINARY, CongestionLevel.SUPER_CONGESTION),
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.VICS, RoadType.ORDINARY, CongestionLevel.CONGESTION),
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.VICS, RoadType.ORDINARY, CongestionLevel.JAM)
            )
            mCongestionHelper.setVicsExpressStyleList(
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.VICS, RoadType.EXPRESS, CongestionLevel.SUPER_CONGESTION),
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.VICS, RoadType.EXPRESS, CongestionLevel.CONGESTION),
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.VICS, RoadType.EXPRESS, CongestionLevel.JAM)
            )
            mCongestionHelper.setProbeOrdinaryStyleList(
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.PROBE, RoadType.ORDINARY, CongestionLevel.SUPER_CONGESTION),
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.PROBE, RoadType.ORDINARY, CongestionLevel.CONGESTION),
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.PROBE, RoadType.ORDINARY, CongestionLevel.JAM)
            )
            mCongestionHelper.setProbeExpressStyleList(
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.PROBE, RoadType.EXPRESS, CongestionLevel.SUPER_CONGESTION),
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.PROBE, RoadType.EXPRESS, CongestionLevel.CONGESTION),
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.PROBE, RoadType.EXPRESS, CongestionLevel.JAM)
            )
            mCongestionHelper.setShowDetailRoadTypeList(mCongestionPainterHolder.detailRoadTypeList)
            mCongestionHelper.setOffset(
                mCongestionPainterHolder.ordinaryOffset,
                mCongestionPainterHolder.ordinaryVariation,
                mCongestionPainterHolder.expressOffset,
                mCongestionPainterHolder.expressVariation
            )
            mCongestionHelper.setArrowEnabled(mCondition.isVicsArrowEnabled, mCondition.isProbeArrowEnabled)
            mFineHelper.setVicsOrdinaryStyleList(
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.VICS, RoadType.ORDINARY, CongestionLevel.FINE)
            )
            mFineHelper.setVicsExpressStyleList(
                mCongestionPainterHolder.getStyleList(TrafficInfoSource.VICS, RoadType.EXPRESS, CongestionLevel.FINE)
            )
            mFineHelper.setShowDetailRoadTypeList(mCongestionPainterHolder.detailRoadTypeList)
            mFineHelper.setOffset(
                mCongestionPainterHolder.ordinaryOffset,
                mCongestionPainterHolder.ordinaryVariation,
                mCongestionPainterHolder.expressOffset,
                mCongestionPainterHolder.expressVariation
            )
            // Regulation painters are rebuilt on the same triggers. The painter lists are swapped
            // under the layer lock so a reader never sees a half-filled list.
            mRegulationPainterHolder.dispose(gl)
            mRegulationPainterHolder = mRegulationPainterCreator.createPainterHolder(zoomLevel, dayNightMode, lineMode)
            mRegulationLayer?.let {
                val ordinaryPainterList: List<INTNvGLStrokePainter> = mRegulationPainterHolder.getPainterList(RoadType.ORDINARY)
                synchronized(it) {
                    it.ordinaryPainters.clear()
                    it.ordinaryPainters.addAll(ordinaryPainterList)
                }
            }
            mRegulationLayer?.let {
                val expressPainterList: List<INTNvGLStrokePainter> = mRegulationPainterHolder.getPainterList(RoadType.EXPRESS)
                synchronized(it) {
                    it.expressPainters.clear()
                    it.expressPainters.addAll(expressPainterList)
                }
            }
            mRegulationLayer?.let {
                it.ordinaryOffset = mRegulationPainterHolder.ordinaryOffset
                it.ordinaryVariation = mRegulationPainterHolder.ordinaryVariation
                it.expressOffset = mRegulationPainterHolder.expressOffset
                it.expressVariation = mRegulationPainterHolder.expressVariation
            }
            // Recorded last, so the comparison on the next frame sees the values these painters
            // were built with.
            mIsUpdateLine = false
            mLastZoomLevel = zoomLevel
            mLastDayNightMode = dayNightMode
            mLastLineMode = lineMode
        }
        // Congestion and FINE use keys from the map's own mesh scale, while regulation uses meshes
        // recomputed below.
        val requestScale = convertRequestScale(camera.meshScale)
        val standardKeyArray = TileKeys.buildKeys(requestScale, (mapContext as MapContext2).drawRectMesh)
        // ローカルスケールは0～4で扱うので、0未満の場合は0を設定する
        val tempLocalScale = max(requestScale, 0)
        // The camera copy is set to the current tile zoom and the non-negative local scale, and
        // its visible meshes become the regulation mesh keys.
        mCalculationCamera.set(camera)
        mCalculationCamera.setScaleInfoByTileZoomLevel(tileZoomLevel, tempLocalScale)
        val frontDrawRectMeshArray = mCalculationCamera.calcDrawRectMeshArray()
        val standardMeshList = arrayListOf<String>()
        if (tempLocalScale in -2..4) {
            when {
                tempLocalScale < 0 -> {
                    // ローカルスケールが0未満の場合はスケール0のデータの表示範囲のメッシュリストを追加
                    TileKeys.addKeys(frontDrawRectMeshArray, 0, standardMeshList)
                }
                else -> {
                    TileKeys.addKeys(frontDrawRectMeshArray, tempLocalScale, standardMeshList)
                }
            }
        }
        // Congestion and FINE take standardKeyArray, while regulation takes standardMeshList from
        // the calculation camera.
        updateTrafficCongestion(gl, camera, standardKeyArray)
        updateTrafficFine(gl, camera, standardKeyArray)
        updateTrafficRegulation(camera, standardMeshList)
    }

    /**
     * Updates the regulation helper, then diffs cached items for the visible meshes against the
     * shown set. For example, shown {A,B} and cached {B,C} remove A, add C and leave {B,C}. When
     * hidden by condition or label zoom, nothing is added, so every shown item is removed. Label
     * visibility is then reapplied to all shown items.
     */
    @Synchronized
    private fun updateTrafficRegulation(camera: NTNvGLCamera, standardMeshList: List<String>) {
        val isValid = mCondition.isVisible && mCondition.isTrafficRegulationVisible && mCondition.isTrafficRegulationVicsEnabled
        val tileZoomLevel = camera.tileZoomLevel
        // Uses the union span from updateRegulationZoomRange; finer per-type rules are applied per
        // label at the end.
        val isValidLabelZoom = mRegulationLabelMinZoomLevel <= tileZoomLevel && tileZoomLevel <= mRegulationLabelMaxZoomLevel

        mRegulationHelper.setLineClickable(mRegulationClickable)
        mRegulationHelper.update(mRequestId, mRequestDate, mCondition.trafficRegulationRequestMode, standardMeshList, isValid)

        // 表示メッシュ情報について更新
        mRemoveRegulationItemList.clear()
        // Starts from everything shown; items still wanted are taken out below, leaving only the
        // ones to remove.
        mRemoveRegulationItemList.addAll(mShowRegulationDataList)
        mAddRegulationItemList.clear()
        // 取得するメッシュが変わっていれば変化あり
        if (isValid && isValidLabelZoom) {
            // Meshes without cached data are skipped; their items are loaded by the helper and
            // appear on a later frame.
            standardMeshList.forEach { mesh ->
                mRegulationHelper.getCacheData(mesh)?.apply {
                    mAddRegulationItemList.add(this)
                }
            }
        }
        // 現在のリストにすでに存在したデータや同じデータがなければ削除対象として扱う.
        mRemoveRegulationItemList.removeAll(mAddRegulationItemList)
        // 現在のリストに含まれていないものを追加対象として扱う.
        mAddRegulationItemList.removeAll(mShowRegulationDataList)

        // 取れるデータが少なくなってるので、消すものを消す
        mRemoveRegulationItemList.forEach { data ->
            data.regulationLabelList.forEach { regulationIcon ->
                mImageLabelLayer?.removeLabel(regulationIcon)
            }
            mRegulationLayer?.let { layer ->
                val regulationItem = data.regulationItem
                synchronized(layer) {
                    if (regulationItem != null) {
                        layer.groups.remove(regulationItem)
                    }
                }
            }
        }
        // 足りないデータがあるので、追加する
        mAddRegulationItemList.forEach { data ->
            data.regulationLabelList.forEach { regulationIcon ->
                regulationIcon.updateMarker(mRegulationClickable)
                // The marker is updated before adding, so new labels match the current clickable
                // setting.
                mImageLabelLayer?.addLabel(regulationIcon)
            }
            mRegulationLayer?.let { layer ->
                val regulationItem = data.regulationItem
                synchronized(layer) {
                    if (regulationItem != null) {
                        layer.groups.add(regulationItem)
                    }
                }
            }
        }
        // 現在のデータを更新
        mShowRegulationDataList.removeAll(mRemoveRegulationItemList)
        mShowRegulationDataList.addAll(mAddRegulationItemList)
        // Runs for every shown item each frame, because visibility also depends on the exact tile
        // zoom and the road filter, not only on mesh changes.
        for (trafficRegulationData in mShowRegulationDataList) {
            applyVisibilityToRegulationLabel(trafficRegulationData.regulationLabelList, camera.tileZoomLevel)
        }
    }

    fun isTrafficCongestionClickable() = mCongestionClickable

    fun isTrafficRegulationClickable() = mRegulationClickable

    /**
     * Delegates to the condition, which picks the scale depending on whether the icon lies along
     * the route.
     */
    override fun calculatedRegulationIconScale(isAlongRoute: Boolean) = mCondition.regulationIconScale(isAlongRoute)

    /**
     * Must run before the first frame: it fetches the layers from the route layer set and the
     * palette handler, then initialises the congestion and FINE helpers.
     */
    override fun init() {
        mCongestionLayer = glLayerHelper.route.congestionLayer
        mCongestionHelper.init()

        mFineLayer = glLayerHelper.route.trafficFineLayer
        mFineHelper.init()

        mRegulationLayer = glLayerHelper.route.regulationLayer
        mImageLabelLayer = glLayerHelper.route.labelLayer
        mPaletteHandler = mMapGLContext.getMapRenderer()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Stops blinking under the blink lock and removes its pending runnable before tearing down,
     * then unsubscribes, clears caches and disposes painters with no GraphicContext, and destroys
     * the helpers.
     */
    @Synchronized
    override fun onDestroy() {
        synchronized(mBlinkHandler) {
            mBlinkHandler.blinking = false
        }
        mBlinkHandler.removeCallbacks(mBlinkHandler.blinkRunnable)
        stopUpdate()
        clearCache(null)
        mCongestionPainterHolder.dispose(null)
        mRegulationPainterHolder.dispose(null)
        mCalculationCamera.destroy()
        mCongestionHelper.destroy()
        mFineHelper.destroy()
        mRegulationHelper.destroy()
        super.onDestroy()
    }

    /**
     * Clears caches without a GraphicContext; with a new request id, the next drawn frame requests
     * data again.
     */
    override fun onStop() {
        clearCache(null)
        super.onStop()
    }

    /**
     * True only when emphasis is enabled, a route renderer exists, the location is non-null and
     * isOnRoute accepts it with a tolerance of 30.
     */
    override fun requestCheckAlongRoute(location: NTGeoLocation?): Boolean {
        if (!mCondition.isAlongRouteEmphasisEnable) {
            return false
        }
        mRouteHandler?.run {
            return location != null && isOnRoute(location, 30f)
        }
        return false
    }

    fun getIsAlongRouteEmphasisEnable() = mCondition.isAlongRouteEmphasisEnable

    /**
     * True only when the route layer holds at least one route.
     */
    fun getHasRouteOnMap(): Boolean {
        mRouteHandler?.let {
            return it.routeLayer.routes.isNotEmpty()
        }
        return false
    }

    /**
     * Unloads the painter holders and the congestion and FINE helper resources before the base
     * unload.
     */
    override fun onUnload() {
        mCongestionPainterHolder.unload()
        mRegulationPainterHolder.unload()
        mCongestionHelper.unload()
        mFineHelper.unload()
        super.onUnload()
    }

    /**
     * Per-frame entry: a scheduled clear runs first, then pending condition changes, so a refresh
     * and a new condition made in the same frame are both applied. With an invalid condition
     * nothing else updates this frame.
     */
    @Synchronized
    override fun updateCamera(graphicContext: GraphicContext, env: RenderEnvironment) {
        if (willClearTrafficInfo) {
            clearCache(graphicContext)
            willClearTrafficInfo = false
        }
        checkConditionUpdate(graphicContext, env)
        if (!mCondition.isValidCondition) {
            return
        }
        updateTrafficInfo(graphicContext, env)
    }

    /**
     * Equivalent to setCondition(null): installs a fresh null condition and schedules a refresh.
     */
    @Synchronized
    fun clearCondition() {
        setCondition(null)
    }

    /**
     * Setting the same instance again is a no-op. Otherwise the old condition's listener is
     * detached and a full REFRESH is scheduled. The new listener turns forceUpdate into REFRESH;
     * otherwise it sets UPDATE only when the pending state's code is below 2, so a pending state
     * with code 2 or higher is kept. It also reapplies the icon scale at once.
     */
    @Synchronized
    fun setCondition(condition: NTTrafficInfoCondition?) {
        if (mCondition === condition) {
            return
        }
        mCondition.setOnTrafficInfoStatusChangeListener(null)
        mConditionState = MapRefreshMode.REFRESH
        if (condition != null) {
            condition.setOnTrafficInfoStatusChangeListener { forceUpdate ->
                synchronized(this@NTTrafficInfoManager) {
                    mConditionState = when {
                        forceUpdate -> MapRefreshMode.REFRESH
                        mConditionState.code < 2 -> MapRefreshMode.UPDATE
                        else -> mConditionState
                    }
                    setIconScale(mCondition.iconScale)
                }
                requestInvalidate()
            }
            mCondition = condition
            // Recomputes the regulation label zoom span from the new condition.
            updateRegulationZoomRange(condition)
        } else {
            mCondition = NTTrafficInfoCondition.createNullCondition(mMapGLContext)
        }
        requestInvalidate()
    }

    /**
     * Only stores the flag; the congestion helper receives it on the next frame in
     * updateTrafficCongestion.
     */
    @Synchronized
    fun setTrafficCongestionClickable(clickable: Boolean) {
        if (mCongestionClickable == clickable) {
            return
        }
        mCongestionClickable = clickable
    }

    /**
     * Pushes the new state to labels and to each road type's bucket of already shown items,
     * locking each bucket. Items added later get it through updateMarker in
     * updateTrafficRegulation.
     */
    @Synchronized
    fun setTrafficRegulationClickable(clickable: Boolean) {
        if (mRegulationClickable == clickable) {
            return
        }
        mRegulationClickable = clickable
        mShowRegulationDataList.forEach { data ->
            data.regulationLabelList.forEach { icon ->
                icon.updateMarker(mRegulationClickable)
            }
            RoadType.values().forEach { roadType ->
                val bucket: TrafficRegulationBucket? = data.regulationItem.bucketsByRoadType[roadType]
                bucket?.let {
                    synchronized(it) {
                        it.clickable = clickable
                    }
                }
            }
        }
    }

    /**
     * Registering a listener, even null, makes both congestion and regulation clickable.
     */
    @Synchronized
    fun setOnTrafficInfoClickListener(listener: BlendTag?) {
        setTrafficCongestionClickable(true)
        setTrafficRegulationClickable(true)
        mOnTrafficInfoClickListener = listener
    }

    @Synchronized
    fun setTrafficInfoCallback(callback: RouteTag?) {
        mTrafficInfoCallback = callback
    }

    @Synchronized
    fun getResultDate(): Date? = resultDate

    /**
     * Resets to visible, cancels any pending blink step, then stores the showing time as
     * offInterval and the hiding time as onInterval before posting the runnable to start the
     * cycle.
     */
    @Synchronized
    fun startBlink(showing: Long, hiding: Long) {
        val blinkHandler = mBlinkHandler
        synchronized(blinkHandler) {
            blinkHandler.blinking = false
            blinkHandler.updateCallback.invoke(false)
        }
        blinkHandler.removeCallbacks(blinkHandler.blinkRunnable)
        blinkHandler.offInterval = showing
        blinkHandler.onInterval = hiding
        blinkHandler.post(blinkHandler.blinkRunnable)
    }

    /**
     * Forces the layers visible and cancels the pending blink step; intervals are left as they
     * are.
     */
    @Synchronized
    fun stopBlink() {
        val blinkHandler = mBlinkHandler
        synchronized(blinkHandler) {
            blinkHandler.blinking = false
            blinkHandler.updateCallback.invoke(false)
        }
        blinkHandler.removeCallbacks(blinkHandler.blinkRunnable)
    }

    /**
     * Only schedules the clear and a redraw; the clear itself runs in updateCamera with the
     * frame's GraphicContext.
     */
    @Synchronized
    fun refreshTrafficInfo() {
        willClearTrafficInfo = true
        requestInvalidate()
    }

    /**
     * Clears both dates and stops periodic updates; because mIsRunning is false, the next frame
     * only removes shown items.
     */
    @Synchronized
    fun stopTrafficInfo() {
        mIsRunning = false
        mRequestDate = null
        resultDate = null
        refreshTrafficInfo()
        stopUpdate()
    }

    /**
     * The listener must be a MapEventAdapter, or the cast throws. Without an event relay the click
     * is dropped; otherwise the congestion data is converted to a TrafficCongestionItem.
     */
    override fun onCongestionClick(data: NTTrafficCongestionData, nearLocation: NTGeoLocation) {
        mOnTrafficInfoClickListener?.run {
            val eventRelay = (this as MapEventAdapter).overlay.eventRelay
            if (eventRelay != null) {
                val mapEventListener = eventRelay.delegate.mapEventListener
                mapEventListener.onClickTrafficLine(
                    TrafficCongestionItem(
                        TrafficCongestionRoadType.getFromNTTrafficRoadType(data.roadType),
                        TrafficCongestionDetailRoadType.getFromNTTrafficDetailRoadType(data.detailRoadType),
                        data.roadName,
                        TrafficCongestionType.getFromNTTrafficCongestionType(data.jamType),
                        data.fromName,
                        data.toName,
                        data.length,
                        data.travelTime
                    )
                )
            }
        }
    }

    override fun onRegulationSegmentClick(data: NTTrafficRegulationData, touchNearLocation: NTGeoLocation) {}

    /**
     * Converts the label's regulation data into a TrafficRegulationItem, with the length as Int
     * when present and the direction passed as its ordinal; nothing is sent without an event relay
     * or data.
     */
    override fun onRegulationLabelClick(trafficRegulationLabel: TrafficRegulationLabel) {
        mOnTrafficInfoClickListener?.run {
            val regulationData: NTTrafficRegulationData? = trafficRegulationLabel.regulationData
            val eventRelay = (this as MapEventAdapter).overlay.eventRelay
            if (eventRelay != null && regulationData != null) {
                val mapEventListener = eventRelay.delegate.mapEventListener
                mapEventListener.onClickTrafficIcon(
                    TrafficRegulationItem(
                        regulationData.regulationType,
                        regulationData.location.toCoord(),
                        regulationData.roadName,
                        regulationData.fromName,
                        regulationData.toName,
                        regulationData.regulationId,
                        regulationData.cause,
                        regulationData.regulation,
                        regulationData.length?.toInt(),
                        regulationData.direction.ordinal,
                        regulationData.startTime,
                        regulationData.endTime
                    )
                )
            }
        }
    }

    /**
     * Collects data from visible labels of shown items lying strictly closer than rangeDistance.
     * Squared values are compared, e.g. a range of 500 gives 250000, so a label 499 away matches
     * and one 500 away does not.
     */
    @Synchronized
    fun getAroundTrafficRegulationData(location: NTGeoLocation?, rangeDistance: Double): List<NTTrafficRegulationData> {
        val regulationList = arrayListOf<NTTrafficRegulationData>()
        val sqDistanceMeters = rangeDistance * rangeDistance
        mShowRegulationDataList.forEach { item ->
            item.run {
                for (icon in regulationLabelList) {
                    if (!icon.marker.isVisible) {
                        continue
                    }
                    val distance = NTLocationUtil.getDistance(location, icon.location)
                    if (distance * distance < sqDistanceMeters) {
                        val data = icon.regulationData
                        regulationList.add(data)
                    }
                }
            }
        }
        return regulationList
    }

    override fun hasRouteOnMap(): Boolean {
        return getHasRouteOnMap()
    }

    override fun getRegulationIconBaseScale(): Float {
        return mCondition.iconScale
    }

    override fun isAlongRouteEmphasisEnable(): Boolean {
        return mCondition.isAlongRouteEmphasisEnable
    }

    @Synchronized
    override fun getRegulationIconMap(): Map<RoadRestrictionType, Int> {
        return mCondition.trafficRegulationIconMap
    }

    /**
     * A regulation request only redraws, and a route event with the update-route action reapplies
     * the icon scale; every other handler type is ignored.
     */
    override fun notifyHandlerEvent(handlerType: HandlerType, intent: Intent) {
        when (handlerType) {
            HandlerType.TRAFFIC_REGULATION_REQUEST -> {
                requestInvalidate()
            }
            HandlerType.ROUTE -> {
                if ("com.sysazo.components.map3.render.handler.ACTION_UPDATE_ROUTE" == intent.action) {
                    setIconScale(mCondition.iconScale)
                }
            }
            else -> {}
        }
    }

    override fun requestInvalidate() {
        invalidate()
    }

    /**
     * Lets the helpers trigger the minute-rounded result-date update, which does nothing in
     * fixed-time mode.
     */
    override fun requestUpdateResultDate() {
        updateResultDate()
    }
}
