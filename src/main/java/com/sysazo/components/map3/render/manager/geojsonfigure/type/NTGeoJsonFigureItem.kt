/*
 * Groups the line, polygon and point items built for one figure condition and passes each
 * lifecycle call on to every item in those three lists. Lookups by collidable name search the
 * lines first, then the polygons, then the points.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure.type

import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

import map.render.gl.GraphicContext

/**
 * 図形の条件と描画アイテム.
 */
internal class NTGeoJsonFigureItem(
    val condition: NTGeoJsonFigureCondition,
    val lineItemList: List<NTGeoJsonFigureLineItem>,
    val polygonItemList: List<NTGeoJsonFigurePolygonItem>,
    val pointItemList: List<NTGeoJsonFigurePointItem>
) {

    var isClickable = false

    fun destroy() {
        lineItemList.forEach { it.destroy() }
        polygonItemList.forEach { it.destroy() }
        pointItemList.forEach { it.destroy() }
    }

    /**
     * Returns the first match in line, polygon, point order, so a name found in more than one item
     * resolves to the earlier list; returns null when no item maps the name.
     */
    fun findFeatureData(collidableName: String): NTGeoJsonFigureFeatureData? {
        lineItemList.forEach { item ->
            item.collidableDataMap[collidableName]?.let {
                return it
            }
        }
        polygonItemList.forEach { item ->
            item.collidableDataMap[collidableName]?.let {
                return it
            }
        }
        pointItemList.forEach { item ->
            item.collidableDataMap[collidableName]?.let {
                return it
            }
        }
        return null
    }

    fun prepareRender(graphicContext: GraphicContext, camera: NTNvProjectionCamera) {
        lineItemList.forEach { it.prepareRender(graphicContext) }
        // Only polygon items receive the camera; line and point items prepare from the graphic
        // context alone.
        polygonItemList.forEach { it.prepareRender(graphicContext, camera) }
        pointItemList.forEach { it.prepareRender(graphicContext) }
    }

    /**
     * アンロードする.
     */
    fun unload() {
        lineItemList.forEach { it.unload() }
        polygonItemList.forEach { it.unload() }
        pointItemList.forEach { it.unload() }
    }
}
