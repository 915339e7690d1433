package com.sysazo.components.map3.render.manager.roadimpassable

import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.NTRoadImpassableMainInfo

/**
 * An object to create item.
 */
internal class NTRoadImpassableCreateTask(
    /**
     * Request ID.
     */
    val requestId: Long,
    /**
     * Mesh name.
     */
    val meshName: String,
    /**
     * Information to draw.
     */
    val mainInfo: NTRoadImpassableMainInfo
)
