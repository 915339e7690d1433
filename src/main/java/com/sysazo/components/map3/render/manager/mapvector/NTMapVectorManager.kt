/*
 * Keeps the map vector overlay in step with the camera. Each updateCamera computes, under the
 * lock, the in-view meshes and the meshes one scale up, passes them to NTMapVectorLoadHelper for
 * loading, and moves cached items into the overlay's visible and background lists. showItemList
 * records every item that was added, so the next rebuild or clear can remove them. init must run
 * before updateCamera and before any helper callback, because the lateinit layer and palette
 * fields are set only there. Setters that change mode, scale, key or zoom range clear shown items
 * or the cache, then call invalidate.
 */
package com.sysazo.components.map3.render.manager.mapvector

import android.content.Intent

import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import app.render.road.RoadLayer
import app.route.model.ProgressTracker
import app.util4.MeshPaletteLevel
import blink.HandlerType
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.INTMapLoader
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.mapvector.type.NTMapVectorItem
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette
import com.sysazo.components.map3.type.NTZoomRange
import map.render.gl.GraphicContext
import map.traffic.MapDrawPriority
import map.traffic.MapMode2
import map.traffic.PaletteRefreshStyle
import mapoverlay.VectorItemOverlay
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class NTMapVectorManager(
	context: NTMapGLContext,
	mapLoader: INTMapLoader
) : NTAbstractGLManager(context) {

	companion object {
		/**
		 * Sentinel for requestId. updateCamera replaces it with the current time in milliseconds,
		 * and palette events and clearCache reset it so that the next update stamps a new id.
		 */
		private const val NO_REQUEST_ID = -1L
		/**
		 * calcUpperScaleMesh returns no meshes while the camera meshScale is below this value.
		 */
		private const val MIN_UPPER_COMPLETION_SCALE = 0

		/**
		 * 標準のマップ表示可能最大Scale。
		 */
		private const val DEFAULT_MAX_SCALE = 4
	}

	private lateinit var mapVectorLayer: VectorItemOverlay

	private lateinit var paletteManager: NTPaletteManager
	private lateinit var roadLayer: RoadLayer

	private var visibleZoomRange: NTZoomRange? = null
	private var mapRequestKey = NTMapRequestKey.createDefaultKey()
	private var mapMode = MapMode2.NORMAL
	private var mapDrawPriority = MapDrawPriority.DEFAULT
	/**
	 * Set through setMapMaxScale, which keeps it within -3..4. When the camera meshScale exceeds
	 * it, calcDrawRectMesh recomputes the meshes at this scale.
	 */
	private var maxScale = DEFAULT_MAX_SCALE
	private var requestId = NO_REQUEST_ID

	/**
	 * Items this manager has put into the layer's visible or background lists. Each one is removed
	 * with removeItem before every rebuild and on every clear.
	 */
	private val showItemList = arrayListOf<NTMapVectorItem>()

	/**
	 * Scratch camera that recomputes mesh sets at another scale without touching the real camera.
	 * It is destroyed in onDestroy.
	 */
	private val meshCalculateCamera = NTNvProjectionCamera()

	/**
	 * Guards mapMode, requestId and showItemList. It is reentrant, so clearShowItems can lock
	 * again while updateCamera or clearCache already hold it.
	 */
	private val lock = ReentrantLock()

	/**
	 * マップベクター読込ヘルパー。
	 */
	private val helper: NTMapVectorLoadHelper = run {
		val datumSettings = context.mapCamera.datumSettings
		// The listener reads paletteManager, which is only assigned in init, so a palette callback
		// made before init throws UninitializedPropertyAccessException.
		val listener = createLoadHelperListener()
		return@run NTMapVectorLoadHelper(
			context,
			mapLoader,
			datumSettings,
			listener
		)
	}

	override fun init() {
		// The !! throws if the GL context has no palette manager.
		paletteManager = mMapGLContext.getPaletteManager()!!
		mapVectorLayer = glLayerHelper.route.mapVectorLayer
		roadLayer = glLayerHelper.route.roadLayer
	}

	override fun updateCamera(graphicContext: GraphicContext?, env: RenderEnvironment?) {
		if (graphicContext == null || env == null) return
		lock.withLock {
			// 航空写真の時は高詳細マップを表示しない場合は処理を行わない。
			if (mapMode == MapMode2.SATELLITE && !isOnlyVFormatRequest()) return@updateCamera

			// Throws ClassCastException when the environment is not a MapContext2.
			env as MapContext2
			val camera = env.camera
			// isValidZoomRange is true when a zoom range is set and does not contain the tile
			// zoom. In that case the shown items are cleared and nothing is requested.
			if (isValidZoomRange(camera.tileZoomLevel)) {
				clearShowItems()
				return@updateCamera
			}

			if (requestId == NO_REQUEST_ID) {
				requestId = System.currentTimeMillis()
			}

			// 必要な情報を取得。
			val requiredMeshInfo = calcRequiredMeshList(env)
			// Reports the number of meshes requested, upper meshes plus in-view meshes.
			env.progressTracker.report(
				ProgressTracker.ProgressType.MAP_VECTOR,
				requiredMeshInfo.requestMeshList.size
			)
			// Share of in-view meshes that have usable cached data. For example, 6 drawable out of
			// 8 in view gives 0.75.
			val drawPercent = requiredMeshInfo.drawableDrawRectMesh.size.toFloat() / requiredMeshInfo.drawRectMesh.size
			env.progressTracker.progressMap[ProgressTracker.ProgressType.MAP_VECTOR] = drawPercent

			// メッシュ情報を元に Vector 情報を更新。
			helper.update(camera, mapRequestKey, requestId, requiredMeshInfo.requestMeshList, isOnlyVFormatRequest())

			// レイヤー情報を更新。
			updateLayer(requiredMeshInfo)
		}
	}

	override fun notifyHandlerEvent(handlerType: HandlerType?, intent: Intent?) {
		lock.withLock {
			// After the base handling, a palette change drops the helper's renderables and resets
			// requestId, so the next update requests again under a new id.
			super.notifyHandlerEvent(handlerType, intent)

			if (handlerType == HandlerType.PALETTE) {
				helper.clearRenderable()
				requestId = NO_REQUEST_ID
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Items and cache are cleared through the helper before helper.onDestroy runs.
		clearCache()
		helper.onDestroy()
		meshCalculateCamera.destroy()
	}

	override fun onPause() {
		super.onPause()
	}

	override fun onStop() {
		super.onStop()
		helper.onStop()
		clearCache()
	}

	override fun onUnload() {
		super.onUnload()
		clearShowItems()
		helper.onUnload()
	}

	/**
	 * マップベクター Loader のリスナ。
	 */
	private fun createLoadHelperListener() = object : NTMapVectorLoadHelper.NTMapVectorLoadHelperListener {

		override fun getPalette(region: NTMapRegion): INTNvPalette? {
			return paletteManager.getMapTilePaletteByRegion(region)
		}

		override fun getAvailablePaletteRegion(): NTMapRegion? {
			return paletteManager.availablePaletteRegion
		}

		// Called by the helper when loaded data is ready. invalidate requests a redraw so the new
		// cache can be picked up.
		override fun onUpdate() {
			invalidate()
		}
	}

	/**
	 * 必要なメッシュ情報を保持するクラス。
	 */
	class RequiredMeshInfo(
		val drawRectMesh: List<MeshPaletteLevel>,
		val upperMesh: List<MeshPaletteLevel>,
		val drawableDrawRectMesh: List<MeshPaletteLevel>,
		val drawableCompletionMesh: List<MeshPaletteLevel>
	) {
		/**
		 * Upper meshes come first. For example, 2 upper and 6 in-view meshes give a list of 8 that
		 * starts with the 2 upper ones.
		 */
		val requestMeshList = upperMesh + drawRectMesh
	}

	/**
	 * MapMode が SATELLITE かつ DetailMap がOnの時、高詳細マップのみをリクエストする。
	 */
	private fun isOnlyVFormatRequest() = roadLayer.enabled && mapMode == MapMode2.SATELLITE

	/**
	 * 範囲内のMeshの情報を探すメソッド。
	 */
	private fun calcDrawRectMesh(mapContext: MapContext2, camera: NTNvProjectionCamera): List<MeshPaletteLevel> {
		// There are three cases. If meshScale is above maxScale, the meshes are recomputed at
		// maxScale with the scratch camera. If meshScale equals 4, the cached array for the base
		// datum is used. Otherwise the context's own drawRectMesh is used. For example, with
		// maxScale 2 and meshScale 3, the first branch runs.
		val drawRectMesh = if (camera.meshScale > maxScale) {
			meshCalculateCamera.set(camera)
			meshCalculateCamera.setScaleInfoByTileZoomLevel(camera.tileZoomLevel, maxScale)
			meshCalculateCamera.calcDrawRectMeshArray()
		} else if (camera.meshScale == DEFAULT_MAX_SCALE) {
			mapContext.meshArrayCache.getDrawRectMeshArray(mapContext.datumSettings.baseDatum, DEFAULT_MAX_SCALE)
		} else {
			mapContext.drawRectMesh
		}
		val list = ArrayList<MeshPaletteLevel>(drawRectMesh.size)
		// Every mesh is tagged with the tile zoom truncated to Int, so 15.7 becomes 15.
		drawRectMesh.forEach { list.add(MeshPaletteLevel(it, camera.tileZoomLevel.toInt())) }
		return list
	}

	/**
	 * 現在描画に必要なMesh数と追加リクエストに必要なMesh数(displayMesh + upperMesh)を取得する。
	 */
	private fun calcRequiredMeshList(mapContext: MapContext2): RequiredMeshInfo {
		val camera = mapContext.camera

		// 描画範囲内のスケールメッシュを取得。
		val drawRectMesh = calcDrawRectMesh(mapContext, camera)

		// 描画範囲内の１スケール上のメッシュを取得。
		val upperMesh = calcUpperScaleMesh(camera)

		// 描画範囲内の表示に使用可能なメッシュ情報を取得。
		// (NTNvHeapMeshCache内にキャッシュデータが存在するMeshを追加する)。
		// 対象外のMeshは前後のズームのMeshを探し、最適なものを追加する。
		val drawableDrawRectMesh = calcDrawableDrawRectMesh(drawRectMesh, camera)

		// 表示に使用できる upperMesh 保持用リスト。
		val drawableCompletionMesh = upperMesh.filterTo(arrayListOf()) {
			helper.hasCacheData(it)
		}

		return RequiredMeshInfo(drawRectMesh, upperMesh, drawableDrawRectMesh, drawableCompletionMesh)
	}

	/**
	 * 表示に使用可能なMesh情報を取得。
	 */
	private fun calcDrawableDrawRectMesh(
		drawRectMesh: List<MeshPaletteLevel>,
		camera: NTNvProjectionCamera
	): List<MeshPaletteLevel> {
		// メッシュスケールに対応するズーム範囲を求める。
		val currentMinZoomLevel = mapStatusHelper.toMapUnits(camera.meshScale)
		// Zoom span of the current mesh scale. If toMapUnits gives 12 for the scale and 14 for the
		// next one, the span is 12..13. At scale 4 or above, the controller's maximum zoom is the
		// upper bound.
		val currentMaxZoomLevel =
			if (camera.meshScale < DEFAULT_MAX_SCALE) {
				mapStatusHelper.toMapUnits(camera.meshScale + 1) - 1
			} else {
				mapStatusHelper.source.mapController.getMaxZoomLevel().toInt()
			}

		val resultSet = LinkedHashSet<MeshPaletteLevel>()
		// For each mesh, an exact cache hit is taken first. Otherwise the search goes down to the
		// minimum zoom, then up to the maximum. A mesh with no hit is left out. The LinkedHashSet
		// keeps the order and merges meshes that resolve to the same entry.
		l1@ for (mesh in drawRectMesh) {
			// mesh自体でのキャッシュ状況を判断。
			// あるならばそれを最適のキャッシュデータとして採用する。
			if (helper.hasCacheData(mesh)) {
				resultSet.add(mesh)
				continue
			}

			// キャッシュにない場合、同じメッシュの他のズームのキャッシュを探し、存在すればそれを採用する。
			val meshCode = mesh.mesh

			// item.zoom から最小zoom の方向で調べていく。
			var zoom = mesh.zoomLevel
			// The post-decrement do-while checks every zoom down to the minimum inclusive. With
			// zoom 14 and minimum 12, it checks 14, 13 and 12. It is skipped when the mesh zoom is
			// already below the minimum.
			if (currentMinZoomLevel <= zoom) {
				do {
					val checkMesh = MeshPaletteLevel(meshCode, zoom)
					if (helper.hasCacheData(checkMesh)) {
						resultSet.add(checkMesh)
						continue@l1
					}
				} while (zoom-- != currentMinZoomLevel)
			}

			// item.zoom から最大zoom の方向で調べていく。
			zoom = mesh.zoomLevel
			// Checks from the mesh zoom up to the maximum inclusive. The break ends only this
			// loop, and the outer loop then moves to the next mesh.
			if (zoom <= currentMaxZoomLevel) {
				do {
					val newMesh = MeshPaletteLevel(meshCode, zoom)
					if (helper.hasCacheData(newMesh)) {
						resultSet.add(newMesh)
						break
					}
				} while (zoom++ != currentMaxZoomLevel)
			}
		}

		return resultSet.toList()
	}

	/**
	 * 描画範囲内の１上位の階層のメッシュ情報を取得。
	 * 保持しているキャッシュに応じてレイヤーに追加して利用する。
	 */
	private fun calcUpperScaleMesh(camera: NTNvProjectionCamera): List<MeshPaletteLevel> {
		if (camera.meshScale < MIN_UPPER_COMPLETION_SCALE) return emptyList()
		// 現在の scale-1 の範囲メッシュを計算する。
		meshCalculateCamera.set(camera)
		// Same camera position with the mesh scale one lower and the meshZoom unchanged.
		meshCalculateCamera.setScaleZoom(camera.meshScale - 1, camera.meshZoom)

		// 表示範囲情報からTileMesh情報へ変換。
		val meshList = meshCalculateCamera.calcMeshArray()

		// NTMapStatusHelper を参照し、meshList の各メッシュを生成する際のズーム値に置き換える。
		val calcZoomLevel = mapStatusHelper.toMapUnits(camera.meshScale) - 1
		return meshList.map { MeshPaletteLevel(it, calcZoomLevel) }
	}

	/**
	 * レイヤー情報を更新する処理。
	 */
	private fun updateLayer(requiredMeshInfo: RequiredMeshInfo) {
		// 表示中の VectorItem を消す。
		showItemList.forEach { mapVectorLayer.removeItem(it) }
		showItemList.clear()

		// 表示情報を更新。
		requiredMeshInfo.drawableDrawRectMesh.forEach {
			helper.getCacheData(it)?.also {
				// Items are added under the layer's own lock, separate from this manager's lock.
				mapVectorLayer.lock.withLock {
					mapVectorLayer.visibleItems.add(it)
				}
				showItemList.add(it)
			}
		}

		// 下地表示を更新。
		requiredMeshInfo.drawableCompletionMesh.forEach {
			helper.getCacheData(it)?.also {
				mapVectorLayer.lock.withLock {
					mapVectorLayer.backgroundItems.add(it)
				}
				// Background items are recorded as well, so that the next updateLayer or
				// clearShowItems removes them too.
				showItemList.add(it)
			}
		}
	}

	/**
	 * レイヤー情報を消す。
	 */
	private fun clearShowItems() {
		lock.withLock {
			showItemList.forEach { mapVectorLayer.removeItem(it) }
			showItemList.clear()
		}
	}

	val meshLoader: NTNvHeapMeshLoader
		get() = helper.vFormatCache

	/**
	 * Dash 間隔を設定する。
	 *
	 * @param dashIntervals Dash LineLength の指定。
	 */
	fun setAdjustableDashIntervals(dashIntervals: FloatArray) {
		helper.setAdjustableDashIntervals(dashIntervals)
	}

	/**
	 * 幅0の線を描画するかを設定する。
	 */
	fun setDrawZeroWidthLine(isDrawZeroWidthLine: Boolean) {
		helper.setDrawZeroWidthLine(isDrawZeroWidthLine)
	}

	/**
	 * ローカルモードの設定。
	 * 現在は未対応。
	 */
	fun setMapLocalMode(enable: Boolean) {
		// 処理なし。
	}

	/**
	 * 世界地図の表示を有効にするかを設定する。
	 *
	 * @param enable 世界地図の表示を有効にするか。
	 */
	fun setEnableWorldwideMap(enable: Boolean) {
		// A different setting replaces the request key and clears the cache, so data loaded under
		// the old key is not shown.
		if (mapRequestKey.isWorldwideEnable == enable) {
			return
		}
		mapRequestKey = NTMapRequestKey(enable)
		clearCache()
		invalidate()
	}

	/**
	 * 描画優先度を設定する。
	 *
	 * @param drawPriority 表示優先度。
	 */
	fun setMapDrawPriority(drawPriority: MapDrawPriority) {
		if (this.mapDrawPriority == drawPriority) {
			return
		}
		mapDrawPriority = drawPriority
		invalidate()
	}

	/**
	 * 最大表示スケールを設定する。
	 *
	 * @param maxScale 最大表示スケールの設定。
	 */
	fun setMapMaxScale(maxScale: Int) {
		// Out-of-range input is clamped: 7 becomes 4 and -5 becomes -3. If the clamped value
		// equals the current one, nothing is cleared.
		val setMaxScale = maxScale.coerceIn(-3, 4)
		if (this.maxScale == setMaxScale) {
			return
		}
		this.maxScale = setMaxScale
		clearShowItems()
		invalidate()
	}

	/**
	 * 最大表示スケールをクリアする(デフォルト値設定)。
	 */
	fun clearMapMaxScale() {
		setMapMaxScale(DEFAULT_MAX_SCALE)
	}

	/**
	 * MapModeを設定する。
	 *
	 * @param mapMode マップモード。
	 */
	fun setMapMode(mapMode: MapMode2) {
		// This equality check runs before the lock is taken. The update itself happens under the
		// lock.
		if (this.mapMode == mapMode) {
			return
		}
		lock.withLock {
			this.mapMode = mapMode
			clearShowItems()
			// Renderables are dropped because the mode changes what is requested, through
			// isOnlyVFormatRequest.
			helper.clearRenderable()
		}
		invalidate()
	}

	/**
	 * パレット更新時の挙動を設定する。
	 * @param style 更新方式
	 */
	fun setPaletteRefreshStyle(style: PaletteRefreshStyle) {
	}

	/**
	 * 設定したズーム値範囲のみ表示する機能を有効にする。
	 * @param zoomRange 表示範囲(ズーム)
	 */
	fun setZoomRange(zoomRange: NTZoomRange) {
		visibleZoomRange = NTZoomRange(zoomRange)
		invalidate()
	}

	/**
	 * 表示ズーム制限を無効にする。
	 * [setZoomRange] が有効化されている場合、すべての範囲表示を行う。
	 */
	fun clearZoomRange() {
		visibleZoomRange = null
		invalidate()
	}

	/**
	 *　キャッシュを削除する。
	 */
	fun refreshCache() {
		clearCache()
	}

	/**
	 *　キャッシュを削除する。
	 */
	fun clearCache() {
		lock.withLock {
			// Resetting requestId makes the next updateCamera stamp a fresh id.
			requestId = NO_REQUEST_ID
			clearShowItems()
			helper.clearCache()
		}
	}

	/**
	 * 作成待ちのデータがあるかどうか
	 */
	fun getIsCreateBusy(): Boolean = helper.getIsCreateBusy()

	/**
	 * 著作権文字列を取得
	 *
	 * @param zoomLevel ズーム
	 * @param location 判定位置
	 * @return 著作権リスト
	 */
	fun getMapCopyright(zoomLevel: Int, location: NTGeoLocation): Set<String> {
		val mapZoom = mMapGLContext.mapCamera.zoomConverter.toPixels(zoomLevel.toFloat())
		return helper.getCopyright(mapZoom, location)
	}

	/**
	 * 指定したズーム値が表示範囲外か判定します。
	 *
	 * @param level 現在のズーム値。
	 */
	private fun isValidZoomRange(level: Float): Boolean {
		// Returns true only when a range is set and does not contain the level. With no range set,
		// it returns false.
		visibleZoomRange?.also {
			if (!it.contains(level)) {
				return true
			}
		}
		return false
	}

	/**
	 * 最大表示スケールを取得する。
	 */
	val mapMaxScale: Int
		get() = maxScale
}
