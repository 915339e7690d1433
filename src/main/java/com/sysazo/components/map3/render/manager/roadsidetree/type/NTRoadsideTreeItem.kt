package com.sysazo.components.map3.render.manager.roadsidetree.type

import map.render.gl.GraphicContext

/**
 * 3D街路樹描画アイテム.
 *
 * @param multiSegment 描画するマルチセグメント.
 * @param tree3DList 描画する3D街路樹のリスト.
 */
class NTRoadsideTreeItem(
        val multiSegment: NTRoadsideTreeMultiSegment?,
        val tree3DList: List<NTRoadside3DTree>?) {

    /**
     * 本クラスが保持するリソースの開放.
     *
     * @param graphicContext GL描画用のコンテキスト
     */
    fun dispose(graphicContext: GraphicContext?) {
        // Only the 3D trees are disposed here; multiSegment is not destroyed by this call.
        tree3DList?.forEach { it.dispose(graphicContext) }
    }
}
