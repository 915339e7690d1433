/*
 * Draws illumination line and polygon data, mesh by mesh, for the current NTIlluminationCondition.
 * On each camera update it checks visibility and zoom, then fetches meta info, whose serial keys
 * every mesh request. It moves a copy of the camera to WGS84 at a fixed request scale, lists the
 * meshes in view and diffs them against what the layer already shows. Cached items are added,
 * filtered by spot ID when a filter is set, and meshes that left the view are removed. Condition,
 * listener and layer state are handled under one ReentrantLock. init must run first, because layer
 * is lateinit.
 */
package com.sysazo.components.map3.render.manager.illumination

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTIlluminationLoader
import com.sysazo.components.map3.options.access.loader.common.value.illumination.request.NTIlluminationMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.illumination.request.NTIlluminationMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.illumination.request.NTIlluminationMetaRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.illumination.type.NTIlluminationItem
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.GraphicContext
import illumination.IlluminationLayer
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import maps.util.CapacityLruCache
import maps.util.GeoUtils
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 照明情報レイヤーを制御するマネージャクラス
 *
 */
class NTIlluminationManager internal constructor(
    mapGLContext: NTMapGLContext,
    private val loader: INTIlluminationLoader
) : NTAbstractGLManager(mapGLContext) {

    /**
     * Parsed items keyed by mesh code. Capacity starts at DEFAULT_CACHE_SIZE and is passed the
     * visible mesh count through adjustCapacity on each update.
     */
    private val itemCache = CapacityLruCache<String, NTIlluminationItem>(DEFAULT_CACHE_SIZE)
    /**
     * Meshes currently set on the layer. It must change together with setMeshData, removeMeshData
     * and clearMeshData, or the diff in updateItems goes wrong.
     */
    private val showingMeshSet = mutableSetOf<String>()

    /**
     * Filter used when the current layer contents were built; if the condition's list differs, the
     * whole layer is rebuilt.
     */
    private var currentFilterSpotIds = emptyList<String>()

    /**
     * Scratch sets for the diff, cleared and reused on each update instead of allocated.
     */
    private val newMeshSetWork = mutableSetOf<String>()
    private val removeMeshWork = mutableSetOf<String>()

    private lateinit var layer: IlluminationLayer

    /**
     * Latest meta info; its serial goes into each main request and cache lookup.
     */
    private var metaResult: NTIlluminationMetaRequestResult? = null
    private var condition: NTIlluminationCondition? = null

    // コンディションへのアクセスを制御する。
    private val lock = ReentrantLock()

    // 計算に利用するカメラ
    private val calculationCamera: NTNvProjectionCamera = GlTileCamera()

    /**
     * Only the shown meshes are cleared; itemCache and metaResult stay, so meshes can be redrawn
     * without fetching again.
     */
    private fun clearCache() {
        clearShowItems()
    }

    /**
     * Layer and showingMeshSet are cleared together; otherwise the diff would treat meshes the
     * layer no longer holds as already shown.
     */
    private fun clearShowItems() {
        layer.clearMeshData()
        showingMeshSet.clear()
    }

    /**
     * 指定されたメッシュの詳細情報をローダーに依頼する。
     * @param meshList 表示範囲に含まれるメッシュ一覧
     */
    private fun fetchMainRequestIfNeeded(meshList: List<String>) {
        // Without meta there is no serial, so no mesh is requested until meta arrives.
        val metaResult = metaResult ?: return
        for (mesh in meshList) {
            if (itemCache.containsKey(mesh)) continue // すでにキャッシュを持っている

            val param = NTIlluminationMainRequestParam(metaResult.metaInfo.serial, mesh)

            val cacheData = loader.getMainCacheData(param)
            if (cacheData != null) {
                // キャッシュを利用
                itemCache.put(mesh, NTIlluminationItem(cacheData.mainInfo))
                // updateItems has already run this frame, so the new item is drawn only on the
                // redraw this requests.
                invalidate() // 表示に反映する
            } else {
                // リクエストを生成
                loader.addMainRequestQueue(param)
            }
        }
    }

    /**
     * メタ情報のデータをローダーに照会する。
     * 最新のメタ情報を既に持っている場合は再度取得を行わない
     */
    private fun fetchMetaRequestIfNeeded() {
        // Keeps the current meta while the loader still reports its serial as latest.
        metaResult?.let {
            if (loader.isLatestMeta(it.metaInfo.serial)) {
                // データが最新
                return
            }
        }

        val param = NTIlluminationMetaRequestParam()

        val cacheData = loader.getMetaCacheData(param)
        if (cacheData != null) {
            // キャッシュあり
            if (metaResult != null && metaResult?.metaInfo?.serial != cacheData.metaInfo.serial) {
                // Items of the previous serial are dropped so every mesh is requested again.
                itemCache.clear()
                clearShowItems()
            }
            // On the first meta (metaResult null) nothing is cleared, since no older items exist.
            metaResult = cacheData
        } else {
            // リクエスト生成
            loader.addMetaRequestQueue(param)
        }
    }

    /**
     * Only visibility is checked here; the zoom range is checked separately in isValidZoom.
     */
    private fun isValidCondition(condition: NTIlluminationCondition): Boolean {
        return condition.isVisible
    }

    private fun isValidZoom(zoom: Float, condition: NTIlluminationCondition): Boolean {
        // Zoom must pass both the fixed 8..21 bounds and the condition's range. Zoom 7 fails at 8
        // <= 7 whatever the condition's range is.
        return MIN_ZOOM_LEVEL <= zoom && zoom <= MAX_ZOOM_LEVEL && condition.isValidZoom(zoom)
    }

    private fun updateIllumination(env: RenderEnvironment, condition: NTIlluminationCondition) {
        // 必要ならメタを取得
        fetchMetaRequestIfNeeded()

        // Any RenderEnvironment that is not a MapContext2 throws ClassCastException here.
        val context = env as MapContext2

        //　表示領域に含まれるメッシュ一覧を取得
        calculationCamera.set(context.camera)
        val camera = context.camera
        // The copied camera gets a scale derived from the tile zoom level and REQUEST_SCALE, so
        // the mesh list follows the request scale and not the view's own.
        calculationCamera.setScaleInfoByTileZoomLevel(camera.tileZoomLevel, REQUEST_SCALE)

        // A missing datum is treated as WGS84.
        val camDatum = context.datumSettings.datum ?: ILLUMINATION_DATUM
        calculationCamera.setLocation(
            GeoUtils.convertLocation(
                camera.location,
                camDatum,
                ILLUMINATION_DATUM
            )
        )

        // Meshes are computed after the location is moved to the illumination datum.
        val meshRect = calculationCamera.calcDrawRectMeshArray()

        // メッシュリストをコピーしておく
        val meshList = meshRect.toList()
        // Returning here skips updateItems, so meshes already shown stay on the layer.
        if (meshList.isEmpty()) {
            // メッシュがない場合は何もしない
            return
        }

        // キャッシュの容量調整
        itemCache.adjustCapacity(meshList.size)

        // 表示項目の更新
        updateItems(meshList, condition)

        // 必要ならリクエストを行う
        fetchMainRequestIfNeeded(meshList)
    }

    private fun updateItems(meshList: List<String>, condition: NTIlluminationCondition) {
        val filterIds = condition.getFilterSpotIds()

        // フィルタ条件に変更があるならレイヤーをクリアする。
        if (currentFilterSpotIds != filterIds) {
            // Filtering happens when data is set on the layer, so a changed filter needs every
            // visible mesh set again. Clearing showingMeshSet makes each one count as new.
            layer.clearMeshData()
            showingMeshSet.clear()
        }

        // フィルタ条件に応じた表示処理を行う。
        if (filterIds.isEmpty()) {
            updateItemsNoFilter(meshList)
        } else {
            updateItemsWithFilter(meshList, filterIds)
        }

        // フィルタ条件の記録
        currentFilterSpotIds = filterIds
    }

    /**
     * Example: shown {A, B} and visible [B, C] with C cached. A is removed, C is added and B is
     * left as is. If C is not cached it is skipped and tried again on the next update.
     */
    private fun updateItemsNoFilter(meshList: List<String>) {
        // 新規表示するメッシュ作成
        newMeshSetWork.clear()
        newMeshSetWork.addAll(meshList)

        // 削除するメッシュ作成
        removeMeshWork.clear()
        for (mesh in showingMeshSet) {
            if (!newMeshSetWork.contains(mesh)) {
                removeMeshWork.add(mesh)
            }
        }

        // メッシュの追加
        for (mesh in newMeshSetWork) {
            if (showingMeshSet.contains(mesh)) continue // すでに表示済み

            // An uncached mesh stays out of showingMeshSet, so a later update adds it once the
            // item is cached.
            val item = itemCache.get(mesh) ?: continue

            layer.setMeshData(mesh, item.info.lineDataList, item.info.polygonDataList)
            showingMeshSet.add(mesh)
        }

        // メッシュの削除
        for (mesh in removeMeshWork) {
            layer.removeMeshData(mesh)
            showingMeshSet.remove(mesh)
        }
    }

    /**
     * Same diff as updateItemsNoFilter, but only lines and polygons whose spot ID is in filterIds
     * are sent. A mesh with no matching data is still marked shown, with empty lists.
     */
    private fun updateItemsWithFilter(meshList: List<String>, filterIds: List<String>) {
        // 新規表示するメッシュ作成
        newMeshSetWork.clear()
        newMeshSetWork.addAll(meshList)

        // 削除するメッシュ作成
        removeMeshWork.clear()
        for (mesh in showingMeshSet) {
            if (!newMeshSetWork.contains(mesh)) {
                removeMeshWork.add(mesh)
            }
        }

        // メッシュの追加
        for (mesh in newMeshSetWork) {
            if (showingMeshSet.contains(mesh)) continue // すでに表示済み

            val item = itemCache.get(mesh) ?: continue

            val lineList = item.info.lineDataList
                .filter { filterIds.contains(it.property.getSpotIdWithProvider()) }
            val polygonList = item.info.polygonDataList
                .filter { filterIds.contains(it.property.getSpotIdWithProvider()) }
            layer.setMeshData(mesh, lineList, polygonList)
            showingMeshSet.add(mesh)
        }

        // メッシュの削除
        for (mesh in removeMeshWork) {
            layer.removeMeshData(mesh)
            showingMeshSet.remove(mesh)
        }
    }

    /**
     * 地図描画オブジェクトの作成を行う。
     */
    override fun init() {
        layer = glLayerHelper.route.illuminationLayer
        // Kept disabled until updateCamera finds a visible condition.
        layer.setEnabled(false)
    }

    /**
     * データを破棄する。
     */
    override fun onDestroy() {
        clearCache()
        // The calculation camera is destroyed only here; onStop keeps it for reuse.
        calculationCamera.destroy()
        super.onDestroy()
    }

    /**
     * 地図描画を停止する。
     */
    override fun onStop() {
        clearCache()
        super.onStop()
    }

    /**
     * ロード解除を行う。
     */
    override fun onUnload() {
        // Items already loaded and the meta info stay, so a later update can redraw from cache.
        clearShowItems()
        super.onUnload()
    }

    /**
     * 表示条件を更新する。
     */
    fun setCondition(condition: NTIlluminationCondition?) {
        lock.withLock {
            // Setting the same instance again neither re-registers the listener nor clears the
            // layer.
            if (condition == this.condition) {
                // すでに設定済みなら何もしない。
                return
            }

            // 古い内容の後処理
            this.condition?.setOnStatusChangeListener(null)

            // 新しい内容のイベント設定
            condition?.setOnStatusChangeListener(object : NTIlluminationCondition.NTIlluminationStatusChangeListener {
                // Only clearCache runs under the lock; invalidate runs outside it, and the next
                // updateCamera reads the condition's new state.
                override fun onChangeStatus(isRefresh: Boolean) {
                    lock.withLock {
                        if (isRefresh) clearCache()
                    }
                    invalidate()
                }
            })

            // 設定
            this.condition = condition
            // Clears whatever was drawn for the previous condition; the next updateCamera rebuilds
            // the layer for the new one.
            clearCache()

            invalidate()
        }
    }

    /**
     * カメラ設定が更新された際の表示更新
     * @param graphicContext 更新時のGL描画コンテキスト
     * @param env 更新時のカメラ設定
     */
    override fun updateCamera(graphicContext: GraphicContext?, env: RenderEnvironment?) {
        // Returns without touching the layer, so what is shown stays as it was.
        if (graphicContext == null || env == null) {
            return
        }

        lock.withLock {
            val condition = this.condition
            // A missing or invisible condition disables the layer and empties it.
            if (condition == null || !isValidCondition(condition)) {
                // 非表示にする
                layer.setEnabled(false)
                clearShowItems()
                return
            }

            // The layer is enabled before the zoom check, so at an out-of-range zoom it stays
            // enabled but empty.
            layer.setEnabled(true)

            if (!isValidZoom((env as MapContext2).camera.tileZoomLevel, condition)) {
                // ズームレベルが範囲外なのでクリアするのみ
                clearShowItems()
                return
            }

            updateIllumination(env, condition)
        }
    }

    /**
     * The cache starts with room for one item. MIN_ZOOM_LEVEL and MAX_ZOOM_LEVEL bound the zoom
     * whatever the condition's range is.
     */
    companion object {
        // キャッシュの容量
        private const val DEFAULT_CACHE_SIZE = 1

        // リクエストするデータのスケール
        private const val REQUEST_SCALE = 0

        /** 照明情報の表示ベースとなる測地系 */
        val ILLUMINATION_DATUM = NTDatum.WGS84

        // 照明情報の表示に許容される最小ズームレベル
        private const val MIN_ZOOM_LEVEL = 8f

        // 照明情報の表示に許容される最大ズームレベル
        private const val MAX_ZOOM_LEVEL = 21f
    }

}
