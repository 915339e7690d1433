/*
 * Keeps one mesh-keyed overlay per loader key, each bundled as a resource with a load helper, a
 * QuadeTixLayer, an optional display condition, a request id and the set of items it currently
 * shows. init must run first, since it builds the resources and ties each helper to its layer. On
 * each camera update, every resource whose condition is visible and valid at the zoom gets a mesh
 * key list for the drawn area, passes it to its helper, and syncs cached items into its layer. The
 * condition sets the layer's priority, alpha and route group, and changing it clears shown items.
 */
package com.sysazo.components.map3.render.manager.quadetix

import app.map.MapCameraController
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import app.bike.map.TileKeys
import map.traffic.MeshFormat
import com.sysazo.components.map3.options.access.loader.INTQuadeTixLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.quadetix.type.NTQuadeTixItem
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import quadetix.QuadeTixLayer
import quadetix.QuadeTixLayerGroup
import map.render.gl.GraphicContext
import java.util.LinkedHashSet
import com.google.gson.JsonObject
import com.sysazo.components.common.location.NTGeoLocation
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Each key of loaderMap becomes one resource in init, and that key is the keyName the public
 * methods take.
 */
internal class NTQuadeTixManager(
    mapGLContext: NTMapGLContext,
    private val loaderMap: Map<String, INTQuadeTixLoader>
) : NTAbstractGLManager(mapGLContext) {

    companion object {
        /**
         * Sentinel for "no request issued yet"; updateQuadeTix swaps it for System.nanoTime() on
         * the next visible update.
         */
        private const val NO_REQUEST_ID: Long = -1
    }

    /**
     * showItemList mirrors exactly the items this manager put into layer, in insertion order, so
     * they can later be removed again.
     */
    class NTQuadeTixResource(
        val helper: NTQuadeTixLoadHelper,  // データ取得ヘルパ
        val loader: INTQuadeTixLoader,   // Mesh読み込みLoader
        var layer: QuadeTixLayer,  // レイヤ
        var condition: NTQuadeTixCondition?, // 表示条件
        var requestId: Long = NO_REQUEST_ID, // 現在のリクエストID
        val showItemList: MutableSet<NTQuadeTixItem> = LinkedHashSet()    // 表示中のアイテムリスト
    )

    /**
     * Built once in init from loaderMap; touching it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resourceMap: Map<String, NTQuadeTixResource>

    /**
     * checkLayerStatus adds a resource's layer to one of these two groups and removes it from the
     * other.
     */
    private lateinit var overRouteQuadeTixGroupLayer: QuadeTixLayerGroup
    private lateinit var underRouteQuadeTixGroupLayer: QuadeTixLayerGroup

    /**
     * Reentrant because locked methods such as setCondition call clearCache and checkLayerStatus,
     * which take the same lock again.
     */
    private val lock = ReentrantLock()


    override fun init() {
        overRouteQuadeTixGroupLayer = glLayerHelper.route.overRouteQuadeTixGroupLayer
        underRouteQuadeTixGroupLayer = glLayerHelper.route.underRouteQuadeTixGroupLayer

        // レイヤ初期化
        resourceMap = loaderMap.mapValues { entry ->
            val keyName = entry.key
            val loader = entry.value
            // The helper gets the camera's datum, while calcMeshList uses the loader's dataDatum.
            val dataDatum = mMapGLContext.mapCamera.datumSettings
            val helper = NTQuadeTixLoadHelper(mMapGLContext, keyName, loader, dataDatum,
                object : NTQuadeTixLoadHelperListener {
                    override fun onUpdate() {
                        // Later helper data only reaches the layer on a following updateCamera
                        // pass, so the helper asks for a redraw here.
                        this@NTQuadeTixManager.invalidate()
                    }
                }
            )
            val layer = QuadeTixLayer(mMapGLContext.mapCamera)
            // The condition starts null, so nothing is shown for this key and the layer is in no
            // route group until setCondition supplies one.
            NTQuadeTixResource(helper, entry.value, layer, null)
        }

        // レイヤに取得ヘルパをセットする
        resourceMap.forEach { entry ->
            val resource = entry.value
            // The layer has its own lock, separate from the manager lock, guarding its loadHelper.
            resource.layer.lock.withLock {
                resource.layer.loadHelper = resource.helper
            }
        }
    }

    fun getKeyNameList(): List<String> {
        return resourceMap.keys.toList()
    }

    fun getProgress(keyName: String): Float {
        // Unknown keys report 0f rather than failing.
        return resourceMap[keyName]?.helper?.progress ?: 0f
    }

    fun isClickable(keyName: String): Boolean {
        return resourceMap[keyName]?.helper?.isClickable ?: false
    }

    override fun updateCamera(graphicContext: GraphicContext, env: RenderEnvironment) {
        // updateQuadeTix takes no lock itself and relies on this one being held.
        lock.withLock {
            resourceMap.forEach {
                updateQuadeTix(graphicContext, env, it.value)
            }
        }
    }

    override fun onDestroy() {
        lock.withLock {
            // Shown items are removed from layers and request ids reset before each helper is
            // destroyed.
            clearCacheAll()
            resourceMap.forEach { entry ->
                val resource = entry.value
                resource.helper.onDestroy()
            }
            super.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        lock.withLock {
            // Unlike onDestroy, helpers stay alive here; only caches and shown items are dropped.
            clearCacheAll()
            super.onStop()
        }
    }

    override fun onUnload() {
        lock.withLock {
            resourceMap.forEach { entry ->
                val resource = entry.value
                // Shown items stay in their layers here; only the helpers are told.
                resource.helper.onUnload()
            }
            super.onUnload()
        }
    }

    fun setClickable(keyName: String, clickable: Boolean) {
        lock.withLock {
            resourceMap[keyName]?.helper?.setClickable(clickable)
        }
    }

    /**
     * Mesh Clusterの表示条件クラスをセットします。
     * @param condition 表示条件
     */
    fun setCondition(keyName: String, condition: NTQuadeTixCondition?) {
        lock.withLock {
            val resource = resourceMap[keyName] ?: return
            // Setting a condition equal to the current one by == changes nothing and skips the
            // cache clear.
            if (resource.condition == condition) {
                return
            }
            // Detaching the old condition's listener stops it from refreshing this resource.
            resource.condition?.setQuadeTixStatusChangeListener(null)
            resource.condition = condition
            if (condition != null) {
                condition.setQuadeTixStatusChangeListener(object :
                    NTQuadeTixCondition.NTOnQuadeTixStatusChangeListener {
                    override fun onChangeStatus(isRefresh: Boolean) { // 表示状態が切り替わると呼ばれる
                        // A refresh drops helper cache and shown items; either way priority, alpha
                        // and route group are applied again.
                        if (isRefresh) {
                            clearCache(resource)
                        }
                        // 表示状態が変わったときはレイヤのステータスも更新させる
                        checkLayerStatus(resource, condition)

                        // 更新
                        this@NTQuadeTixManager.invalidate()
                    }
                })
                checkLayerStatus(resource, condition)
            }
            // Any accepted change, null included, clears the cache so the next update starts a new
            // request id.
            clearCache(resource)

            // マップ更新
            this.invalidate()
        }
    }

    /**
     * Copies priority and alpha from the condition and places the layer by isUnderRoute; switching
     * true to false moves it from the under-route to the over-route group.
     */
    private fun checkLayerStatus(resource: NTQuadeTixResource, condition: NTQuadeTixCondition) {
        lock.withLock {
            resource.layer.apply {
                layerPriority = condition.layerPriority
                layerAlpha = condition.layerAlpha
            }
            val isUnderRoute = condition.isUnderRoute
            if (isUnderRoute) {
                underRouteQuadeTixGroupLayer.apply {
                    addLayer(resource.layer)
                }
                overRouteQuadeTixGroupLayer.apply {
                    removeLayer(resource.layer)
                }
            } else {
                overRouteQuadeTixGroupLayer.apply {
                    addLayer(resource.layer)
                }
                underRouteQuadeTixGroupLayer.apply {
                    removeLayer(resource.layer)
                }
            }
        }
    }

    /**
     * 表示Meshキャッシュをクリアします。
     */
    private fun clearCache(resource: NTQuadeTixResource) {
        lock.withLock {
            // Resetting the id makes updateQuadeTix issue a fresh nanoTime id, so the helper's
            // next request is separate from the one made before the clear.
            resource.requestId = NO_REQUEST_ID
            resource.helper.clearCache()
            clearShowItems(resource)
        }
    }

    private fun clearCacheAll() {
        lock.withLock {
            for ((_, resource) in resourceMap) {
                clearCache(resource)
            }
        }
    }

    /**
     * 表示アイテムをクリアします
     */
    private fun clearShowItems(resource: NTQuadeTixResource) {
        // The early return leaves the inline withLock block, so the lock is still released.
        lock.withLock {
            resource.showItemList.let { list ->
                if (list.isEmpty()) {
                    return
                }
                list.forEach { item ->
                    resource.layer.removeItem(item)
                }
                list.clear()
            }
        }
    }

    private fun updateQuadeTix(gl: GraphicContext, env: RenderEnvironment, resource: NTQuadeTixResource) {
        val condition = resource.condition
        // 表示設定を持っているかチェック
        if (condition == null || !condition.isVisible || !condition.isValidZoom(env.camera.tileZoomLevel)) {
            clearShowItems(resource)
            return
        }

        // リクエストIDを更新
        if (resource.requestId == NO_REQUEST_ID) {
            // The id then stays the same across frames until clearCache resets it.
            resource.requestId = System.nanoTime()
        }

        // リクエスト準備
        val camera = env.camera
        val meshList = calcMeshList(env, camera, resource)
        // The helper gets the same mesh list that updateLayer then uses to look up cached items.
        resource.helper.update(gl, resource.requestId, condition, meshList)

        // 表示更新
        updateLayer(meshList, resource)
    }

    /**
     * The zoom is camera meshScale capped at the condition's maxScale, or 4 without one: meshScale
     * 6 with maxScale 4 gives 4, meshScale 2 stays 2. env is cast to MapContext2, so any other
     * type throws ClassCastException.
     */
    private fun calcMeshList(env: RenderEnvironment, camera: NTNvProjectionCamera, resource: NTQuadeTixResource): List<String> {
        val condition = resource.condition
        val maxZoomLevel = condition?.maxScale ?: 4
        val cameraZoom = camera.meshScale
        val zoom = if (cameraZoom > maxZoomLevel) maxZoomLevel else cameraZoom
        val dataDatum = resource.loader.dataDatum
        val center = resource.loader.mapMeshType.let {
            when (it) {
                MeshFormat.NTJ_STANDARD_MESH -> {
                    (env as MapContext2).meshArrayCache.getDrawRectMeshArray(dataDatum, zoom)
                }
                MeshFormat.NTJ_VFORMAT_MESH -> {
                    val list = (env as MapContext2).meshArrayCache.getDrawRectMeshArray(dataDatum, zoom)
                    // Unlike the standard case, the drawn mesh array is converted with
                    // TileKeys.buildKeys before returning.
                    return TileKeys.buildKeys(zoom, list)
                }
                MeshFormat.JIS_LOCAL_MESH -> {
                    val list = TileKeys.buildKeys(zoom, (env as MapContext2).meshArrayCache.getDrawRectMeshArray(dataDatum, zoom))
                    val tempList = mutableListOf<String>()
                    list.forEach {
                        try {
                            // Key characters 0 to 2 minus 135 give X and characters 3 to 5 minus
                            // 100 give Y; a key starting 170140 gives X 35 and Y 40, kept as 3540
                            // plus the rest.
                            val resultX = it.substring(0, 3).toInt() - 135
                            val resultY = it.substring(3, 6).toInt() - 100
                            // Both ranges hold two-digit values only, so the rebuilt prefix is
                            // always four digits.
                            if (resultY in 22..53 && resultX in 30..68) {
                                tempList.add(String.format("%2d%2d", resultX, resultY) + it.substring(6))
                            }
                        } catch (e: NumberFormatException) {
                        }
                    }
                    return tempList
                }
            }
        }
        return center.toList()
    }

    /**
     * Diffs against what is shown: with shown {A, B} and cached items {B, C} for meshList, A is
     * removed, C added and showItemList becomes {B, C}. Meshes with no cached item are skipped.
     */
    private fun updateLayer(meshList: List<String>, resource: NTQuadeTixResource) {
        // 重複しないように残すItemと削除するItemを振り分け
        val removeList = mutableListOf<NTQuadeTixItem>()
        removeList.addAll(resource.showItemList)
        val addList = mutableListOf<NTQuadeTixItem>()
        meshList.forEach { meshKey ->
            resource.helper.getCacheData(meshKey)?.let { item ->
                addList.add(item)
            }
        }
        removeList.removeAll(addList) // 残す or 追加（重複を削除
        addList.removeAll(resource.showItemList) // 追加（重複を削除

        // 表示Layerにアイテム削除
        removeList.forEach { removeItem ->
            resource.layer.removeItem(removeItem)
        }

        // 表示Layerにアイテム追加
        addList.forEach { addItem ->
            resource.layer.lock.withLock {
                // Additions go straight to layer.items under the layer lock, whereas removals go
                // through removeItem.
                resource.layer.items.add(addItem)
            }
        }

        // 表示アイテムから削除アイテムを削除
        resource.showItemList.removeAll(removeList)

        // 表示アイテムに追加アイテムを追加
        resource.showItemList.addAll(addList)

        // 追加したアイテムがあれば再更新
        if (addList.size != 0) {
            // Redrawing only when something was added lets frames stop once the cache has nothing
            // new to show.
            invalidate()
        }
    }

    fun setOnQuadeTixClickListener(keyName: String, listener: MapCameraController.CameraStateTag?) {
        lock.withLock {
            resourceMap[keyName]?.helper?.setClickListener(listener)
        }
    }

    /**
     * MeshClusterタップイベント
     */
    fun setOnQuadeTixClickAllListener(listener: OnRegionTapListener?) {
        lock.withLock {
            // A null listener clears both groups' clickListener; either way every helper is then
            // set clickable.
            val layerTregionClickListener = listener?.let {
                QuadeTixLayerGroup.OnQuadeTixClickAllListener { results ->
                    if (results.isEmpty()) {
                        return@OnQuadeTixClickAllListener
                    }
                    // The last result is used, which the existing note describes as the item drawn
                    // in front.
                    val lastResult = results.last() // 重なった場合手前に表示されているアイテムを返す
                    listener.onTapRegion(
                        tag = lastResult.keyName,
                        properties = lastResult.propertiesJson,
                        tapPosition = lastResult.touchNearestLocation,
                    )
                }
            }
            overRouteQuadeTixGroupLayer.lock.withLock {
                overRouteQuadeTixGroupLayer.clickListener = layerTregionClickListener
            }
            underRouteQuadeTixGroupLayer.lock.withLock {
                underRouteQuadeTixGroupLayer.clickListener = layerTregionClickListener
            }
            resourceMap.forEach { entry ->
                entry.value.helper.setClickable(true)
            }
        }
    }

    /**
     * Hears a tap on the mesh cluster regions: the frontmost hit's cluster name, its properties
     * (JSON) and the location nearest the tap.
     */
    fun interface OnRegionTapListener {
        fun onTapRegion(tag: String, properties: JsonObject, tapPosition: NTGeoLocation)
    }
}
