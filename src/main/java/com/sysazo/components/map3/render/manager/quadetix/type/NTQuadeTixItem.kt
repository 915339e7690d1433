/*
 * Groups the line and polygon items that share one key name within a mesh. Teardown,
 * collision-data lookup and render preparation are forwarded to each item in turn, line items
 * first and then polygon items.
 */
package com.sysazo.components.map3.render.manager.quadetix.type

import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixData
import map.render.gl.GraphicContext

class NTQuadeTixItem(
    /** メッシュ内の表示物の名前. */
    val keyName: String,
    /** メッシュの名前. */
    val meshName: String,
    val lineItemList: List<NTQuadeTixLineItem>,
    val polygonItemList: List<NTQuadeTixPolygonItem>
) {

    var isClickable: Boolean = false

    /** 破棄. */
    fun destroy() {
        for (lineItem in lineItemList) {
            lineItem.destroy()
        }
        for (polygonItem in polygonItemList) {
            polygonItem.destroy()
        }
    }

    /**
     * Returns the first match, searching line items before polygon items, so a name held by both
     * resolves to the line item's data. Returns null when no item holds the name.
     */
    fun findFeatureData(collidableName: String): NTQuadeTixData? {
        for (lineItem in lineItemList) {
            lineItem.collidableDataMap[collidableName]?.let {
                return it
            }
        }
        for (polygonItem in polygonItemList) {
            polygonItem.collidableDataMap[collidableName]?.let {
                return it
            }
        }
        return null
    }

    fun prepareRender(graphicContext: GraphicContext) {
        lineItemList.forEach { lineItem ->
            lineItem.prepareRender(graphicContext)
        }
        polygonItemList.forEach { polygonItem ->
            polygonItem.prepareRender(graphicContext)
        }
    }
}
