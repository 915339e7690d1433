/*
 * Keeps point-of-interest annotation labels on the map in step with the camera: each camera update
 * turns the visible meshes and the integer zoom into MeshPaletteLevel keys and drives them through
 * a pipeline. Keys with no cached, fully textured labels are requested from the loader, meta data
 * first (for its serial) and then main data per mesh. Loaded main data becomes a renderer task
 * that runs on rendererExecutor, one at a time, and its result waits in createObjectDataList. On
 * the GL thread, textures are made for those results within a time budget, turned into PoiTextItem
 * and PoiIconAnnotation labels, and stored in an LRU cache. The labels of the visible keys are
 * then diffed against showLabelList and added to or removed from the shared annotation layer,
 * while requestId marks a generation that clearCache resets, so results from before a reset are
 * discarded.
 */
package com.sysazo.components.map3.render.manager.annotationpoi

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils

import animation.Animation2

import annotation.IconAnnotationPoi
import annotation.NTNoteAnnotationPOIObject
import annotation.TextAnnotationPoi

import billboard.BillboardLayer

import blink.HandlerType

import maps.util.CapacityLruCache

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.INTAnnotationPOILoader
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.NTAnnotationPOIMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.annotationpoi.tool.NTAnnotationPOIItem
import com.sysazo.components.map3.render.manager.annotationpoi.tool.NTAnnotationPOIRenderer
import com.sysazo.components.map3.render.manager.annotationpoi.tool.NTAnnotationPOIRendererTask
import com.sysazo.components.map3.render.manager.annotationpoi.type.NTAnnotationPOIObjectsData
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette

import map.render.gl.GraphicContext
import map.render.gl.Texture
import map.render.gl.TextureFilter
import map.render.gl.TextureWrap

import app.map.MapCameraController

import app.mapicon.SpriteTexture

import app.util4.MeshPaletteLevel

import app.route.model.ZoomConverter

import app.map.poi.AbstractNoteLabel
import app.map.poi.AnnotationLayer
import app.map.poi.AnnotationPoiItem
import app.map.poi.PoiIconAnnotation
import app.map.poi.PoiTextItem

import map.traffic.PaletteRefreshStyle

import app.map.view.MapContext2
import app.map.view.RenderEnvironment

import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

import kotlin.math.floor

/**
 * アノテーションPOIを管理するクラス.
 */
