/*
 * Holds a list of point data alongside a list of 3D tree models.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms.type

internal class NTCherryBlossomItem(
    val pointDataList: List<NTCherryBlossomPointData>,
    val treeModelList: List<NTCherryBlossom3DTree>
)
