/*
 * Carries a request id, a mesh name and the main info together as one mesh load request.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure.type

import com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.NTGeoBufMeshFigureMainInfo

internal class NTGeoBufMeshFigureLoadTask(
    val requestId: Long,
    val meshName: String,
    val mainInfo: NTGeoBufMeshFigureMainInfo,
)
