/*
 * Holds a mesh name together with its cherry blossom main info as one value-compared task.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms.type

import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomMainInfo

internal data class NTCherryBlossomCreateTask(
    val meshName: String,
    val mainInfo: NTCherryBlossomMainInfo
)
