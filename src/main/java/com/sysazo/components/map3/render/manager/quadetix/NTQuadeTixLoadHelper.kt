/*
 * Turns the mesh names requested on each update into cached, drawable and tappable GL items built
 * from GeoJSON data supplied by the loader. update() runs under the lock in a fixed order: it
 * records the request ID, resizes the LRU cache, refreshes meta info, queues tasks for meshes
 * whose main data is already cached, starts at most one background build, and recomputes progress.
 * The single-thread executor takes the head task, groups its features by the line or polygon info
 * that the condition returns, and builds renderables and collidables from each group.
 * latestRequestId, createTaskList, drawCache and isCreateBusy are shared between the caller's
 * thread and the executor, and are read or written under the one ReentrantLock. Taps arrive
 * through onQuadeTixClick and are forwarded using the feature's "id" property.
 */
package com.sysazo.components.map3.render.manager.quadetix

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.INTQuadeTixLoader
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixKey
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMetaRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonLineFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonMultiLineFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonMultiPolygonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonPolygonFeature
import com.sysazo.components.map3.render.manager.quadetix.type.NTQuadeTixItem
import com.sysazo.components.map3.render.manager.quadetix.type.NTQuadeTixLineCollidable
import com.sysazo.components.map3.render.manager.quadetix.type.NTQuadeTixLineItem
import com.sysazo.components.map3.render.manager.quadetix.type.NTQuadeTixLineRenderable
import com.sysazo.components.map3.render.manager.quadetix.type.NTQuadeTixMainLoadTask
import com.sysazo.components.map3.render.manager.quadetix.type.NTQuadeTixPolygonCollidable
import com.sysazo.components.map3.render.manager.quadetix.type.NTQuadeTixPolygonItem
import com.sysazo.components.map3.render.manager.quadetix.type.NTQuadeTixPolygonRenderable

import app.map.MapCameraController
import app.map.overlay.MapMenuClickHandler
import app.map.overlay.TouringRoadClusterLayer
import app.map.stroke.StrokeStyle
import app.util4.DatumSettings
import maps.util.CapacityLruCache
import map.render.gl.GraphicContext
import map.render.gl.LineCollidable
import map.render.gl.LineGeometry
import map.render.gl.LineRenderable
import map.render.gl.PolygonCollidable
import map.render.gl.PolygonRenderableImpl
import map.render.gl.PolygonShapeImpl
import com.google.gson.JsonObject
import quadetix.QuadeTixLayer

import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * メッシュクラスターの読み込みを行うクラス.
 */
