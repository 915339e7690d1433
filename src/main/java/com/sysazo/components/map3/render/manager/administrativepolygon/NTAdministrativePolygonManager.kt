/*
 * Draws administrative-area fills and outlines on the map for a set of area codes, each with its
 * own fill color, line color, line width and zoom range. On every camera update, codes that have
 * no data yet get their binary from the loader's cache, or a queued request on a cache miss.
 * Pending binaries are parsed on one background thread into native polygon data, and codes whose
 * zoom range covers the current tile zoom move into the drawing map. The drawing map is grouped by
 * fill color and by line style, and one renderable per group is swapped into the shared layer
 * under its draw lock. init must run before a condition is set, and a condition must be set before
 * any code is added.
 */
package com.sysazo.components.map3.render.manager.administrativepolygon

import android.graphics.Color

import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.options.access.loader.INTAdministrativePolygonLoader
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvAdministrativePolygonsData
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLAdministrativeHairLineGeometryBuilder
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLAdministrativeLineGeometryBuilder
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLAdministrativePolygonGeometryBuilder
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLBinaryPolygonBuilder

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

import app.util4.FloatColor

import app.map.MapCameraController.GeometryTag

import app.map.view.MapContext2
import app.map.view.RenderEnvironment

import map.overlay3.AdministrativePolygonLayer

import map.render.gl.Geometry
import map.render.gl.GraphicContext
import map.render.gl.LineRenderable
import map.render.gl.PolygonRenderableImpl

/**
 * Every public mutator and the camera update lock this instance, so the HashMap fields are touched
 * under that monitor, apart from the background parse.
 */