class NTAnnotationPOIManager(
    private	val	mapGLContext:NTMapGLContext,
    private	val	annotationPOILoader:INTAnnotationPOILoader,
    private	val	rendererExecutor:ExecutorService
) : NTAbstractGLManager(mapGLContext) , AnnotationPoiItem.OnPoiClickListener , AbstractNoteLabel.TextLabelListener{
    /**
     * Set only by onDestroy; once true, every later update returns at once.
     */
    private	var	isDestroy = false																													// 終了済み判定.

    /**
     * Source of the region palettes and of the icon sheet bitmap; the !! makes construction throw
     * if the context has no palette manager.
     */
    private	var	paletteManager:NTPaletteManager = mapGLContext.getPaletteManager()!!																		// パレットマネージャ.
    /**
     * Null means nothing is shown, and each update then clears the shown labels. It changes only
     * through setAnnotationPOICondition, which also clears the cache.
     */
    private	var	annotationPOICondition:NTAnnotationPOICondition? = null																			// アノテーションPOI状態管理.
    /**
     * Assigned in init() from the route helper, and it must be set before the first update, clear
     * or eviction, since all of them touch it. Changes to its annotation list are synchronized on
     * the layer object itself.
     */
    private	lateinit	var	noteAnnotationPOILayer:AnnotationLayer				// アノテーションPOI描画レイヤ.

    /**
     * Copied onto each label when it is created or put on the layer, and onto the shown labels
     * when the setting changes.
     */
    private	var	animationEnabled = false																											// アニメーションフラグ.

    private	var	onAnnotationPOIClickListener:MapCameraController.SpotTag? = null													// アノテーションPOIクリックリスナ.

    /**
     * Written in the background job's finally block and read on the updating thread, hence
     * volatile; while true, no further renderer task is started.
     */
    @Volatile
    private	var	isRendererBusy = false																												// レンダラータスクの実Busy状態.
    private	var	annotationPOIRenderer:NTAnnotationPOIRenderer = NTAnnotationPOIRenderer()															// アノテーションPOI描画クラス.
    /**
     * Keyed by mesh and integer zoom level. It starts at capacity 1 and is resized on every
     * update, and its eviction listener takes evicted labels off the layer and destroys them.
     */
    private	val	annotationPOICache:CapacityLruCache<MeshPaletteLevel, NTAnnotationPOIItem> = CapacityLruCache(DEFAULT_CACHE_SIZE)				// アノテーションPOIキャッシュ.
    /**
     * Scratch set rebuilt on each label pass, holding the labels to take off the layer; a
     * LinkedHashSet keeps insertion order and drops duplicates.
     */
    private	val	removeLabelList:MutableSet<AnnotationPoiItem> = LinkedHashSet()														// 削除リスト.
    /**
     * Scratch set of labels to put on the layer, rebuilt on each label pass.
     */
    private	val	addLabelList:MutableSet<AnnotationPoiItem> = LinkedHashSet()															// 追加リスト.
    /**
     * Tasks whose main data is already loaded, waiting for the renderer; tryRendererTaskAsync
     * takes the oldest one out, and tasks for keys no longer visible are dropped on each update.
     */
    private	val	rendererTaskSet:LinkedHashSet<NTAnnotationPOIRendererTask> = LinkedHashSet()															// レンダラータスクリスト.
    /**
     * Rendered results from the background job, waiting for textures on the GL thread. The job
     * adds to it under the manager lock, and only the head is worked on per update.
     */
    private	val	createObjectDataList:MutableList<NTAnnotationPOIObjectsData> = LinkedList()														// ItemDataオブジェクト生成リスト.

    /**
     * -1 means no current generation. The next update sets it to System.nanoTime(), and any result
     * carrying a different id is discarded.
     */
    private	var	requestId:Long = -1																													// リクエストID.
    /**
     * Labels this manager has currently placed on the layer; it is the base for the next diff.
     */
    private	val	showLabelList:MutableSet<AnnotationPoiItem> = LinkedHashSet()															// 表示しているラベルのセット.

    /**
     * Latest meta data taken from the loader. Its serial must be known before any main request is
     * made, and a new meta clears the cache.
     */
    private	var	metaInfo:NTAnnotationPOIMetaInfo? = null																							// メタ情報.

    /**
     * Rebuilt on each update: the visible keys that have neither a textured cache entry nor a
     * pending result of the current generation.
     */
    private	val	requestMeshPaletteSet:MutableSet<MeshPaletteLevel> = LinkedHashSet()												// リクエスト対象のメッシュセット.

    // リクエスト言語.
    private var annotationLang: String = DEFAULT_LANG

    /**
     * Read by notifyPaletteEvent: ALL_CLEAR and ALL_CACHE both clear the cache, and any other
     * style keeps it.
     */
    private	var	paletteRefreshStyle:PaletteRefreshStyle = PaletteRefreshStyle.ALL_CLEAR												// パレット変更時のリフレッシュタイプ.

    /**
     * Taken from the map camera in init; onDrawStart reaches the map controller through it.
     */
    private val	statusHelper:ZoomConverter																										// ステータスヘルパー.

    /**
     * A private copy of the current camera, so the zoom snapping in fetchMainRequestIfNeeded does
     * not touch the live camera. It is destroyed in onDestroy.
     */
    private	val	calculationCamera:NTNvProjectionCamera																							// メッシュ済み計算用のProjectionCamera.


    /**
     * Runs after the property initializers, so the renderer and the cache already exist when their
     * listeners are set; statusHelper and calculationCamera have no initializer and must be
     * assigned here.
     */
    init {
        annotationPOIRenderer.setListener(createAnnotationPOIRendererListener())

        statusHelper = mapGLContext.mapCamera.zoomConverter

        annotationPOICache.setListener(createOnLeavedAnnotationPOICacheListener())

        calculationCamera = NTNvProjectionCamera()

    }

    /**
     * アノテーションPOIの更新を行う。
     */
    private	fun	updateAnnotationPOI(graphicContext: GraphicContext, env : RenderEnvironment){
        // Main per-update pass, called from updateCamera under the manager lock.
        if (isDestroy) {
            return
        }

        // With no condition, every shown label is taken off the layer and nothing is requested.
        val condition:NTAnnotationPOICondition = annotationPOICondition ?: run {
            clearShowItems()
            return
        }

        // The cast throws ClassCastException if the environment is not a MapContext2.
        val renderEnv = env as MapContext2
        val zoom:Float = renderEnv.camera.tileZoomLevel
        // When the labels are hidden, or the zoom is outside 8 to 24 or outside the condition's
        // own range, only the shown labels are cleared; the cache and any pending work are kept.
        if (!condition.isVisible || !isValidZoom(zoom, condition)) {
            clearShowItems()
            return
        }

        // Starts a new generation after clearCache, and every renderer result made from here on
        // carries this id.
        if (requestId == -1L) {
            requestId = System.nanoTime()
        }

        // Rebuilt from scratch below, so keys from an earlier update do not linger.
        requestMeshPaletteSet.clear()

        // Copied before the early returns, so the main request step works on this update's camera
        // values.
        calculationCamera.set(renderEnv.camera)
        val meshArray:Array<String> = renderEnv.drawRectMesh
        val meshList = meshArray.toList()
        // With no visible meshes the pass stops here, and the shown labels stay as they are.
        if (meshList.isEmpty()) {
            return
        }

        // The zoom is truncated, so at tile zoom 15.7 each mesh gets level 15, and zooming within
        // one whole level reuses the same cache entries.
        val meshPaletteLevelList = LinkedList<MeshPaletteLevel>().apply {
            meshList.forEach { mesh->
                add(MeshPaletteLevel(mesh, zoom.toInt()))
            }
        }
        if (meshPaletteLevelList.isEmpty()) {
            return
        }

        // 今の所は取り合えず自動スケール分だけキャッシュを伸ばす.
        val cacheSize = (meshPaletteLevelList.size * DEFAULT_CACHE_JUMP_UP_SCALE).toInt()
        // With 9 visible keys the capacity becomes 13 (9 × 1.5 = 13.5, truncated), which leaves
        // room for entries just out of view. The steps below run in order: stale tasks and results
        // are pruned first, a finished result is cached before the cache check so it is not
        // requested again, labels are diffed next, and requests and the renderer start last.
        annotationPOICache.adjustCapacity(cacheSize)

        // レンダラータスクのチェック.
        checkRendererTaskList(meshPaletteLevelList)

        // 表示リストチェック.
        checkCreateList(meshPaletteLevelList)

        // 描画リストの抽出存在.
        tryCreateItem(graphicContext)

        // キャッシュに存在するかどうか.
        checkItemCache(meshPaletteLevelList)
        // ラベル管理.
        updateAnnotationPOI(meshPaletteLevelList)

        // メタリクエストをEnqueueしていいかチェック.
        fetchMetaRequestIfNeeded()

        // メインリクエストをEnqueueしていいかチェック.
        fetchMainRequestIfNeeded()

        // レンダラーはどれか１つのみで実行する.
        tryRendererTaskAsync()
    }


    /**
     * アノテーションPOIラベルを制御する.
     *
     * @param	meshLevelList	メッシュレベルリスト.
     */
    private	fun	updateAnnotationPOI(meshLevelList:List<MeshPaletteLevel>){
        // 削除リストを表示リストで初期化.
        removeLabelList.clear()
        // Every shown label starts out marked for removal; the cache lookups below decide which
        // ones stay.
        removeLabelList.addAll(showLabelList)
        // 追加用をクリア.
        addLabelList.clear()

        // Read once, so the label diff and the shadow setting below see the same condition.
        val condition = annotationPOICondition

        if (condition != null) {
            // キャッシュからのラベルセットを取得.
            for (mesh in meshLevelList) {
                // A key that is not cached, because it is still loading or was evicted, adds
                // nothing, so its old labels are removed.
                val data = annotationPOICache.get(mesh) ?: continue
                addLabelList.addAll(data.noteAnnotationPOILabelList)
            }
        }


        // 追加、削除ラベル更新.
        removeLabelList.removeAll(addLabelList)
        // Example: shown {A, B} and cached {B, C} leave remove = {A} and add = {C}, while B stays
        // on the layer untouched.
        addLabelList.removeAll(showLabelList)


        // 削除ラベルの削除実行.
        val removeLabelListIter = removeLabelList.iterator()
        while (removeLabelListIter.hasNext()) {
            val poiNoteAnnotation = removeLabelListIter.next()
            // Each change to the layer is made under the layer's lock, and a refresh is requested
            // only when the label was actually there.
            synchronized(noteAnnotationPOILayer) {
                if (noteAnnotationPOILayer.annotations.remove(poiNoteAnnotation)) {
                    // ラベルの削除が成功したのならリストを更新.
                    noteAnnotationPOILayer.requestRefresh()
                }
            }
        }

        // 追加ラベルの追加実行.
        val addLabelListIter = addLabelList.iterator()
        while (addLabelListIter.hasNext()) {
            val poiAnnotation = addLabelListIter.next()
            //アニメーション係数適用.
            poiAnnotation.animationEnabled = animationEnabled
            // Each added label gets the current animation setting before it goes on the layer.
            synchronized(noteAnnotationPOILayer) {
                noteAnnotationPOILayer.annotations.add(poiAnnotation)
                noteAnnotationPOILayer.requestRefresh()
            }
        }

        // 表示リストを修正.
        showLabelList.removeAll(removeLabelList)
        // After this, showLabelList matches what this manager has placed on the layer.
        showLabelList.addAll(addLabelList)

        // シャドウ適用.
        var dropShadowFlag = false
        // The shadow follows the condition, and with no condition it is turned off.
        if (condition != null) {
            dropShadowFlag = condition.isDropShadow
        }
        synchronized(noteAnnotationPOILayer) {
            noteAnnotationPOILayer.shadowEnabled = dropShadowFlag
        }

    }

    /**
     * アノテーションPOIテキストラベルのテクスチャが生成されているか判定します.
     *
     */
    private	fun	cacheTextLabelHasTexture(meshLevel:MeshPaletteLevel) : Boolean {

        // Also returns true when the key is not cached or has no label list; hasMeshCache checks
        // that the key is present before calling this.
        val cacheData = annotationPOICache[meshLevel]
        if(cacheData != null) {
            val labelList = cacheData.noteAnnotationPOILabelList
            if(labelList != null) {
                for (poiAnnotation in labelList) {
                    // A cached mesh with any label lacking its texture (the sprite it draws)
                    // counts as not cached. It is then requested again.
                    if (poiAnnotation.sprite == null) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * 作成中のリストにメッシュ・ズームレベルが条件と一致するものが存在するか.
     *
     * @param	meshPaletteLevelList
     */
    private	fun	checkCreateList(meshPaletteLevelList:List<MeshPaletteLevel>){
        // Pending results whose key is no longer visible are dropped, and their labels are taken
        // off the layer first. The key includes the level, so the same mesh at another zoom counts
        // as a different key.
        val objectsDataListIter = createObjectDataList.iterator()
        while (objectsDataListIter.hasNext()) {
            val dataItem = objectsDataListIter.next()
            if (!meshPaletteLevelList.contains(dataItem.meshPaletteLevel)) {
                // ※同じメッシュでもパレット変更時がある. 同じメッシュでもパレットが異なるため違うオブジェクトと判断するため.
                removeCreateData(dataItem)
                objectsDataListIter.remove()
            }
        }
    }

    /**
     * キャッシュが存在するかどうか検索する.
     *
     * @param	meshPaletteLevelList	メッシュレベルリスト.
     */
    private	fun	checkItemCache(meshPaletteLevelList:List<MeshPaletteLevel>){
        // キャッシュが存在していればリクエストリストからは除外する.
        for (meshLevel in meshPaletteLevelList) {
            // A key is requested only when it has no textured cache entry and no pending result of
            // the current generation.
            if (hasMeshCache(meshLevel) || hasCreateMeshData(meshLevel)) {
                continue
            }
            requestMeshPaletteSet.add(meshLevel)
        }
    }

    /**
     * レンダラータスクが処理データに含まれるものか.
     *
     * @param	meshPaletteLevelList	メッシュリスト.
     */
    private	fun	checkRendererTaskList(meshPaletteLevelList:List<MeshPaletteLevel>){
        // 中に含まれていなければリストを削除.
        val rendererTaskListIter = rendererTaskSet.iterator()
        // Tasks for keys that have left the view are dropped before they reach the renderer, so
        // the single renderer slot is not spent on them.
        while (rendererTaskListIter.hasNext()) {
            val task = rendererTaskListIter.next()
            if (!meshPaletteLevelList.contains(task.meshPaletteLevel)) {
                rendererTaskListIter.remove()
            }
        }
    }

    /**
     * 作成リストを破棄します.
     *
     */
    private	fun	clearCreateDataList(){
        // Takes each pending result's labels off the layer, then empties the list.
        var listIter = createObjectDataList.iterator()
        while (listIter.hasNext()) {
            val objectsData = listIter.next()
            removeCreateData(objectsData)
        }
        createObjectDataList.clear()
    }

    /**
     * 表示アノテーションPOIラベルをすべて削除します.
     *
     */
    @Synchronized
    private	fun	clearShowItems(){
        // Synchronized on the manager, like clearCache and the updates, so it cannot interleave
        // with them.
        if (showLabelList.isEmpty()) {
            return
        }

        val poiAnnotationItr = showLabelList.iterator()
        while(poiAnnotationItr.hasNext()) {
            val poiAnnotation = poiAnnotationItr.next()
            synchronized(noteAnnotationPOILayer) {
                if (noteAnnotationPOILayer.annotations.remove(poiAnnotation)) {
                    noteAnnotationPOILayer.requestRefresh()
                }
            }
        }
        showLabelList.clear()
    }

    /**
     * アノテーションPOIレンダラーオブジェクトのリスナを生成します.
     *
     *
     */
    private	fun	createAnnotationPOIRendererListener() : NTAnnotationPOIRenderer.NTAnnotationPOIRendererListener {
        // The renderer asks back for palettes by region: getCurrentPalette returns the region
        // palette, getDrawPalette returns the annotation palette, and an empty region gets null in
        // both cases.
        return object : NTAnnotationPOIRenderer.NTAnnotationPOIRendererListener{
            override fun getCurrentPalette(region:NTMapRegion): INTNvPalette? {
                if (region.isEmpty) {
                    // リージョンが存在しない場合.
                    return null
                }

                return paletteManager.getRegionPalette(region)
            }

            override fun getDrawPalette(region:NTMapRegion): INTNvPalette? {
                if (region.isEmpty) {
                    return null
                }

                return paletteManager.getAnnotationPaletteByRegion(region)
            }
        }
    }

    /**
     * アノテーションPOIラベルの生成を実行します.
     *
     * @param	graphicContext	Glプラットフォーム.
     */
    private	fun	createDrawItem(graphicContext: GraphicContext){
        val data:NTAnnotationPOIObjectsData
        // Only reading the head needs the lock, because the background job adds to the list under
        // the same lock.
        synchronized(this) {
            if (createObjectDataList.isEmpty()) {
                return
            }
            data = createObjectDataList.first()
        }

        // A result from an older generation is dropped, and its labels are taken off the layer.
        if (requestId != data.requestId) {
            // 再生成によるデータの削除が必要.
            createObjectDataList.remove(data)
            removeCreateData(data)
            return
        }

        // If the time budget runs out, the result stays at the head with the textures made so far,
        // and a later update continues from there.
        val objectList = data.annotationPOIObjects.noteList
        // テクスチャの作成を試みる.
        if (createNoteTexture(graphicContext, objectList)) {
            // テクスチャ生成出来たのでアノテーションをビットマップ側の情報から作る.
            val tempList = createNoteAnnotation(
                data.meshPaletteLevel,
                data.annotationPOIObjects.noteList
            )
            // めっしゅの情報をキャッシュに.
            val cacheData = NTAnnotationPOIItem()
            // The labels now hold the textures, and createNoteAnnotation has already cleared the
            // style references on the objects.
            cacheData.noteAnnotationPOILabelList = tempList.toMutableList()
            // キャッシュに保存.
            annotationPOICache.put(data.meshPaletteLevel, cacheData)
            // 削除.
            createObjectDataList.remove(data)
        }
    }

    /**
     * アイコンビットマップの生成を行う。
     *
     * @param	iconSrcPosX	アイコン画像内の位置(x).
     * @param	iconSrcPosY	アイコン画像内の位置(y).
     * @param	w	アイコンのサイズ横.
     * @param	h	アイコンのサイズ縦.
     * @param	scale	作成する画像の拡大率.
     * @param	region	作成する際に必要となるリージョン.
     * @return	作成済みアイコンビットマップ.
     */
    private	fun	createIconBitmap(
        iconSrcPosX: Int,
        iconSrcPosY: Int,
        w: Float,
        h: Float,
        scale: Float,
        region: NTMapRegion
    ): Bitmap? {
        // Returns null if there is no icon sheet for the region or the sheet has been recycled.
        val bitmap = paletteManager.getIconBitmap(region) ?: return null
        if (bitmap.isRecycled) {
            return null
        }
        // iconSrcPos is a cell index in the sheet: with 32 × 32 icons, cell (3, 2) starts at pixel
        // (96, 64).
        val iconPosX = (iconSrcPosX * w).toInt()
        val iconPosY = (iconSrcPosY * h).toInt()

        // Returns null when the cell would reach past the sheet's edge, where Bitmap.createBitmap
        // would otherwise throw.
        if (bitmap.height < (iconPosY + h) || bitmap.width < (iconPosX + w)) {
            return null
        }

        // The cut-out is scaled by scale through the matrix, with filtering on.
        val matrix = Matrix()
        matrix.postRotate(0f)
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(
            bitmap,
            iconPosX,
            iconPosY,
            w.toInt(),
            h.toInt(),
            matrix,
            true
        )
    }

    /**
     * アノテーションPOIテキストのビットマップ情報からテキストラベルを作成します.
     *
     * @param	noteObjectList	アノテーションビットマップ情報.
     * @return	アノテーションPOIテキストラベルリスト.
     */
    private	fun	createNoteAnnotation(meshPaletteLevel:MeshPaletteLevel, noteObjectList:List<NTNoteAnnotationPOIObject>) : List<AnnotationPoiItem> {
        // Builds one label for each text object and each icon object, in list order; within each
        // note, the text labels come before the icon labels.
        val noteLabelList = LinkedList<AnnotationPoiItem>()

        if (noteObjectList.isEmpty()) {
            return noteLabelList
        }

        for (noteObj in noteObjectList) {
            val textObjectList = noteObj.textList
            if (!textObjectList.isEmpty()) {
                for (textObj in textObjectList) {
                    // The manager acts as the click listener and text listener of each label.
                    val label = PoiTextItem(mMapGLContext, meshPaletteLevel, textObj)
                    label.onPoiClickListener = this
                    label.textLabelListener = this

                    // アニメーションの有効無効を設定.
                    if(animationEnabled) {
                        // Set only when animation is enabled; otherwise the label keeps its
                        // initial value.
                        label.animationEnabled = true
                    }

                    label.applyTexture(textObj.style)
                    // The style is cleared once the label has taken it over, so removeCreateData,
                    // which skips objects without a style, no longer builds a label for this
                    // object.
                    textObj.style = null

                    noteLabelList.add(label)
                }
            }

            val oconObjectList = noteObj.iconList
            if (!oconObjectList.isEmpty()) {
                for (iconObj in oconObjectList) {
                    val label = PoiIconAnnotation(mMapGLContext, meshPaletteLevel, iconObj)
                    label.onPoiClickListener = this

                    label.applyTexture(iconObj.iconStyle)
                    // The icon style is cleared after hand-over, for the same reason as the text
                    // style above.
                    iconObj.iconStyle = null

                    noteLabelList.add(label)
                }
            }
        }

        return noteLabelList
    }

    /**
     * テキストラベルのテクスチャを作成します.
     *
     * @param	graphicContext	Glプラットフォーム.
     * @param	noteObjectList	ビットマップ側のテキストラベルのオブジェクトリスト.
     */
    private	fun	createNoteTexture(graphicContext: GraphicContext, noteObjectList:List<NTNoteAnnotationPOIObject>) : Boolean {

        // Texture creation runs on the GL thread and is capped at 5,000,000 ns (5 ms) per call.
        // The check comes before each note, so a single note can run past the budget.
        val startTime = System.nanoTime()

        for (noteAnnotationPOIObject in noteObjectList) {
            // On timeout, a redraw is scheduled and false keeps the result pending. Notes already
            // handled keep their styles and are skipped next time.
            if (System.nanoTime() - startTime > TEXTURE_CREATE_TIME) {
                // レンダリングする処理が終わっていなければ次の更新へ.
                invalidate()
                return false
            }

            setTextObjectTexture(graphicContext, noteAnnotationPOIObject.textList)
            setIconObjectTexture(graphicContext, noteAnnotationPOIObject.iconList)

        }

        return true
    }

    /**
     * キャッシュのリスナーを生成します.
     *
     * @return	生成済みキャッシュのリスナー.
     */
    private	fun	createOnLeavedAnnotationPOICacheListener() : CapacityLruCache.EvictionListener<MeshPaletteLevel, NTAnnotationPOIItem> {
        // When the cache drops an entry, its labels are taken off the layer and the entry is
        // destroyed, so the labels leave the layer together with the cached mesh.
        return CapacityLruCache.EvictionListener({ entry->
            val cacheData = entry.value

            noteAnnotationPOILayer.removeMarkers(cacheData.noteAnnotationPOILabelList)

            cacheData.destroy()
        })
    }

    /**
     * メインデータのリクエストが必要かどうかを取得します.
     */
    private	fun	fetchMainRequestIfNeeded(){
        // No main request is made until meta data with a serial is known, because the serial goes
        // into every main request.
        val metaInfo = metaInfo ?: return
        if (metaInfo.serial == null) {
            return
        }

        // Nothing to request when every visible key is cached or pending.
        if(requestMeshPaletteSet.size <= 0) {
            return;
        }

        // floor turns a tile zoom of 15.7 into 15.0, which is passed on together with the current
        // scale; the mesh zoom read afterwards goes into each new task.
        val currentScale = calculationCamera.meshScale
        val currentTileZoom = floor(calculationCamera.tileZoomLevel)
        calculationCamera.setScaleInfoByTileZoomLevel(currentTileZoom, currentScale)
        val currentStorageZoom = calculationCamera.meshZoom

        // MainRequestのEnqueueを行う.
        val mainRequestMeshList = requestMeshPaletteSet.iterator()
        while (mainRequestMeshList.hasNext()) {
            val meshPaletteLevel = mainRequestMeshList.next()

            // Keys already waiting here or inside the renderer are not requested twice.
            if (isWaitingRendererMesh(meshPaletteLevel)) {
                continue
            }

            val mainRequestParam = NTAnnotationPOIMainRequestParam(
                annotationLang,
                meshPaletteLevel.mesh,
                metaInfo.serial
            )
            // Data the loader already holds becomes a renderer task at once. Otherwise the request
            // is queued, and a later update finds the data through this same lookup.
            val mainRequestResult = annotationPOILoader.getMainCacheData(mainRequestParam)
            if (mainRequestResult != null) {
                val rendererTask = NTAnnotationPOIRendererTask(
                    meshPaletteLevel,
                    mainRequestResult,
                    currentScale,
                    currentStorageZoom.toFloat()
                )
                rendererTaskSet.add(rendererTask)
            } else {
                annotationPOILoader.addMainRequestQueue(mainRequestParam)
            }
        }

    }


    /**
     * メタデータのリクエストが必要かどうかを判定し、必要ならリクエストします.
     */
    private	fun	fetchMetaRequestIfNeeded(){
        // Runs on every update; when the held serial is the latest for the current language,
        // nothing happens.
        val serial = metaInfo?.serial

        if (serial != null && annotationPOILoader.isLatestMeta(annotationLang, serial)) {
            // 最新のメタを保持しているため何もしない.
            return
        }

        // Without a serial, the request carries only the language; otherwise the held serial goes
        // along with it.
        val metaRequestParam: NTAnnotationPOIMetaRequestParam = if (metaInfo == null || metaInfo!!.serial == null) {
            NTAnnotationPOIMetaRequestParam(annotationLang)
        } else {
            NTAnnotationPOIMetaRequestParam(
                annotationLang,
                metaInfo!!.serial
            )
        }
        val metaRequestResult =
            annotationPOILoader.getMetaCacheData(metaRequestParam)

        // If the meta data is not loaded yet, the request is queued and a later update tries
        // again.
        if (metaRequestResult == null) {

            annotationPOILoader.addMetaRequestQueue(metaRequestParam)

            return
        }

        // If the loader returns the serial already held and that serial is not the latest, the
        // current meta and the cache are kept.
        if (metaInfo != null
            && metaInfo!!.serial == metaRequestResult.metaInfo.serial
            && !annotationPOILoader.isLatestMeta(
                metaRequestParam.lang,
                metaRequestResult.metaInfo.serial
            )
        ) {

            return
        }

        // New meta data makes every cached label and pending result outdated, so all of them are
        // cleared and a redraw is scheduled.
        metaInfo = metaRequestResult.metaInfo

        // メタが更新されたので対応するデータを消す
        clearCache()

            invalidate()

    }

    /**
     * 生成中のメッシュでないかを判定します.
     *
     * @param	meshLevel	メッシュレベル.
     * @return	生成中なら【true】.
     */
    private	fun	hasCreateMeshData(meshLevel:MeshPaletteLevel) : Boolean {
        // True only for a pending result of this key in the current generation; an older result
        // does not count, so the key is requested again.
        val createObjectDataListIter = createObjectDataList.iterator()
        while(createObjectDataListIter.hasNext()) {
            val createdList = createObjectDataListIter.next()
            if ((createdList.meshPaletteLevel == meshLevel) && (requestId == createdList.requestId)) {
                return true
            }
        }

        return false
    }

    /**
     * メッシュキャッシュが存在するかを判定します.
     *
     * @param	meshLevel	メッシュレベル.
     * @return	存在するなら【true】.
     */
    private	fun	hasMeshCache(meshLevel:MeshPaletteLevel) : Boolean {

        // A key that is cached but has a label missing its sprite counts as absent.
        val cacheData = annotationPOICache[meshLevel] ?: return false
        if(!cacheTextLabelHasTexture(meshLevel)) {
            return false
        }

        return true
    }

    /**
     * レンダリング実行待ちのメッシュかを判定
     *
     * @param	meshLevel	メッシュレベル.
     * @return	実行待ちなら【true】.
     */
    private	fun	isWaitingRendererMesh(meshLevel:MeshPaletteLevel) : Boolean {
        // Checks both this manager's waiting tasks and the renderer's own queue.
        val rendererTaskSetIter = rendererTaskSet.iterator()
        while(rendererTaskSetIter.hasNext()) {
            val task = rendererTaskSetIter.next()
            if(task.meshPaletteLevel == meshLevel) return true;
        }

        return annotationPOIRenderer.isWaitingRendererTask(meshLevel)
    }


    /**
     * パレットの変更通知が行われた時の処理.
     * PaletteModeまたはPaletteの変更時に外部から通知されるイベント.
     *
     * @param	intent	ハンドラから送られるIntent.
     */
    private	fun	notifyPaletteEvent(intent:Intent){
        // Only the two palette-change actions are handled; any other action returns without
        // effect.
        val action = intent.action
        if (!(	TextUtils.equals(	action,	"com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_TYPE_MODE") ||
                    TextUtils.equals	( action,    "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_FILE")    )) {

            return
        }

        // Both listed styles clear the cache, and other styles keep the cached labels and only
        // schedule a redraw.
        when (paletteRefreshStyle) {
            PaletteRefreshStyle.ALL_CLEAR -> clearCache()
            PaletteRefreshStyle.ALL_CACHE -> clearCache()
            else	-> {}
        }

        invalidate()
    }

    /**
     * リスナ設定されている生成オブジェクトを削除します.
     *
     * @param	data	オブジェクトデータ.
     */
    private	fun	removeCreateData(data:NTAnnotationPOIObjectsData){
        // Builds label objects for each text or icon object that still holds a style and asks the
        // layer to remove them; objects whose style was already handed to a label are skipped.
        val labelArray = ArrayList<AnnotationPoiItem>()

        for (noteObj in data.annotationPOIObjects.noteList) {
            for (textObj in noteObj.textList) {
                if (textObj.style == null) {
                    continue
                }
                labelArray.add(
                    PoiTextItem(
                        mMapGLContext,
                        data.meshPaletteLevel,
                        textObj
                    )
                )
            }

            for (iconObj in noteObj.iconList) {
                if (iconObj.iconStyle == null) {
                    continue
                }
                labelArray.add(
                    PoiIconAnnotation(
                        mMapGLContext,
                        data.meshPaletteLevel,
                        iconObj
                    )
                )
            }
        }

        noteAnnotationPOILayer.removeMarkers(labelArray)
    }

    /**
     * アイコンオブジェクトの情報にテクスチャを結びつけます
     *
     * @param	graphicContext	Glプラットフォーム.
     *
     * @param	iconObjectList	アイコンオブジェクト情報リスト.
     */
    private	fun	setIconObjectTexture(graphicContext: GraphicContext, iconObjectList:List<IconAnnotationPoi>){
        if (iconObjectList.isEmpty()) {
            return
        }

        // Objects that already have a style were done in an earlier, timed-out pass and are
        // skipped.
        for (iconObject in iconObjectList) {
            if (iconObject.iconStyle != null) {
                continue
            }
            val iconPos = iconObject.iconPos

            // Icons are cut from the default region's sheet.
            val iconBitmap = createIconBitmap(
                iconPos.x,
                iconPos.y,
                iconObject.iconWidth,
                iconObject.iconHeight,
                iconObject.zIndex,
                NTMapRegion.DEFAULT
            )

            // Clamp-to-edge wrapping and linear filtering are used on both axes.
            val texture = SpriteTexture(
                graphicContext,
                iconBitmap,
                Texture.TextureOptions(
                    TextureWrap.CLAMP_TO_EDGE,
                    TextureWrap.CLAMP_TO_EDGE,
                    TextureFilter.LINEAR,
                    TextureFilter.LINEAR
                )
            )

            iconObject.iconStyle = texture
        }

    }

    /**
     * 文字オブジェクトの情報にテクスチャを結びつけます.
     *
     * @param	graphicContext	Glプラットフォーム.
     * @param	textObjectList	アノテーションPOIテクスチャ情報リスト.
     */
    private	fun	setTextObjectTexture(graphicContext: GraphicContext, textObjectList:List<TextAnnotationPoi>){
        if (textObjectList.isEmpty()) {
            return
        }

        // Skips objects that an earlier, timed-out pass already gave a texture.
        for (textObject in textObjectList) {
            if (textObject.style != null) {
                continue
            }
            val textTexture = SpriteTexture(graphicContext, textObject.bitmap)
            textObject.bitmap?.let {
                if (!it.isRecycled) {
                    // テクスチャ化が終わったので不要になったビットマップを開放.
                    textObject.bitmap = null
                }

            }

            // Setting the style is also what marks the object as done for later passes.
            textObject.style = textTexture
        }

    }

    /**
     * 描画更新処理を実施します.
     *
     * @param	graphicContext	Glプラットフォーム.
     */
    private	fun	tryCreateItem(graphicContext: GraphicContext){
        // Handles at most one pending result per update and schedules another redraw, so the rest
        // are worked off over the following updates.
        if (createObjectDataList.isEmpty()) {
            return
        }

        createDrawItem(graphicContext)

        invalidate()
    }

    /**
     * ラベルデータを非同期に取得を行います.
     * あらかじめ列のデータをチェックして存在していればリクエストを行います.
     *
     */
    private	fun	tryRendererTaskAsync(){
        // Only one task runs at a time: nothing starts while a job is running, when the executor
        // is shut down, when no task waits, or when the renderer still holds one.
        if (isRendererBusy || rendererExecutor.isShutdown ||
            rendererTaskSet.isEmpty() || annotationPOIRenderer.hasRendererTask()) {
            return
        }

        // Set before the job is submitted, so a second call cannot submit another job.
        isRendererBusy = true

        // Takes the oldest task in insertion order.
        val iter = rendererTaskSet.iterator()
        val task = iter.next()
        iter.remove()

        // The id is captured here, on the calling thread. The background job then compares its
        // result against the id that is current when the result arrives, so a clearCache that
        // ran in between makes the result stale.
        val requestId = requestId
        // The task is handed to the renderer before the job is submitted to the executor.
        annotationPOIRenderer.addRendererTask(task)

        try {
            // Runs on rendererExecutor, off the updating thread.
            rendererExecutor.execute({
                try {
                // A NullPointerException thrown by the renderer is treated as no result.
                val objectsData: NTAnnotationPOIObjectsData? = try {
                    annotationPOIRenderer.createAnnotationTask(
                        requestId,
                        mapGLContext.resources.displayMetrics.density
                    )
                } catch (e: NullPointerException) {
                    null
                }

                if (objectsData != null) {
                    synchronized(this@NTAnnotationPOIManager) {
                        // The id is compared under the manager lock, which clearCache also holds,
                        // so a result cannot be added while a clear is half done.
                        if (objectsData.requestId == this@NTAnnotationPOIManager.requestId) {
                            createObjectDataList.add(objectsData)
                        }
                    }

                    // A new result asks for a redraw, so the next update can give it textures.
                    invalidate()
                }
                } finally {
                    // Cleared whatever the outcome, so a later update can start the next task.
                    isRendererBusy = false
                }
            })
        } catch (e: RejectedExecutionException) {
            // A rejected submission also frees the slot, so a later update can try again.
            isRendererBusy = false
        }
    }

    /*
    =========================================================
    以下、外部IFクラス.
    =========================================================
    */

    /**
     * テクスチャのアイコン拡大率を設定します.
     *
     * @param	ratio	拡大率(1.0f〜).
     */
    fun	changeIconRatio(ratio: Float){
        // A ratio of zero or less is ignored. Any accepted ratio changes how labels are rendered,
        // so all cached labels are cleared and rebuilt.
        if (ratio <= 0) {
            return
        }

        annotationPOIRenderer.changeIconRatio(ratio)

        clearCache()
        invalidate()
    }

    /**
     * テクスチャの文字拡大率を設定します.
     *
     * @param	ratio	拡大率(1.0f〜).
     */
    fun	changeStringRatio(ratio:Float){
        // The same rule applies as for the icon ratio: a ratio of zero or less is ignored, and any
        // accepted one rebuilds every label.
        if (ratio <= 0) {
            return
        }

        annotationPOIRenderer.changeStringRatio(ratio)

        clearCache()
        invalidate()
    }

    /**
     * アノテーションPOIのすべての表示内容をクリアします.
     *
     */
    @Synchronized
    fun	clearCache(){
        // Resetting to -1 makes the next update start a new generation, so results still in flight
        // with the old id are discarded.
        requestId = -1
        rendererTaskSet.clear()
        // Shown labels leave the layer before the cache entries behind them are destroyed.
        clearShowItems()
        clearCreateDataList()
        val cacheValues = annotationPOICache.values
        val listIterator=cacheValues.iterator()
        while (listIterator.hasNext()) {
            val cacheValue=listIterator.next()
            // Each entry releases its resources before the map is emptied.
            cacheValue.destroy()
        }
        annotationPOICache.clear()
    }

    /**
     * アノテーションPOI表示条件をクリアします.
     *
     *
     */
    @Synchronized
    fun	clearCondition(){
        // With no condition, later updates only clear shown labels, and setAnnotationPOICondition
        // clears the cache right away.
        setAnnotationPOICondition(null)
    }

    override fun init() {
        // Must run before the first update, because the update, clear and eviction paths all use
        // this layer.
        noteAnnotationPOILayer = glLayerHelper.route.noteAnnotationLayer
    }

    /**
     * ズームレベルが有効値かどうかを取得します。
     *
     * @param	zoomLevel	ズーム.
     * @param	condition	状態管理クラス.
     */
    fun	isValidZoom(zoomLevel:Float, condition:NTAnnotationPOICondition) : Boolean {
        // Both ends are inclusive, so 8.0 and 24.0 pass and 7.99 does not; the condition can
        // narrow the range further.
        return ( SHOW_MIN_ZOOM_LEVEL <= zoomLevel && zoomLevel <= SHOW_MAX_ZOOM_LEVEL ) && condition.isValidZoom(zoomLevel)
    }

    @Synchronized
    override fun notifyHandlerEvent(handlerType: HandlerType, intent: Intent) {
        // Only palette events are handled; because the method is synchronized, clearing the cache
        // cannot overlap an update.
        if (handlerType === HandlerType.PALETTE) {
            notifyPaletteEvent(intent)
        }
    }

    override fun onAnnotationPOIClick(
        annotationData: NTAnnotationPOIProperty,
        location: NTGeoLocation,
        position: NTVector2
    ) {
    }

    /**
     * A status change only schedules a redraw, and the next update works out everything else.
     */
    override fun onChangeStatus() {
        invalidate()
    }

    @Synchronized
    override fun onDestroy() {
        // Set first, so any later update returns at once; the renderer is stopped before the cache
        // it feeds is cleared.
        isDestroy = true
        annotationPOIRenderer.destroy()
        clearCache()
        calculationCamera.destroy()
        super.onDestroy()
    }

    override fun onDrawStart(animation:Animation2) {
        // Throws if the map controller is null.
        statusHelper.source.mapController!!.setOverlay(animation)
    }


    override fun onPause() {
        // The cache survives a pause only when the context keeps the EGL context; otherwise all
        // labels and textures are dropped and rebuilt by later updates.
        if (!mapGLContext.preserveEglContext) {
            clearCache()
        }
        super.onPause()
    }

    override fun onStart(){
        super.onStart()
    }

    override fun onStop() {
        // Stopping always drops everything, whatever the EGL setting.
        clearCache()
        super.onStop()

    }

    override fun onUnload() {
        // Unloading drops all labels, pending work and cache entries.
        clearCache()
        super.onUnload()
    }



    /**
     * アノテーションにアニメーション効果をつけるかどうかの設定をします.
     *
     * @param	isAnim	true: アニメーション有効、false: アニメーション無効.
     */
    @Synchronized
    fun	setAnnotationAnimationEnabled(isAnim:Boolean){

        // Acts only when the value changes: shown labels get the new value now, and labels created
        // or added later pick it up then.
        if(this.animationEnabled != isAnim){
            this.animationEnabled = isAnim

            // 既存のラベルに対しても設定.
            val labelListIter = showLabelList.iterator()
            while(labelListIter.hasNext()) {
                labelListIter.next().animationEnabled = animationEnabled
            }
        }

    }

    /**
     * アノテーションPOIが選択された時点で呼ばれるリスナの設定口です(現在は何も行いません).
     *
     * @param	listener	アノテーションPOIタッチ時のリスナ.
     */
    @Synchronized
    fun	setAnnotationPOIClickListener(listener:MapCameraController.SpotTag?){
    }

    /**
     * アノテーションPOI表示条件を設定します.<br></br>
     * 【注意】引数：nullを設定した場合は、表示が切られます.
     * @param	condition	アノテーションPOI描画の条件.
     */
    @Synchronized
    fun setAnnotationPOICondition(condition: NTAnnotationPOICondition?) {
        // Passing an equal condition, or null twice, does nothing.
        if (condition == this.annotationPOICondition) {
            return
        }

        // The old condition stops calling back before the new one is hooked up.
        this.annotationPOICondition?.setOnAnnotationPOIStatusChangeListener(null)

        condition?.setOnAnnotationPOIStatusChangeListener(object :NTAnnotationPOICondition.NTOnAnnotationPOIStatusChangeListener{
            override fun onChangeStatus(condition: NTAnnotationPOICondition?, isRefresh: Boolean) {
                synchronized(this@NTAnnotationPOIManager) {
                    // With isRefresh, everything is cleared under the manager lock; a redraw is
                    // scheduled either way.
                    if (isRefresh) {
                        clearCache()
                    }
                }

                invalidate()
            }
        })

        this.annotationPOICondition = condition

        // Every new condition starts from an empty cache.
        clearCache()
        invalidate()
    }

    /**
     * アノテーションPOI表示の言語を設定します.
     *
     * @param	lang	言語.
     */
    @Synchronized
    fun	setLanguage	(	lang		:	String	) 	{
        // Requests carry the language, so a new language clears everything; setting the same
        // language again does nothing.
        if (annotationLang == lang) {
            return
        }

        annotationLang = lang

        clearCache()
        invalidate()
    }

    /**
     * パレット変更時のリフレッシュ方法を設定します。
     *
     * @param	style	パレット変更時のリフレッシュ方法.
     */
    fun	setPaletteRefreshStyle	(	style		:	PaletteRefreshStyle	) 	{
        // Takes effect on the next palette event; nothing is cleared now.
        this.paletteRefreshStyle = style
    }


    /**
     * Entry point for each camera update; the manager lock makes it exclusive with clearCache, the
     * setters and the background job's result hand-off.
     */
    @Synchronized
    override fun updateCamera(graphicContext: GraphicContext, env: RenderEnvironment) {
        updateAnnotationPOI(graphicContext, env)
    }

    companion object {
        /**
         * 5,000,000 ns is the 5 ms texture-creation budget per call.
         */
        private	const	val	TEXTURE_CREATE_TIME = 5000000f			// ミリ秒 => ナノ秒に変換.
        /**
         * Request language used until setLanguage is called.
         */
        private	const	val	DEFAULT_LANG = "ja"	// 取り合えずの日本語.
        private	const	val NO_REQUEST_ID				: Long = -1	// リクエストIDの初期値

        // キャッシュサイズ.
        private	const	val	DEFAULT_CACHE_SIZE = 1

        /**
         * The cache capacity is the number of visible keys times 1.5.
         */
        private	const	val	DEFAULT_CACHE_JUMP_UP_SCALE	: Float = 1.5f			// キャッシュジャンプアップ係数.

        /**
         * The inclusive tile-zoom range in which labels can be shown.
         */
        private	const	val	SHOW_MIN_ZOOM_LEVEL = 8f
        private	const	val	SHOW_MAX_ZOOM_LEVEL = 24f
    }
}