internal class NTQuadeTixLoadHelper(
    private val context: NTMapGLContext,
    private val keyName: String,
    private val loader: INTQuadeTixLoader,
    private val datumSettings: DatumSettings,
    private val listener: NTQuadeTixLoadHelperListener
) : QuadeTixLayer.OnQuadeTixClickListener {

    /** 描画用キャッシュ. */
    private val drawCache = CapacityLruCache<String, NTQuadeTixItem>(DEFAULT_CACHE_SIZE)
        .apply { setListener { entry -> entry.value.destroy() } }

    /** 非同期生成に使用するExecutorService. */
    private val createExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** リスト操作・同期用のロック. */
    private val lock = ReentrantLock()
    /** 最新リクエストID. */
    private var latestRequestId: Long = 0
    /** 生成待ちタスクリスト. */
    private val createTaskList: MutableList<NTQuadeTixMainLoadTask> = LinkedList()

    /** Lineの当たり判定範囲. */
    private val lineCollisionRadius: Float =
        context.resources.displayMetrics.density * LINE_COLLISION_RADIUS_DP

    /** 読み込み進捗. */
    internal var progress = 0F
    /** メタ情報のレスポンス. */
    private var metaResult: NTQuadeTixMetaRequestResult? = null

    /** アイテム生成中フラグ. */
    private var isCreateBusy: Boolean = false

    /** クリック可否判定. */
    internal var isClickable: Boolean = false
    /** クリックリスナ. */
    private var clickListener: MapCameraController.CameraStateTag? = null

    override fun onQuadeTixClick(
        keyName: String,
        propertiesObject: JsonObject,
        touchNearestLocation: NTGeoLocation
    ) {
        // The lock is held while clickListener is read, because setClickListener writes it under
        // the same lock.
        lock.withLock {
            clickListener?.let { handler ->
                val layer = (handler as MapMenuClickHandler).viewModel as TouringRoadClusterLayer
                // The listener is cast to MapMenuClickHandler and its viewModel to
                // TouringRoadClusterLayer. Nothing is forwarded when no listener is set, when the
                // feature has no "id" property, or when the layer has no session holder.
                propertiesObject.get("id")
                    ?.asString
                    ?.let { id ->
                        layer.sessionHolder?.let { holder ->
                            holder.delegate.mapEventListener.onClickTouringRoad(id)
                        }
                    }
            }
        }
    }

    /**
     * ラインで形成されるメッシュアイテムに含まれるアイテムリストを生成する.
     */
    private fun createLineItemList(
        meshName: String,
        featureMap: Map<NTQuadeTixLineInfo, List<QuadeTixFeatureData>>
    ): List<NTQuadeTixLineItem> = featureMap.entries.mapIndexedNotNull { index: Int, entry: Map.Entry<NTQuadeTixLineInfo, List<QuadeTixFeatureData>> ->

        val lineInfo: NTQuadeTixLineInfo = entry.key

        // ライン位置座標一覧を生成
        val locationsList: List<List<NTGeoLocation>> =
            entry.value
                .map { info: QuadeTixFeatureData -> info.locationsList }
                .flatten()

        // One geometry is built from the coordinate lists of every feature that shares this line
        // info, so each style gets one geometry rather than one per feature.
        val lineGeometry: LineGeometry? =
            // 位置情報からジオメトリ情報を生成
            LineGeometry.createFromLocationLists(context.mapCamera.nativeCleanupRegistry, locationsList)
        if (lineGeometry == null) {
            // A failed geometry drops the whole group. mapIndexedNotNull still advances index, so
            // the names of later groups keep the gap: with groups A, B and C where B fails, the
            // items use indexes 0 and 2.
            return@mapIndexedNotNull null
        }

        // 一致する線データからNTQuadeTixLineRenderableリストに変換
        val renderables: List<NTQuadeTixLineRenderable> =
            lineInfo.strokeColorStyleList.mapIndexed { strokeIndex: Int, strokeColor: StrokeStyle ->
                val renderableName = StringBuilder()
                    .append(keyName).append("_")
                    .append(meshName).append("_")
                    .append("line").append("_")
                    .append(index)
                    .toString()
                    .plus("_$strokeIndex")
                // Every stroke style gets its own renderable over the same geometry. With two
                // styles on group 0, the names end in line_0_0 and line_0_1.
                LineRenderable(context.mapCamera.nativeCleanupRegistry, lineGeometry, null)
                    .apply {
                        // The stroke style is applied before the native renderable is initialized.
                        strokeColor.applyToRenderable(this)
                        this.nativeRenderable.initialize()
                    }
                    .let { renderable: LineRenderable ->
                        NTQuadeTixLineRenderable(renderableName, renderable)
                    }
            }

        // 描画リクエストタグと座標一覧からNTQuadeTixLineCollidableリストに変換
        val dataMap: MutableMap<String, NTQuadeTixData> = mutableMapOf()
        // Collidables are made per feature, not per style, so a tap can be traced back to one
        // feature's properties.
        val collidables: List<NTQuadeTixLineCollidable> =
            entry.value.mapIndexed { collidableIndex: Int, requestInfo: QuadeTixFeatureData ->
                val collidableName = StringBuilder()
                    .append(keyName).append("_")
                    .append(meshName).append("_")
                    .append("line").append("_collidable_")
                    .append(index)
                    .toString()
                    .plus("_$collidableIndex")
                // dataMap links each collidable name to its feature's data. The names stay unique
                // within the item because they combine the group index with the feature index.
                dataMap[collidableName] = requestInfo.quadeTixData
                // All line lists of a feature, one or several, go into a single collidable.
                LineCollidable.createFromMultiLocationList(
                    context.mapCamera.nativeCleanupRegistry,
                    requestInfo.locationsList
                ).also {
                    // タップ範囲の調整
                    it.setRadius(lineCollisionRadius)
                }.let {
                    // NTQuadeTixLineCollidableに変換
                    NTQuadeTixLineCollidable(collidableName, it)
                }
            }

        // The item's onUpdate callback forwards to this helper's listener.
        return@mapIndexedNotNull NTQuadeTixLineItem(
            lineInfo = lineInfo,
            lineRenderables = renderables,
            collidables = collidables,
            collidableDataMap = dataMap,
            onUpdate = { listener.onUpdate() }
        )
    }

    /**
     * ポリゴンで形成されるメッシュアイテムに含まれるアイテムリストを生成する.
     */
    private fun createPolygonItemList(
        meshName: String,
        featuresMap: Map<NTQuadeTixPolygonInfo, List<QuadeTixFeatureData>>
    ): List<NTQuadeTixPolygonItem> = featuresMap.entries.mapIndexedNotNull { index: Int, entry: Map.Entry<NTQuadeTixPolygonInfo, List<QuadeTixFeatureData>> ->

        val polygonInfo: NTQuadeTixPolygonInfo = entry.key

        // ポリゴンの位置座標一覧を生成
        val locationsList: List<List<NTGeoLocation>> =
            entry.value
                .map { info: QuadeTixFeatureData -> info.locationsList }
                .flatten()

        // Both the filled shape and its outline are built from the same combined coordinate lists
        // of every feature in the group.
        val polygonGeometry: PolygonShapeImpl? =
            // ポリゴン座標群からジオメトリ情報の生成
            PolygonShapeImpl.create(context.mapCamera.nativeCleanupRegistry, locationsList)
        // If either geometry fails, the group yields no item, and index still advances as it does
        // for lines.
        if (polygonGeometry == null) {
            // ポリゴン座標群の生成に失敗した場合はnull
            return@mapIndexedNotNull null
        }

        val lineGeometry: LineGeometry? =
            // 座標一覧からライン座標群のジオメトリ情報の生成
            LineGeometry.createFromLocationLists(context.mapCamera.nativeCleanupRegistry, locationsList)
        if (lineGeometry == null) {
            // ライン座標群の生成に失敗した場合null
            return@mapIndexedNotNull null
        }

        // ポリゴン要素をPolygonRenderableに変換
        val polygonRenderableName = StringBuilder()
            .append(keyName).append("_")
            .append(meshName).append("_")
            .append("polygon").append("_")
            .append(index)
            .toString()
        // Only native initialization is done here. No style is applied to the polygon renderable
        // in this method.
        val polygonRenderable = PolygonRenderableImpl(context.mapCamera.nativeCleanupRegistry, polygonGeometry, null)
            .apply {
                this.nativeRenderable.initialize()
            }.let { renderable: PolygonRenderableImpl ->
                NTQuadeTixPolygonRenderable(polygonRenderableName, renderable)
            }

        // ストローク要素をLineRenderableに変換
        val lineRenderableName = StringBuilder()
            .append(keyName).append("_")
            .append(meshName).append("_")
            .append("polygon").append("_stroke_")
            .append(index)
            .toString()
        // The outline renderable is named with "_stroke_" so its name cannot clash with the
        // polygon renderable of the same index.
        val lineRenderable = LineRenderable(context.mapCamera.nativeCleanupRegistry, lineGeometry, null)
            .apply {
                this.nativeRenderable.initialize()
            }.let { renderable: LineRenderable ->
                NTQuadeTixLineRenderable(lineRenderableName, renderable)
            }

        // 描画リクエストタグと座標一覧からNTQuadeTixPolygonCollidableに変換
        val dataMap: MutableMap<String, NTQuadeTixData> = mutableMapOf()
        // There is one polygon collidable per feature, keyed in dataMap the same way as the line
        // collidables.
        val collidables: List<NTQuadeTixPolygonCollidable> =
            entry.value.mapIndexed { collidableIndex: Int, requestInfo: QuadeTixFeatureData ->
                val collidableName = StringBuilder()
                    .append(keyName).append("_")
                    .append(meshName).append("_")
                    .append("polygon").append("_collidable_")
                    .append(index)
                    .toString()
                    .plus("_$collidableIndex")
                dataMap[collidableName] = requestInfo.quadeTixData
                // Unlike line collidables, no tap radius is set here.
                PolygonCollidable.createFromMultiLocationList(context.mapCamera.nativeCleanupRegistry, requestInfo.locationsList).let {
                    // NTQuadeTixPolygonCollidableに変換
                    NTQuadeTixPolygonCollidable(collidableName, it)
                }
            }

        // One item holds both renderables and every collidable of the group.
        return@mapIndexedNotNull NTQuadeTixPolygonItem(
            polygonInfo = polygonInfo,
            polygonRenderable = polygonRenderable,
            lineRenderable = lineRenderable,
            collidableList = collidables,
            collidableDataMap = dataMap,
            onUpdate = { listener.onUpdate() }
        )
    }

    /**
     * 生成待ちタスクからメッシュクラスター情報を読み込み、GLアイテムを生成する.
     */
    private fun createQuadeTixItem(
        requestId: Long,
        condition: NTQuadeTixCondition
    ) {
        // Take the head of the queue under the lock. The returns inside withLock leave
        // createQuadeTixItem itself, so nothing is built when a newer request has replaced this
        // one or the queue is empty.
        val latestTask: NTQuadeTixMainLoadTask? = lock.withLock {
            // A newer update has replaced the request ID, so this run builds nothing.
            if (latestRequestId != requestId) {
                // 制御用の値を上書きされた場合は読み込み中の情報を破棄
                return
            }
            if (createTaskList.isEmpty()) {
                // 新しく読み込むタスクが存在しない場合処理しない
                return
            }
            // Only the head task is taken. Each run builds at most one mesh, and the remaining
            // tasks wait for later tryCreateQuadeTix calls made from update.
            createTaskList.firstOrNull()
        }
        // When the head task belongs to an older request, it is removed without being built. For
        // example, if the head carries ID 4 and this run carries ID 5, the task is dropped and the
        // next task is handled on a later run.
        if (latestTask == null || requestId != latestTask.requestId) {
            // 更新対象のタスクが取得できなかった場合も終了
            lock.withLock { createTaskList.remove(latestTask) }
            return
        }

        // Features are grouped by the info object the condition returns, so features whose info
        // compares equal end up in one item.
        val featureMap: MutableMap<NTQuadeTixLineInfo, MutableList<QuadeTixFeatureData>> = mutableMapOf()
        // Polygons use a separate map keyed by polygon info, so the two kinds never share a group.
        val polygonMap: MutableMap<NTQuadeTixPolygonInfo, MutableList<QuadeTixFeatureData>> = mutableMapOf()

        // GeoJsonFeatureをエンティティ情報に変換
        val dstInDatum = loader.getDataDatum()
        // Feature types other than the four listed are ignored. The conversion runs outside the
        // lock, so update() is not blocked while a mesh is built.
        latestTask.mainInfo.geoJsonRoot.geoJsonFeatureList.forEach { feature: NTAbstractGeoJsonFeature ->
            when (feature) {
                is NTGeoJsonLineFeature ->
                    loadLineInfoWithLineFeature(feature, dstInDatum, condition, featureMap)
                is NTGeoJsonMultiLineFeature ->
                    loadLineInfoWithMultiLineFeature(feature, dstInDatum, condition, featureMap)
                is NTGeoJsonPolygonFeature ->
                    loadPolygonInfoWithPolygonFeature(feature, dstInDatum, condition, polygonMap)
                is NTGeoJsonMultiPolygonFeature ->
                    loadPolygonInfoWithMultiPolygonFeature(feature, dstInDatum, condition, polygonMap)
            }
        }

        // GLアイテム生成
        val lineItems = createLineItemList(latestTask.meshName, featureMap)
        // Both lists can be empty when no feature matched the condition, and the item is still
        // created and cached.
        val polygonItems = createPolygonItemList(latestTask.meshName, polygonMap)
        // A new item copies the helper's current clickable flag, because setClickable only reaches
        // items that are already cached.
        val newItem = NTQuadeTixItem(
            keyName = keyName,
            meshName = latestTask.meshName,
            lineItemList = lineItems,
            polygonItemList = polygonItems
        ).apply { isClickable = this@NTQuadeTixLoadHelper.isClickable }

        // The checks are repeated because update() may have changed latestRequestId, or
        // onDestroy() may have shut down the executor, while the item was being built.
        lock.withLock {
            // A superseded or post-destroy build is destroyed at once, so its GL resources are not
            // left outside the cache.
            if (latestRequestId != requestId || createExecutor.isShutdown) {
                // 最新のキーを持っていない場合はアイテムを破棄
                newItem.destroy()
            } else {
                // 生成したアイテムをキャッシュに登録
                drawCache.put(latestTask.meshName, newItem)
            }
            // The task is removed in both cases, so hasMesh stops reporting this mesh as pending
            // and a later update can request it again if it was not cached.
            createTaskList.remove(latestTask)
        }
    }

    /**
     * 読み込むメッシュ情報IDをもとにキャッシュが存在しなければ、リクエストキューに追加する.
     */
    private fun fetchMainInfo(
        requestKey: NTQuadeTixKey,
        requestId: Long,
        requestMeshList: List<String>
    ) {
        // This runs inside update's lock, so hasMesh and the task list see a consistent state.
        requestMeshList.forEach { mesh: String ->
            if (hasMesh(mesh)) {
                // 保持済み、または生成待ちの場合は処理をスキップ
                return@forEach
            }
            // Each mesh gets its own request parameter, built from the mesh name and the shared
            // request key.
            val param = NTQuadeTixMainRequestParam(mesh, requestKey)
            // On a cache hit the data is queued for building. On a miss the loader is asked to
            // fetch it, and the mesh is checked again on a later update.
            val cacheData: NTQuadeTixMainRequestResult? = loader.getMainCacheData(param)
            // When the loader returns cached data, the task is queued without the mesh being
            // checked a second time; hasMesh already returned false for it.
            if (cacheData != null) {
                // The task carries the current request ID. Tasks from older requests are discarded
                // in createQuadeTixItem.
                createTaskList.add(NTQuadeTixMainLoadTask(requestId, cacheData))
                // The listener is notified once for each task queued in this call.
                listener.onUpdate()
            } else {
                // キャッシュが存在しない場合リクエストキューに登録
                loader.addMainRequestQueue(param)
            }
        }
    }

    /**
     * メタ情報の更新をリクエストする.
     */
    private fun fetchMetaInfo(
        key: NTQuadeTixKey,
        condition: NTQuadeTixCondition
    ) {
        // This is the meta info from the last successful fetch, and it is null until one succeeds.
        val metaInfo: NTQuadeTixMetaInfo? = metaResult?.metaInfo
        // When the serial held here is still the latest for this key, no request is made.
        if (metaInfo != null && loader.isLatestMeta(key, metaInfo.serial)) {
            // 保持しているマスタデータに格納されているシリアル値と最新のシリアル値に相違がない場合は終了
            return
        }
        // マスタデータのシリアル値が相違のある場合リクエストデータの更新
        val requestParam: NTQuadeTixMetaRequestParam = if (metaInfo == null) {
            // マスタデータを保持していない場合、シリアル値なしでリクエスト
            NTQuadeTixMetaRequestParam(key)
        } else {
            // マスタデータ更新リクエストにシリアル値を判定として渡す
            NTQuadeTixMetaRequestParam(key, metaInfo.serial)
        }
        // The parameter carries the held serial only when meta info already exists.
        val data = loader.getMetaCacheData(requestParam)
        if (data != null) {
            // The new meta result replaces the old one before the condition receives its JSON.
            metaResult = data
            // 条件に更新したマスタデータを持たせる
            condition.onUpdateMetadata(data.metaInfo.metaJson)
            // キャッシュ削除（GLアイテムの破棄）
            clearCache()
            // Every cached item is destroyed, because it was built under the old meta info.
            // clearCache re-enters the lock, which ReentrantLock allows while update() holds it.
            listener.onUpdate()
        } else {
            // キャッシュが存在しないのでリクエストキューに登録
            loader.addMetaRequestQueue(requestParam)
        }
    }

    /**
     * 指定したメッシュ名が保持されているかチェック.
     */
    private fun hasMesh(mesh: String): Boolean {
        // A mesh counts as held whether it is already built or still waiting in the task list.
        // This stops duplicate tasks for the same mesh.
        if (drawCache.containsKey(mesh)) {
            // キャッシュが存在する場合
            return true
        }
        // 生成待ちタスクリストに存在するかチェック
        return createTaskList.any { it.meshName == mesh }
    }

    /**
     * Featureから線状描画属性を読み込む.
     */
    private fun loadLineInfoWithLineFeature(
        feature: NTGeoJsonLineFeature,
        dstInDatum: NTDatum,
        condition: NTQuadeTixCondition,
        dstLineInfoMap: MutableMap<NTQuadeTixLineInfo, MutableList<QuadeTixFeatureData>>
    ) {
        // Features with no coordinates are skipped before the condition is consulted.
        if (feature.lineStringGeometry.getLocationList().isEmpty()) {
            // 線状描画属性の情報を保持しないため、終了
            return
        }
        // Features without properties, or that match no line info, contribute nothing.
        val properties: JsonObject = feature.properties ?: return
        // 登録された条件に一致するラインが存在するかチェック
        val lineInfo: NTQuadeTixLineInfo = condition.loadLineInfo(properties) ?: return

        // Featureから座標IDと紐づく座標群データを抽出
        val itemDetail = NTQuadeTixData(properties)
        // Line座標群データから座標群を抽出
        val locations: List<NTGeoLocation> = feature.lineStringGeometry.getLocationListToBaseDatum(dstInDatum, datumSettings)

        // ラインと紐づく追加情報の生成
        val originInfoList: MutableList<QuadeTixFeatureData> = dstLineInfoMap[lineInfo] ?: mutableListOf()
        // A single line is wrapped in a one-element list, so single and multi features share the
        // same shape for the item builders.
        val originInfo = QuadeTixFeatureData(
            locationsList = listOf(locations),
            quadeTixData = itemDetail
        )
        // Appending keeps the features in their GeoJSON order within a group. That order
        // determines collidableIndex in the collidable names.
        originInfoList.add(originInfo)
        // The put is needed when the list was newly created; for an existing list it stores the
        // same object again.
        dstLineInfoMap[lineInfo] = originInfoList
    }

    /**
     * MultiFeatureから線状描画属性を読み込む.
     */
    private fun loadLineInfoWithMultiLineFeature(
        feature: NTGeoJsonMultiLineFeature,
        dstInDatum: NTDatum,
        condition: NTQuadeTixCondition,
        dstLineInfoMap: MutableMap<NTQuadeTixLineInfo, MutableList<QuadeTixFeatureData>>
    ) {
        // A multi-line feature with no coordinate lists is skipped.
        if (feature.multiLineStringGeometry.getLocationsList().isEmpty()) {
            // 線状描画属性の情報を保持しないため、終了
            return
        }
        // As with single lines, a missing property object or no matching info ends the method.
        val properties: JsonObject = feature.properties ?: return
        // 登録された条件に一致するラインが存在するかチェック
        val lineInfo: NTQuadeTixLineInfo = condition.loadLineInfo(properties) ?: return

        // Featureから座標IDと紐づく座標群データを抽出
        val itemDetail = NTQuadeTixData(properties)
        // Line座標群データから座標群を抽出
        val locationsList: List<List<NTGeoLocation>> = feature.multiLineStringGeometry.getLocationsListToBaseDatum(dstInDatum, datumSettings)

        // ラインと紐づく追加情報の生成
        val originInfoList: MutableList<QuadeTixFeatureData> = dstLineInfoMap[lineInfo] ?: mutableListOf()
        // The multi-line coordinate lists are stored as they are, one inner list per line.
        val originInfo = QuadeTixFeatureData(
            locationsList = locationsList,
            quadeTixData = itemDetail
        )
        // Line features of both kinds append to the same group list when their info matches.
        originInfoList.add(originInfo)
        dstLineInfoMap[lineInfo] = originInfoList
    }

    /**
     * Featureからポリゴン描画属性を読み込む.
     */
    private fun loadPolygonInfoWithPolygonFeature(
        feature: NTGeoJsonPolygonFeature,
        dstInDatum: NTDatum,
        condition: NTQuadeTixCondition,
        dstPolygonInfoMap: MutableMap<NTQuadeTixPolygonInfo, MutableList<QuadeTixFeatureData>>
    ) {
        // A null or empty polygon geometry ends the method, which is why the later !! can rely on
        // the geometry being present.
        if (feature.polygonGeometry?.getLocationList().isNullOrEmpty()) {
            // ポリゴン描画属性の情報を保持しないため終了
            return
        }
        // Polygon features without properties are skipped.
        val properties: JsonObject = feature.properties ?: return
        // 登録された条件に一致するポリゴンが存在するかチェック
        val lineInfo: NTQuadeTixPolygonInfo = condition.loadPolygonInfo(properties) ?: return

        // Featureから座標IDと紐づく座標群データを抽出
        val itemDetail = NTQuadeTixData(properties)
        // Polygon座標群データから座標群を抽出
        val locations: List<NTGeoLocation> = feature.polygonGeometry!!.getLocationListToBaseDatum(dstInDatum, datumSettings)

        // ポリゴンと紐づく追加情報の生成
        val originInfoList: MutableList<QuadeTixFeatureData> = dstPolygonInfoMap[lineInfo] ?: mutableListOf()
        // Only getLocationListToBaseDatum's single list is stored here, wrapped so it matches the
        // multi-polygon shape.
        val originInfo = QuadeTixFeatureData(
            locationsList = listOf(locations),
            quadeTixData = itemDetail
        )
        // Features keep their input order within a polygon group.
        originInfoList.add(originInfo)
        dstPolygonInfoMap[lineInfo] = originInfoList
    }

    /**
     * MultiFeatureからポリゴン描画属性を読み込む.
     */
    private fun loadPolygonInfoWithMultiPolygonFeature(
        feature: NTGeoJsonMultiPolygonFeature,
        dstInDatum: NTDatum,
        condition: NTQuadeTixCondition,
        dstPolygonInfoMap: MutableMap<NTQuadeTixPolygonInfo, MutableList<QuadeTixFeatureData>>
    ) {
        // The emptiness check uses getLocationList, while the coordinates read below come from
        // getLocationsListToBaseDatum.
        if (feature.polygonGeometry?.getLocationList().isNullOrEmpty()) {
            // ポリゴン描画属性の情報を保持しないため終了
            return
        }
        // A multi-polygon without properties is skipped.
        val properties: JsonObject = feature.properties ?: return
        // 登録された条件に一致するポリゴンが存在するかチェック
        val lineInfo: NTQuadeTixPolygonInfo? = condition.loadPolygonInfo(properties)
        // Features for which the condition returns no polygon info are skipped.
        if (lineInfo == null) {
            return
        }

        // Featureから座標IDと紐づく座標群データを抽出
        val itemDetail = NTQuadeTixData(properties)
        // Polygon座標群データから座標群を抽出
        val locationsList: List<List<NTGeoLocation>> = feature.polygonGeometry!!.getLocationsListToBaseDatum(dstInDatum, datumSettings)

        // ポリゴンと紐づく追加情報の生成
        val originInfoList: MutableList<QuadeTixFeatureData> = dstPolygonInfoMap[lineInfo] ?: mutableListOf()
        // Each inner list of the multi-polygon becomes one coordinate list of the group.
        val originInfo = QuadeTixFeatureData(
            locationsList = locationsList,
            quadeTixData = itemDetail
        )
        // Single and multi polygon features with equal info merge into one group.
        originInfoList.add(originInfo)
        dstPolygonInfoMap[lineInfo] = originInfoList
    }

    /**
     * 生成待ちタスクが存在する場合、別スレッドでGLアイテムを生成する.
     */
    private fun tryCreateQuadeTix(
        requestId: Long,
        condition: NTQuadeTixCondition
    ) {
        // Because of isCreateBusy, at most one build is scheduled at a time, and tasks beyond the
        // head wait for later update calls. This check runs under update's lock.
        if (isCreateBusy || createTaskList.isEmpty() || createExecutor.isShutdown) {
            // アイテム生成に処理中、生成待ちタスクが存在しない、生成スレッドがシャットダウンされている場合は処理を行わない
            return
        }
        // The flag is set before execute, so a second update cannot schedule another build before
        // this one starts.
        isCreateBusy = true
        // createQuadeTixItem receives the request ID captured now. If update() changes
        // latestRequestId in the meantime, the build is discarded.
        createExecutor.execute {
            // 生成スレッドでメッシュクラスターのアイテムを生成する
            createQuadeTixItem(requestId, condition)
            // LoadHelperの処理中フラグを解除
            lock.withLock { isCreateBusy = false }

            // The listener is notified outside the lock after each build, whether or not an item
            // was cached.
            listener.onUpdate()
        }
    }

    /**
     * 読み込み進捗の更新.
     */
    private fun updateProgress(meshList: List<String>) {
        // With no meshes requested, progress is reset to 0 rather than divided by zero.
        if (meshList.isEmpty()) {
            progress = 0F
            return
        }
        // Only meshes that are already built count as done. Pending tasks do not.
        val doneCount = meshList.count { mesh: String ->
            drawCache.containsKey(mesh)
        }
        // For example, three of four requested meshes in the cache give 0.75.
        progress = (doneCount.toFloat() / meshList.size)
    }

    /** キャッシュチェック. */
    fun getCacheData(mesh: String): NTQuadeTixItem? = lock.withLock {
        // The read is taken under the lock, because the executor may be writing to the cache at
        // the same time.
        drawCache.get(mesh)
    }

    /** キャッシュの全削除. */
    fun clearCache() = lock.withLock {
        // 描画アイテムの破棄
        drawCache.entries.forEach { it.value.destroy() }
        // Items are destroyed before the map is cleared, so their GL resources are released along
        // with the entries.
        drawCache.clear()
    }

    /**
     * 読み込み進捗の取得.
     */
    fun getProgress(): Float = progress

    /**
     * クリック可否判定取得.
     */
    fun isClickable() = isClickable

    /**
     * 終了処理.
     */
    fun onDestroy() {
        // The executor is shut down first, then items are destroyed. After shutdown,
        // tryCreateQuadeTix() returns without scheduling new builds.
        lock.withLock { createExecutor.shutdown() }
        // A build already running when the executor is shut down sees isShutdown and destroys its
        // item instead of caching it.
        clearCache()
    }

    /**
     * 描画アイテムのアンロード.
     */
    fun onUnload() = lock.withLock {
        // 描画アイテムを破棄
        drawCache.entries.forEach { it.value.destroy() }
        // Unlike onDestroy, the executor keeps running, so later update calls can rebuild the
        // items.
        drawCache.clear()
    }

    /**
     * クリックリスナをセットする.
     */
    fun setClickListener(listener: MapCameraController.CameraStateTag?) = lock.withLock {
        // Setting a listener always turns clicks on, even when the listener is null. setClickable
        // re-enters the lock, which is allowed here.
        setClickable(true)
        // The new listener is read by onQuadeTixClick under the same lock.
        clickListener = listener
    }

    /**
     * クリック可否を設定する.
     */
    fun setClickable(clickable: Boolean) {
        // フラグの状態を、アイテムに伝播
        isClickable = clickable
        // The flag itself is written outside the lock. Items built later copy it when they are
        // created.
        lock.withLock {
            // Only items that are already cached are updated here.
            drawCache.forEach { (_, item) ->
                item.isClickable = clickable
            }
        }
    }

    /**
     * 更新処理
     */
    fun update(
        graphicContext: GraphicContext,
        requestId: Long,
        condition: NTQuadeTixCondition,
        meshList: List<String>
    ) = lock.withLock {
        // The ID is stored first, so builds still running for older requests discard their items.
        latestRequestId = requestId
        // The capacity is twice the number of requested meshes: nine meshes allow eighteen
        // entries. Entries evicted beyond that are destroyed by the cache listener set on
        // drawCache.
        drawCache.adjustCapacity(meshList.size * DEFAULT_CACHE_JUMP_UP_SCALE)
        // When the condition has no dataId, the key falls back to keyName.
        val requestKey = createRequestKey(condition)
        // メタ情報の取得
        fetchMetaInfo(requestKey, condition)
        // 保持していないメッシュのメイン情報を取得
        fetchMainInfo(requestKey, requestId, meshList)
        // 生成待ちタスクからアイテムの生成
        tryCreateQuadeTix(requestId, condition)
        // 読み込み進捗を更新.
        updateProgress(meshList)
    }

    /**
     * 条件からリクエストキーを生成する.
     */
    private fun createRequestKey(
        condition: NTQuadeTixCondition
    ) = NTQuadeTixKey(
        dataId = condition.dataId ?: keyName,
        queryParameters = condition.queryParameters,
        pathParameters = condition.pathParameters
    )

    /**
     * Pairs one feature's coordinate lists with its property data. The lists are nested so that
     * single and multi geometries share one form.
     */
    data class QuadeTixFeatureData(
        val locationsList: List<List<NTGeoLocation>>,
        val quadeTixData: NTQuadeTixData
    )

    /**
     * The constants below are used only by this helper.
     */
    companion object {

        /** デフォルトのキャッシュサイズ. */
        private const val DEFAULT_CACHE_SIZE = 1

        // This multiplier is applied to the requested mesh count in update() to size the cache.
        private const val DEFAULT_CACHE_JUMP_UP_SCALE = 2

        /** Lineの当たり判定範囲(dp). */
        private const val LINE_COLLISION_RADIUS_DP = 14.0F
    }
}