class NTAdministrativePolygonManager(
    context: NTMapGLContext,
    mAdministrativePolygonLoader: INTAdministrativePolygonLoader
) : NTAbstractGLManager(context) {

    /**
     * The condition currently in force; it supplies the default styles for added codes and the
     * visibility check that gates every update.
     */
    private var mCondition: NTAdministrativePolygonCondition? = null
    private var mOnAdministrativePolygonListener: GeometryTag? = null
    /**
     * Assigned in init, so setAdministrativePolygonCondition and updates must not run before init.
     */
    private lateinit var mAdministrativePolygonLayer: AdministrativePolygonLayer
    /**
     * Last metadata taken from the loader cache; when its serial changes, the drawing map is
     * dropped and rebuilt.
     */
    private var mMetaResult: NTAdministrativePolygonMetaRequestResult? = null

    /**
     * Requested codes mapped to their style and zoom range; this map drives which binaries are
     * fetched and what is drawn.
     */
    private val mPolygonRequestMap = ConcurrentHashMap<String, NTAdministrativePolygonData>()
    /**
     * Fetched binaries waiting to be parsed; the executor thread reads and removes entries while
     * the update thread adds them.
     */
    private val mCreatingFigureMap = ConcurrentHashMap<String, ByteArray>()
    /**
     * Codes currently turned into renderables, with their resolved colors and line style.
     */
    private val mDrawingPolygonsMap = HashMap<String, NTAdministrativePolygonsDrawData>()
    /**
     * Parsed native polygon data per code; entries are destroyed only in onDestroy, so a removed
     * and re-added code needs no new fetch.
     */
    private val mPolygonsDataMap = HashMap<String, NTNvAdministrativePolygonsData>()
    /**
     * Bounding rectangle per code, filled during parsing.
     */
    private val mGeoRectMap = HashMap<String, NTGeoRect>()
    /**
     * A single thread, so at most one parse batch runs at a time.
     */
    private val mExecutor = Executors.newSingleThreadExecutor()

    /**
     * 一つの関数内で最大何個のポリゴンデータを生成できるか
     */
    companion object {
        // The parse loop breaks once the counter exceeds this, i.e. after the fifth parse when the
        // counter starts at zero.
        private const val MAX_POLYGON_CREATE: Int = 4
    }

    /**
     * Shadows the constructor parameter with a reassignable field.
     */
    private var mAdministrativePolygonLoader = mAdministrativePolygonLoader
    /**
     * 空外の塗りのフィルタリング有効可否
     */
    private var mIsFilterEnabled: Boolean = false
    /**
     * ポリゴン生成の進捗
     */
    private var mCreateCounter: Int = 0
    /**
     * 実行中のフラグ
     */
    @Volatile
    private var mIsBusy: Boolean = false
    override fun init() {
        // The layer is taken from the map camera and shared with other users through its draw
        // lock.
        mAdministrativePolygonLayer = mMapGLContext.mapCamera.administrativePolygonLayer
    }

    @Synchronized
    override fun updateCamera(
        graphicContext: GraphicContext,
        renderEnvironment: RenderEnvironment
    ) {
        // Requires the render environment to be a MapContext2; any other type throws
        // ClassCastException.
        val camera = (renderEnvironment as MapContext2).tileCamera

        updateAdministrativePolygon(graphicContext, camera)
    }

    @Synchronized
    fun removeAllAdministrativePolygon() {
        // Only the request map is cleared here; drawn entries are dropped on the next update, when
        // pickupRemovedCode finds their codes missing.
        clearPolygonRequestMap()
        invalidate()
    }

    fun setAdministrativePolygonListener(administrativePolygonListener: GeometryTag?) {
    }

    fun setAdministrativePolygonCondition(condition: NTAdministrativePolygonCondition?) {
        // A null condition is ignored, so the previous condition stays in force.
        if (condition == null) return

        // Detaches the old condition's listener so its status changes no longer reach this
        // manager.
        mCondition?.setStatusChangeListener(null)
        mCondition = condition
        condition.setStatusChangeListener(object : NTAdministrativePolygonCondition.NTOnAdministrativePolygonStatusChangeListener {
            override fun onChangeStatus(visible: Boolean) {
                if (visible) {
                    // Uses the current condition's visibility rather than the passed flag, so
                    // hiding the figures depends on mCondition at callback time.
                    setPolygonFigureVisible(mCondition!!.isVisible)
                }
                invalidate()
            }
        })

        val color = condition.outsideColor
        // Any outside color other than white turns on the sky fill and makes every renderable
        // built later use the stencil test; white turns both off.
        if (color != Color.WHITE) {
            mIsFilterEnabled = true
            mAdministrativePolygonLayer.also {
                it.skyVisible = true
                it.skyColor = FloatColor(color)
            }
        } else {
            mIsFilterEnabled = false
            mAdministrativePolygonLayer.skyVisible = false
        }

        // Setting a condition drops all requested codes, so codes must be added after it is set.
        refreshCondition()
    }

    /**
     * 描画するポリゴンを更新する。
     */
    private fun updateAdministrativePolygon(
        graphicContext: GraphicContext,
        camera: NTNvGLCamera
    ) {
        val condition = mCondition ?: return
        // A hidden condition stops all fetching and parsing, and the layer keeps whatever it
        // already holds.
        if (!condition.isVisible) return

        /**
         * メタの更新
         */
        fetchMetaRequestIfNeeded()
        /**
         * ポリゴンのリクエストが必要な行政コード群を抽出
         */
        val fetchMainRequestNeededCodes = ArrayList<String>()
        // A code with neither parsed data nor a pending binary needs fetching; a code whose binary
        // was empty or failed to build ends up in neither map, so it is fetched again on each
        // update.
        mPolygonRequestMap.forEach { (code, _) ->
            if (!mPolygonsDataMap.containsKey(code) && !mCreatingFigureMap.containsKey(code)) {
                fetchMainRequestNeededCodes.add(code)
            }
        }
        fetchMainRequestIfNeeded(fetchMainRequestNeededCodes)
        // Parsing runs in the background, so data fetched in this frame is usually drawn only
        // after a later invalidate.
        parseBinaryToPolygonsData()
        /**
         * 最新のカメラ情報で描画対象のポリゴンを再度抽出
         */
        val newCodeMap = pickUpNewCode(camera.tileZoomLevel)
        // Both picks use the same zoom value, so a code cannot be new and removed in one pass.
        val removedCodeList : Set<String> = pickupRemovedCode(camera.tileZoomLevel)
        /**
         * 最新の描画対象のポリゴンを更新
         */
        if (newCodeMap.isNotEmpty() || removedCodeList.isNotEmpty()) {
            updateDrawingMap(newCodeMap, removedCodeList)
            // With nothing left to draw, both fill and line tiles are retired instead of being
            // built empty.
            if (mDrawingPolygonsMap.isEmpty()) {
                mAdministrativePolygonLayer.retireFillTiles()
                mAdministrativePolygonLayer.retireLineTiles()
                return
            }
            updateAdministrativePolygonRenderable(graphicContext)
            updateAdministrativeLineRenderable(graphicContext)
        }
    }

    /**
     * メタを取得する。（存在しない場合にはリクエストを生成）
     */
    private fun fetchMetaRequestIfNeeded() {
        // Runs when there is no metadata yet or the loader reports the held serial as outdated; a
        // serial is passed only when one is known.
        if (mMetaResult == null || !mAdministrativePolygonLoader.isLatestMeta(mMetaResult!!.metaInfo.serial)) {
            val request =
                if (mMetaResult == null) NTAdministrativePolygonMetaRequestParam() else NTAdministrativePolygonMetaRequestParam(
                    mMetaResult!!.metaInfo.serial
                )
            val result: NTAdministrativePolygonMetaRequestResult? =
                mAdministrativePolygonLoader.getMetaCacheData(request)
            if(result == null){
                // On a cache miss the request is queued and the stale metadata is kept until a
                // later update finds the result cached.
                mAdministrativePolygonLoader.addMetaRequestQueue(request)
                return
            }
            if(mMetaResult == null || mMetaResult!!.metaInfo.serial != result.metaInfo.serial) {
                mMetaResult = result
                // Clearing only the drawing map makes pickUpNewCode re-add every in-range code on
                // this same update.
                clearCache()
                invalidate()
            }
        }
    }

    private fun fetchMainRequestIfNeeded(fetchCodes: List<String>) {
        fetchCodes.forEach {
            val request: NTAdministrativePolygonMainRequestParam =
                NTAdministrativePolygonMainRequestParam(it)
            mAdministrativePolygonLoader.getMainCacheData(request).let { result: NTAdministrativePolygonMainRequestResult? ->
                if(result != null){
                    // The binary is stored under the code echoed by the result rather than the
                    // loop variable.
                    mCreatingFigureMap[result.requestParam.code] = result.mainInfo.polygonData
                } else {
                    // A cache miss queues a request, and the code is retried on the next update.
                    mAdministrativePolygonLoader.addMainRequestQueue(request)
                }
            }
        }
    }

    private fun updateDrawingMap(
        newCodeMap: Map<String, NTNvAdministrativePolygonsData>,
        removedCodeList: Set<String>
    ) {
        // Each entry's style is read from the request at this moment, so a code added again with a
        // new style is redrawn with it.
        newCodeMap.forEach {  (code, data) ->
            val request = mPolygonRequestMap[code] ?: return@forEach
            val polygonsData = newCodeMap[code]
            val color = FloatColor(request.polygonColor)
            val lineStyle = NTAdministrativeLineStyle(FloatColor(request.polylineColor), request.polylineWidth)
            val polygonsDrawData = NTAdministrativePolygonsDrawData(polygonsData!!, color, lineStyle)
            mDrawingPolygonsMap[code] = polygonsDrawData
        }
        // Removals run after additions, so a code in both sets ends up removed.
        removedCodeList.forEach {  code ->
            mDrawingPolygonsMap.remove(code)
        }
    }

    private fun pickUpNewCode(zoomLevel: Float) : Map<String, NTNvAdministrativePolygonsData> {
        val result = HashMap<String, NTNvAdministrativePolygonsData>()
        mPolygonRequestMap.forEach { (code, request) ->
            if(mDrawingPolygonsMap.containsKey(code)) return@forEach
            // Only codes whose zoom range contains the current tile zoom and whose data is parsed
            // are returned.
            if(request.zoomRange.contains(zoomLevel)) {
                mPolygonsDataMap[code]?.let { result[code] = it }
            }
        }
        return result
    }

    private fun pickupRemovedCode(zoomLevel: Float) : Set<String>  {
        val result = HashSet<String>()
        val iterator = mDrawingPolygonsMap.keys.iterator()
        while (iterator.hasNext()) {
            val code : String = iterator.next()
            // A drawn code is removed when its request is gone, its zoom range no longer covers
            // the zoom, or its parsed data is missing.
            if (!mPolygonRequestMap.containsKey(code)) {
                result.add(code)
                continue
            }

            val request = mPolygonRequestMap[code]
            if (request == null) {
                result.add(code)
                continue
            }

            if (!request.zoomRange.contains(zoomLevel)) {
                result.add(code)
                continue
            }

            if (!mPolygonsDataMap.containsKey(code)) {
                result.add(code)
            }
        }
        return result
    }

    private fun updateAdministrativePolygonRenderable(graphicContext: GraphicContext) {
        val polygonsMap: Map<FloatColor, List<NTNvAdministrativePolygonsData>> =
            groupByPolygonColor()
        // Adding before removing means a color still in use is replaced in place and never left
        // without a renderable.
        addPolygonRenderableToLayer(graphicContext, polygonsMap)
        removeUnusedPolygonRenderable(polygonsMap.keys)
    }

    private fun updateAdministrativeLineRenderable(graphicContext: GraphicContext) {
        val polygonsMap: Map<NTAdministrativeLineStyle, List<NTNvAdministrativePolygonsData>> =
            groupByLineStyle()
        addLineRenderableToLayer(graphicContext, polygonsMap)
        removeUnusedLineRenderable(polygonsMap.keys)
    }

    private fun groupByPolygonColor(): Map<FloatColor, List<NTNvAdministrativePolygonsData>> {
        val polygonsMap: MutableMap<FloatColor, MutableList<NTNvAdministrativePolygonsData>> =
            HashMap<FloatColor, MutableList<NTNvAdministrativePolygonsData>>()
        for (drawInfo in mDrawingPolygonsMap.values) {
            if (drawInfo == null) continue
            // FloatColor is used as a HashMap key, so codes sharing an equal color are merged into
            // one renderable.
            var polygons = polygonsMap[drawInfo.color!!]
            if (polygons == null) {
                polygons = ArrayList<NTNvAdministrativePolygonsData>()
                polygonsMap[drawInfo.color] = polygons
            }
            polygons.add(drawInfo.polygonsData!!)
        }
        return polygonsMap
    }

    private fun groupByLineStyle(): Map<NTAdministrativeLineStyle, List<NTNvAdministrativePolygonsData>> {
        val polygonsMap: MutableMap<NTAdministrativeLineStyle, MutableList<NTNvAdministrativePolygonsData>> = HashMap()
        for (drawInfo in mDrawingPolygonsMap.values) {
            // Codes with equal line styles share one outline renderable, keyed by the style
            // object's equality.
            var polygons: MutableList<NTNvAdministrativePolygonsData>? = polygonsMap[drawInfo.lineStyle]
            if (polygons == null) {
                polygons = ArrayList<NTNvAdministrativePolygonsData>()
                polygonsMap[drawInfo.lineStyle!!] = polygons
            }
            polygons!!.add(drawInfo.polygonsData!!)
        }
        return polygonsMap
    }

    private fun addPolygonRenderableToLayer(
        graphicContext: GraphicContext,
        polygonsMap: Map<FloatColor, List<NTNvAdministrativePolygonsData>>
    ) {
        for (color in polygonsMap.keys) {
            val polygonsDataList: List<NTNvAdministrativePolygonsData>? = polygonsMap[color]
            // A null or empty group is skipped.
            if (polygonsDataList.isNullOrEmpty()) continue

            val builder = NTNvGLAdministrativePolygonGeometryBuilder.builder()
            for (polygonsData in polygonsDataList) {
                builder.addPolygonsData(polygonsData)
            }
            // When the builder yields no shape, the previous renderable for that color stays in
            // the layer.
            val polygonShape = builder.build(mMapGLContext.mapCamera.nativeCleanupRegistry) ?: continue

            val textureCache = graphicContext.textureCache
            // The shared texture cache is set to this color, solid fill and the current filter
            // state before the renderable is created with it.
            textureCache.setColor(color)
            textureCache.setSolidFlag(true)
            textureCache.setStencilTestEnable(mIsFilterEnabled)
            val renderable = PolygonRenderableImpl(polygonShape, textureCache, 0L)
            mAdministrativePolygonLayer.also {
                val lock: ReentrantLock = it.drawLock
                // The swap is done under the layer's draw lock, so the source and tile map change
                // together for any other holder of that lock.
                lock.lock()
                try {
                    // 同じ色の描画物があれば差し替え、古い方は破棄待ちに回す
                    val key = color.toHexString()
                    // The tile map is keyed by the color object while the source is keyed by its
                    // hex string; both keys must stay in step.
                    val oldRenderable = it.fillTileMap[color] as PolygonRenderableImpl?
                    if (oldRenderable != null) {
                        it.fillSource.removeRenderable(key)
                        it.fillRetiredTiles.add(oldRenderable)
                    }
                    it.fillSource.addRenderable(key, renderable)
                    it.fillTileMap[color] = renderable
                } finally {
                    lock.unlock()
                }
            }
        }
    }

    private fun addLineRenderableToLayer(
        graphicContext: GraphicContext,
        polygonsMap: Map<NTAdministrativeLineStyle, List<NTNvAdministrativePolygonsData>>
    ) {
        for ((lineStyle, polygonsDataList) in polygonsMap.entries) {
            if (lineStyle == null || polygonsDataList.isEmpty()) continue
            // Lines whose fourth rgba component is zero or whose width is zero are not built, and
            // an older renderable with that style is left in place.
            if (lineStyle.color.rgba[3] == 0f || lineStyle.width == 0f) continue

            // Width picks the geometry builder; see createLineGeometry.
            val geo = createLineGeometry(lineStyle, polygonsDataList) ?: continue
            val textureCache = graphicContext.textureCache
            textureCache.setColor(lineStyle.color)
            textureCache.setSolidFlag(true)
            textureCache.setLineWidth(lineStyle.width)
            textureCache.setStencilTestEnable(mIsFilterEnabled)
            val renderable = LineRenderable(geo, textureCache, 0L)
            mAdministrativePolygonLayer.also {
                val lock: ReentrantLock = it.drawLock
                lock.lock()
                try {
                    // 同じスタイルの描画物があれば差し替え、古い方は破棄待ちに回す
                    val key = lineStyle.color.toHexString() + lineStyle.width
                    val oldRenderable = it.lineTileMap[lineStyle] as LineRenderable?
                    if (oldRenderable != null) {
                        it.lineSource.removeRenderable(key)
                        it.lineRetiredTiles.add(oldRenderable)
                    }
                    it.lineSource.addRenderable(key, renderable)
                    it.lineTileMap[lineStyle] = renderable
                } finally {
                    lock.unlock()
                }
            }
        }
    }

    private fun removeUnusedLineRenderable(usedTypes: Set<NTAdministrativeLineStyle>) {
        // The copy of the layer's keys is taken before locking; styles still in use are subtracted
        // and the rest are retired.
        val usedTypeMap = HashSet(mAdministrativePolygonLayer.lineTileMap.keys)
        usedTypeMap.removeAll(usedTypes.toSet())
        for (textType in usedTypeMap) {
            val layer = mAdministrativePolygonLayer
            val lock: ReentrantLock = layer.drawLock
            lock.lock()
            try {
                val renderable = layer.lineTileMap[textType] as LineRenderable?
                if (renderable != null) {
                    // Rebuilds the same key format as addLineRenderableToLayer so the correct
                    // source entry is removed.
                    layer.lineSource.removeRenderable(textType.color.toHexString() + textType.width)
                    layer.lineRetiredTiles.add(renderable)
                    layer.lineTileMap.remove(textType)
                }
            } finally {
                lock.unlock()
            }
        }
    }

    private fun removeUnusedPolygonRenderable(usedTypes: Set<FloatColor>) {
        // Same pass as for lines: fill colors absent from the current grouping are removed from
        // the source and tile map and moved to the retired list.
        val usedTypeMap = HashSet(mAdministrativePolygonLayer.fillTileMap.keys)
        usedTypeMap.removeAll(usedTypes.toSet())
        for (textType in usedTypeMap) {
            val layer = mAdministrativePolygonLayer
            val lock: ReentrantLock = layer.drawLock
            lock.lock()
            try {
                val renderable = layer.fillTileMap[textType] as PolygonRenderableImpl?
                if (renderable != null) {
                    layer.fillSource.removeRenderable(textType.toHexString())
                    layer.fillRetiredTiles.add(renderable)
                    layer.fillTileMap.remove(textType)
                }
            } finally {
                lock.unlock()
            }
        }
    }

    override fun onUnload() {
        clearCache()
        super.onUnload()
    }

    override fun onStop() {
        // Resets the parse counter so the next batch after a restart gets its full quota.
        mCreateCounter = 0
        clearCache()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    @Synchronized
    private fun setPolygonFigureVisible(visible: Boolean) {
        if(!visible){
            // 非表示の場合はレイヤのデータをクリアしておく
            mAdministrativePolygonLayer.also {
                // Retiring the tiles and clearing the drawing map makes every in-range code be
                // picked and rebuilt once the figures are shown again.
                it.retireFillTiles()
                it.retireLineTiles()
            }

            mDrawingPolygonsMap.clear()
        }
    }

    @Synchronized
    private fun refreshCondition() {
        // Drops the drawing map, all requested codes and all layer tiles; parsed data and bounding
        // rects are kept.
        clearCache()
        clearPolygonRequestMap()

        mAdministrativePolygonLayer.also {
            it.retireFillTiles()
            it.retireLineTiles()
        }

        invalidate()
    }

    @Synchronized
    override fun onDestroy() {
        // Shutting the executor first makes parse, which checks isShutdown under this lock,
        // destroy any data it builds afterwards instead of storing it.
        mExecutor.shutdown()
        mIsBusy = false
        clearPolygonRequestMap()
        for ( polygonsData in mPolygonsDataMap.values) {
            // Native polygon data is freed explicitly, since the map holds the only references
            // this manager keeps.
            polygonsData.destroy()
        }
        mPolygonsDataMap.clear()
        super.onDestroy()
    }

    @Synchronized
    private fun clearCache() {
        mDrawingPolygonsMap.clear()
    }

    private fun clearPolygonRequestMap() {
        mPolygonRequestMap.clear()
    }

    /**
     * リストで渡された行政ポリゴンを追加する。
     * プログラム上でリクエストを集約するための関数。
     *
     * @param administrativeCodeSet 行政コード一覧
     */
    @Synchronized
    fun addAdministrativePolygonSet(administrativeCodeSet: Set<String>) {
        // One style object, built from the current condition, is shared by every code in the set;
        // a condition must be set first, or mCondition!! throws.
        val requestCondition = NTAdministrativePolygonData(
            mCondition!!.polygonColor,
            mCondition!!.polylineColor,
            mCondition!!.polylineWidth,
            mCondition!!.zoomRange
        )
        for (administrativeCode in administrativeCodeSet) {
            mPolygonRequestMap[administrativeCode] = requestCondition
            // Removing the code from the drawing map makes the next update redraw it with the new
            // style.
            mDrawingPolygonsMap.remove(administrativeCode)
        }
        invalidate()
    }

    /**
     * 行政コードを指定して、行政ポリゴンデータを追加する。
     *
     * @param administrativeCode 行政コード
     * @param polygonData        行政ポリゴンデータ
     */
    @Synchronized
    fun addAdministrativePolygon(
        administrativeCode: String,
        polygonData: NTAdministrativePolygonData?
    ) {
        // A null polygonData falls back to the current condition's styles, which requires a
        // condition to be set.
        val data = polygonData ?: NTAdministrativePolygonData(
            mCondition!!.polygonColor,
            mCondition!!.polylineColor,
            mCondition!!.polylineWidth,
            mCondition!!.zoomRange
        )
        mPolygonRequestMap[administrativeCode] = data
        mDrawingPolygonsMap.remove(administrativeCode)
        invalidate()
    }

    @Synchronized
    fun removeAdministrativePolygon(administrativeCode: String) {
        // Parsed data and the bounding rect stay cached; the drawing entry is removed on the next
        // update.
        mPolygonRequestMap.remove(administrativeCode)
        invalidate()
    }

    @Synchronized
    fun getAddedAdministrativeCodeSet(): Set<String> {
        // Returns a copy, so callers cannot change the request map through it.
        val set = LinkedHashSet<String>()
        for (administrativeCode in mPolygonRequestMap.keys) {
            set.add(administrativeCode)
        }
        return set
    }

    fun getAdministrativeGeoRect(administrativeCode: String?): NTGeoRect? {
        // The rect is stored once a non-empty binary is parsed, even when building the polygon
        // data then fails; codes not yet parsed return null.
        return mGeoRectMap[administrativeCode]
    }

    private fun parse(code: String, binary: ByteArray) {
        // An empty binary is dropped from the pending map without data, which counts toward the
        // batch quota.
        if (binary.isEmpty()) {
            mCreatingFigureMap.remove(code)
            mCreateCounter++
            return
        }

        val polygonsBuilder = NTNvGLBinaryPolygonBuilder()
        polygonsBuilder.setBinary(binary)
        // The bounding rect is recorded before building, so it exists even when buildData returns
        // null.
        mGeoRectMap[code] = polygonsBuilder.getBoundingRect()

        val data = polygonsBuilder.buildData() ?: run {
            mCreatingFigureMap.remove(code)
            mCreateCounter++
            return
        }

        synchronized(this) {
            // Data is stored under this instance's lock, which the update thread also holds while
            // reading mPolygonsDataMap.
            if (mExecutor.isShutdown) data.destroy() else mPolygonsDataMap[code] = data
        }
        mCreatingFigureMap.remove(code)
        mCreateCounter++
    }

    @Synchronized
    private fun parseBinaryToPolygonsData() {
        // The volatile busy flag keeps a second task from being queued while one is pending or
        // running; the task clears it when it ends.
        if (mIsBusy) return
        if (mExecutor.isShutdown) return
        // There is nothing to parse until fetchMainRequestIfNeeded has stored a binary.
        if (mCreatingFigureMap.isNullOrEmpty()) return

        mIsBusy = true
        mExecutor.execute(object : Runnable {
            override fun run() {
                synchronized(mCreatingFigureMap) {
                    // ConcurrentHashMap iterators tolerate parse removing entries and the update
                    // thread adding them during this loop.
                    for (entry in mCreatingFigureMap.entries) {
                        parse(entry.key, entry.value)

                        // The counter carries over between batches: if three parses finish in one
                        // batch, the next batch breaks after two more, once the counter reaches
                        // five.
                        if (mCreateCounter > MAX_POLYGON_CREATE) {
                            mCreateCounter = 0
                            break
                        }
                    }
                }
                // Requests a redraw so the next camera update picks up the newly parsed codes.
                invalidate()
                mIsBusy = false
            }
        })
    }

    private fun createLineGeometry(
        lineStyle: NTAdministrativeLineStyle,
        polygonsList: List<NTNvAdministrativePolygonsData>
    ): Geometry? {
        // Exactly width 1.0 uses the hairline geometry builder; any other width uses the regular
        // line geometry builder.
        return if (lineStyle.width == 1.0f) {
            val builder: NTNvGLAdministrativeHairLineGeometryBuilder =
                NTNvGLAdministrativeHairLineGeometryBuilder.builder()
            for (polygonsData in polygonsList) {
                builder.addPolygonsData(polygonsData)
            }
            builder.build(mMapGLContext.mapCamera.nativeCleanupRegistry)
        } else {
            val builder: NTNvGLAdministrativeLineGeometryBuilder =
                NTNvGLAdministrativeLineGeometryBuilder.builder()
            for (polygonsData in polygonsList) {
                builder.addPolygonsData(polygonsData)
            }
            builder.build(mMapGLContext.mapCamera.nativeCleanupRegistry)
        }
    }
}
