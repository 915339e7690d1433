package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import mh.c_2

/**
 * Both may be null; NTCherryBlossomMetaInfo substitutes null serials and empty meshes.
 */
data class NTCherryBlossomMetaResponse(
    @c_2("serials") val serials: NTCherryBlossomMetaSerials?,
    @c_2("meshes") val meshes: List<String>?
)
