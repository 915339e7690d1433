package com.sysazo.components.map3.render.manager

import android.content.Intent
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.INTMapLoader
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.maptile.NTMapTileManager
import com.sysazo.components.map3.render.manager.maptile.NTSatelliteCondition
import com.sysazo.components.map3.render.manager.mapvector.NTMapVectorManager
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader
import com.sysazo.components.map3.type.NTZoomRange
import map.traffic.MapDrawPriority
import map.traffic.MapMode2
import map.traffic.PaletteRefreshStyle
import map.traffic.RenderMode
import app.map.view.RenderEnvironment
import map.render.gl.GraphicContext
import blink.HandlerType

class NTMapManager(
        context: NTMapGLContext,
        mapLoader: INTMapLoader,
        satelliteLoader: INTMapSatelliteLoader?,
        private val renderMode: RenderMode
) : NTAbstractGLManager(context) {

    /**
     * Both sub-managers are built for every render mode. Only the tile manager receives the
     * satellite loader, which may be null.
     */
    private val mapTileManager = NTMapTileManager(context, mapLoader, satelliteLoader)
    private val mapVectorManager = NTMapVectorManager(context, mapLoader)
    /**
     * Set once at construction; setMapMode reads it to refuse SATELLITE when no satellite loader
     * was given.
     */
    private val hasSatelliteLoader = (satelliteLoader != null)
    /**
     * Starts at NORMAL and changes only through setMapMode; getMapCopyright and updateCamera
     * branch on it.
     */
    private var mapMode = MapMode2.NORMAL

    /**
     * The when over RenderMode has no else branch, so a new render mode must be handled here and
     * in every other renderMode switch. RASTER, the map options' default, draws tiles through the
     * tile manager as TILE does.
     */
    val meshLoader: NTNvHeapMeshLoader
        get() = when (renderMode) {
            RenderMode.RASTER, RenderMode.TILE -> mapTileManager.meshLoader
            RenderMode.VECTOR -> mapVectorManager.meshLoader
        }

    /**
     * 地図の横スクロールを有効とする.
     * @param enable 有効とする場合は true, 無効とする場合は false
     */
    fun setEnableWorldwideMap(enable: Boolean) {
        // This and the following setters call the tile manager and then the vector manager with
        // the same value, so both stay configured whichever one renderMode reads from.
        mapTileManager.setEnableWorldwideMap(enable)
        mapVectorManager.setEnableWorldwideMap(enable)
    }

    /**
     * 地図の描画優先順を設定する.
     * @param drawPriority 地図の描画優先順
     */
    fun setMapDrawPriority(drawPriority: MapDrawPriority) {
        mapTileManager.setMapDrawPriority(drawPriority)
        mapVectorManager.setMapDrawPriority(drawPriority)
    }

    /**
     * 点線間隔の拡縮を有効にする.
     * @param dashIntervals 点線間隔
     */
    fun setAdjustableDashIntervals(dashIntervals: FloatArray) {
        mapTileManager.setAdjustableDashIntervals(dashIntervals)
        mapVectorManager.setAdjustableDashIntervals(dashIntervals)
    }

    /**
     * スタイルの再読み込みと地図の再ロードを行う.
     */
    fun refreshCache() {
        mapTileManager.refreshCache()
        mapVectorManager.refreshCache()
    }

    /**
     * 地図のズーム範囲を設定する.
     * @param zoomRange ズーム範囲
     */
    fun setZoomRange(zoomRange: NTZoomRange) {
        mapTileManager.setZoomRange(zoomRange)
        mapVectorManager.setZoomRange(zoomRange)
    }

    /**
     * 地図のズーム範囲を解除し、無制限とする.
     */
    fun clearZoomRange() {
        mapTileManager.clearZoomRange()
        mapVectorManager.clearZoomRange()
    }

    /**
     * 地図の描画可能な最大スケールを設定する.
     *
     * @param maxScale 地図の描画可能な最大スケール
     */
    fun setMapMaxScale(maxScale: Int) {
        mapTileManager.setMapMaxScale(maxScale)
        mapVectorManager.setMapMaxScale(maxScale)
    }

    /**
     * 地図の描画可能な最大スケールを取得する.
     *
     * @return 地図の描画可能な最大スケール
     */
    val mapMaxScale: Int
        get() = when (renderMode) {
            RenderMode.RASTER, RenderMode.TILE -> mapTileManager.mapMaxScale
            RenderMode.VECTOR -> mapVectorManager.mapMaxScale
        }

    /**
     * 地図の描画可能な最大スケールの設定を解除する.
     */
    fun clearMapMaxScale() {
        mapTileManager.clearMapMaxScale()
        mapVectorManager.clearMapMaxScale()
    }

    /**
     * 幅0の線を描画するかどうかのフラグを設定する.
     * @param isDrawZeroWidthLine 描画する場合は true, しない場合は false
     */
    fun setDrawZeroWidthLine(isDrawZeroWidthLine: Boolean) {
        mapTileManager.setDrawZeroWidthLine(isDrawZeroWidthLine)
        mapVectorManager.setDrawZeroWidthLine(isDrawZeroWidthLine)
    }

    /**
     * 地図のパレットスタイルを設定する.
     * @param style パレットスタイル
     */
    fun setPaletteRefreshStyle(style: PaletteRefreshStyle) {
        mapTileManager.setPaletteRefreshStyle(style)
        mapVectorManager.setPaletteRefreshStyle(style)
    }

    fun clearCache() {
        mapTileManager.clearCache()
        mapVectorManager.clearCache()
    }

    /**
     * Satellite conditions reach only the tile manager; the vector manager is never given them.
     */
    fun setSatelliteCondition(condition: NTSatelliteCondition) {
        mapTileManager.setSatelliteCondition(condition)
    }

    fun clearSatelliteCondition() {
        mapTileManager.clearSatelliteCondition()
    }

    /**
     * Passing the current mode returns early, so neither manager is notified again. Example:
     * NORMAL to SATELLITE with no satellite loader also returns, leaving mapMode and both managers
     * in NORMAL.
     */
    fun setMapMode(mapMode: MapMode2) {
        // 衛星ローダーが無い場合は衛星モードへ切り替えない
        if (this.mapMode == mapMode || mapMode == MapMode2.SATELLITE && !hasSatelliteLoader) return
        // The field is set before forwarding, and both managers receive the new mode even when
        // only one of them draws.
        this.mapMode = mapMode

        mapTileManager.setMapMode(mapMode)
        mapVectorManager.setMapMode(mapMode)
    }

    fun getMapCopyright(zoomLevel: Int, location: NTGeoLocation): Set<String> {
        return when (renderMode) {
            RenderMode.RASTER, RenderMode.TILE -> mapTileManager.getMapCopyright(zoomLevel, location)
            // Example: with renderMode VECTOR and mapMode SATELLITE, the tile manager is asked,
            // the same source used for RASTER and TILE. This matches updateCamera, which also
            // drives tiles in that case.
            RenderMode.VECTOR -> {
                // ベクター描画でも衛星モードではタイル側の著作権表記を使う
                (if (mapMode == MapMode2.SATELLITE) {
                    mapTileManager.getMapCopyright(zoomLevel, location)
                } else {
                    mapVectorManager.getMapCopyright(zoomLevel, location)
                })!!
            }
        }
    }

    fun setMapLocalMode(enable: Boolean) {
        mapTileManager.setMapLocalMode(enable)
        mapVectorManager.setMapLocalMode(enable)
    }

    /**
     * Fixes the JVM getter name to getIsCreateBusy, the same name the vector manager exposes as a
     * method.
     */
    @get:JvmName("getIsCreateBusy")
    val isCreateBusy: Boolean
        get() = when (renderMode) {
            RenderMode.RASTER, RenderMode.TILE -> mapTileManager.isCreateBusy
            RenderMode.VECTOR -> mapVectorManager.getIsCreateBusy()
        }

    /**
     * Only the managers that draw for the current modes get the camera. In RASTER and TILE the
     * vector manager is not updated at all. In VECTOR with SATELLITE, tiles are updated before the
     * vector map.
     */
    override fun updateCamera(graphicContext: GraphicContext?, env: RenderEnvironment?) {
        when (renderMode) {
            RenderMode.RASTER, RenderMode.TILE -> {
                mapTileManager.updateCamera(graphicContext, env)
            }
            RenderMode.VECTOR -> {
                // 衛星モードではベクター地図に加えて衛星タイルも更新する
                if (mapMode == MapMode2.SATELLITE) {
                    mapTileManager.updateCamera(graphicContext, env)
                }
                mapVectorManager.updateCamera(graphicContext, env)
            }
        }
    }

    /**
     * Unlike camera updates, initialization, handler events and lifecycle calls reach both
     * managers regardless of render or map mode, tile manager first each time.
     */
    override fun init() {
        mapTileManager.init()
        mapVectorManager.init()
    }

    override fun notifyHandlerEvent(handlerType: HandlerType?, intent: Intent?) {
        mapTileManager.notifyHandlerEvent(handlerType, intent)
        mapVectorManager.notifyHandlerEvent(handlerType, intent)
    }

    override fun onStart() {
        mapTileManager.onStart()
        mapVectorManager.onStart()
    }

    override fun onStop() {
        mapTileManager.onStop()
        mapVectorManager.onStop()
    }

    override fun onResume() {
        mapTileManager.onResume()
        mapVectorManager.onResume()
    }

    override fun onPause() {
        mapTileManager.onPause()
        mapVectorManager.onPause()
    }

    /**
     * Destroy and unload follow the same tile-then-vector order as the other lifecycle calls.
     */
    override fun onDestroy() {
        mapTileManager.onDestroy()
        mapVectorManager.onDestroy()
    }

    override fun onUnload() {
        mapTileManager.onUnload()
        mapVectorManager.onUnload()
    }
}
