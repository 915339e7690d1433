/*
 * Groups the line items of one mesh under a key name and passes destroy, render preparation and
 * LOD switching on to every line item in the set.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure.type

import map.render.gl.GraphicContext

internal class NTGeoBufMeshFigureItem(
    val keyName: String,
    val meshName: String,
    val lineItemList: Set<NTGeoBufMeshFigureLineItem>,
) {

    var isClickable: Boolean = false

    fun destroy() {
        lineItemList.forEach {
            it.destroy()
        }
    }

    fun prepareRender(graphicContext: GraphicContext) {
        lineItemList.forEach {
            it.prepareRender(graphicContext)
        }
    }

    fun setLodEnabled(enable: Boolean) {
        lineItemList.forEach {
            it.setLodEnabled(enable)
        }
    }
}
