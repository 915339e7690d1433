/*
 * Shows station-point labels on the annotation layer for the mesh tiles the camera is currently
 * drawing. On each camera update, the visible mesh/level list is passed to the load helper, and
 * the helper's cached items are then diffed against the items already shown, so label groups are
 * added or removed. The helper's onUpdate callback calls invalidate, which lets a later camera
 * update pick up data that has finished loading. One reentrant lock guards requestId, the shown
 * items and the click settings across camera, handler and lifecycle calls. init() must run before
 * any camera update or palette callback, because paletteManager and annotationLayer are lateinit.
 */
package com.sysazo.components.map3.render.manager.stationpoint

import android.content.Intent
import app.map.MapCameraController
import app.map.poi.AnnotationLayer
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import app.mapicon.ConcatTexture2D
import app.util4.MeshPaletteLevel
import blink.HandlerType
import com.sysazo.components.map3.options.access.loader.INTStationPointLoader
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointData
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointItem
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette
import map.render.gl.GraphicContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NTStationPointManager(
    private val mapGLContext: NTMapGLContext,
    private val stationPointLoader: INTStationPointLoader,
    private val rendererExecutor: ExecutorService
) : NTAbstractGLManager(mapGLContext) {

    companion object {
        private const val DEFAULT_MIN_SCALE = 1
        private const val DEFAULT_MAX_SCALE = 3
        /**
         * updateCamera replaces this with the current time in milliseconds and clearCache restores
         * it, so one id covers every update between cache clears.
         */
        private const val NO_REQUEST_ID: Long = -1
    }

    private val helper: NTStationPointLoadHelper

    /**
     * Items whose label groups have been added to annotationLayer; updateLayer and clearShowItems
     * keep this in step with the layer.
     */
    private val showItemList = ArrayList<NTStationPointItem>()

    private var onClickListener: MapCameraController.TrackTag? = null

    private var requestId = NO_REQUEST_ID

    private lateinit var paletteManager: NTPaletteManager
    private lateinit var annotationLayer: AnnotationLayer

    /**
     * Reentrant because clearCache calls clearShowItems, and setStationPointClickListener calls
     * setStationPointClickable, while already holding it.
     */
    private val lock = ReentrantLock()

    init {
        val datumSettings = mapGLContext.mapCamera.datumSettings
        helper = NTStationPointLoadHelper(
            mapGLContext,
            stationPointLoader,
            datumSettings,
            rendererExecutor,
            createLoadHelperListener()
        )
    }

    public override fun init() {
        // The !! throws if the context has no palette manager.
        paletteManager = mapGLContext.getPaletteManager()!!
        annotationLayer = glLayerHelper.route.noteAnnotationLayer
    }

    /**
     * Forwards the helper's palette queries to paletteManager, so these callbacks fail if the
     * helper invokes them before init() has run.
     */
    private fun createLoadHelperListener() : NTStationPointLoadHelperListener{
        return object : NTStationPointLoadHelperListener{
            override fun onUpdate() {
                invalidate()
            }

            override fun getIconConcatTexture(region: NTMapRegion): ConcatTexture2D? {
                return paletteManager.getIconConcatTexture(region)
            }

            override fun getDrawPalette(region: NTMapRegion): INTNvPalette? {
                return paletteManager.getRegionPalette(region)
            }

            override fun getAvailablePaletteRegions(): List<NTMapRegion>? {
                return paletteManager.availablePaletteRegions
            }

            override fun onClickStationPointLabel(stationPointData: NTStationPointData, position: NTVector2) {
                onClickListener?.also {
                }
            }

        }
    }

    fun setStationPointClickListener(listener : MapCameraController.TrackTag?) {
        lock.withLock {
            onClickListener = listener
            // A non-null listener makes labels clickable and null makes them non-clickable.
            setStationPointClickable(listener != null)
        }
    }

    fun isStationPointClickable(): Boolean {
        return helper.isClickable()
    }

    fun setStationPointClickable(clickable: Boolean) {
        lock.withLock {
            helper.setClickable(clickable)
        }
    }

    override fun notifyHandlerEvent(
        handlerType: HandlerType?,
        intent: Intent?
    ) {
        lock.withLock {
            super.notifyHandlerEvent(handlerType, intent)
            // A palette change drops every shown label and the helper cache, and resets requestId,
            // so the next camera update starts a fresh request.
            if (handlerType == HandlerType.PALETTE) {
                clearCache()
            }
        }
    }

    override fun updateCamera(graphicContext: GraphicContext, env: RenderEnvironment) {
        lock.withLock{
            // The same id is kept across frames until clearCache resets it.
            if (requestId == NO_REQUEST_ID) {
                requestId = System.currentTimeMillis()
            }
            val meshLevelList = calcDrawMeshLevelList(env)
            helper.update(graphicContext, requestId, meshLevelList)
            updateLayer(meshLevelList)
        }
    }

    private fun calcDrawMeshLevelList(env: RenderEnvironment): List<MeshPaletteLevel> {
        // env must be a MapContext2 or the cast throws. For example, with meshScale 2, tile zoom
        // 14.7 and three drawn meshes, this gives three entries at level 14. With meshScale 4 it
        // gives an empty list, so updateLayer removes every shown label.
        val scale: Int = (env as MapContext2).camera.meshScale
        return if (scale in DEFAULT_MIN_SCALE..DEFAULT_MAX_SCALE) {
            val level = env.camera.tileZoomLevel.toInt()
            env.drawRectMesh
                .map {
                    MeshPaletteLevel(it, level)
                }
        } else {
            emptyList()
        }
    }

    /**
     * Diffs by equals on NTStationPointItem. For example, if {A,B} is shown and the cache holds
     * {B,C}, A's groups are removed, C's are added, and {B,C} ends up shown. Meshes with no cached
     * data are skipped, so their labels stay hidden until the helper has loaded them.
     */
    private fun updateLayer(meshLevelList: List<MeshPaletteLevel>) {
        val newItemList = ArrayList<NTStationPointItem>()
        val removeItemList = showItemList.toMutableList()
        meshLevelList.forEach { meshLevel ->
            val item = helper.getCacheData(meshLevel)
            if (item != null) {
                newItemList.add(item)
            }
        }
        removeItemList.removeAll(newItemList)
        newItemList.removeAll(showItemList)

        removeItemList
            .asSequence()
            .flatMap { it.labelGroupList.asSequence() }
            .forEach { group ->
                annotationLayer.removeStationLabels(group)
            }
        newItemList
            .asSequence()
            .flatMap { it.labelGroupList.asSequence() }
            .forEach { group ->
                annotationLayer.run {
                    // Holds the layer's monitor so both adds and the refresh request happen as one
                    // step for any other code that synchronizes on the layer.
                    synchronized(this) {
                        annotations.add(group.textLabel)
                        annotations.add(group.iconGroupLabel)
                        this.requestRefresh()
                    }
                }
            }

        // Updated only after the layer changes, so the next diff compares against what the layer
        // actually holds.
        showItemList.removeAll(removeItemList)
        showItemList.addAll(newItemList)
    }

    private fun clearShowItems() {
        lock.withLock {
            showItemList
                .asSequence()
                .flatMap { it.labelGroupList.asSequence() }
                .forEach { group ->
                    annotationLayer.removeStationLabels(group)
                }
            showItemList.clear()
        }
    }

    fun clearCache() {
        lock.withLock {
            requestId = NO_REQUEST_ID
            clearShowItems()
            helper.clearCache()
        }
    }

    override fun onStop() {
        super.onStop()
        clearCache()
    }

    /**
     * Unlike onStop, this removes the labels but leaves requestId unchanged, and hands cleanup to
     * helper.onUnload instead of helper.clearCache.
     */
    override fun onUnload() {
        super.onUnload()
        clearShowItems()
        helper.onUnload()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearCache()
        helper.onDestroy()
    }

}
