/*
 * Ties a string key and a Collidable2 to their NTLannoNoData and section. As a data class, its
 * equality compares all four fields.
 */
package com.sysazo.components.map3.render.manager.lannono

import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoSection
import map.render.gl.Collidable2

internal data class NTLannoNoCollidable(
        val key: String,
        val collidable: Collidable2,
        val data: NTLannoNoData,
        val section: NTLannoNoSection
)
