package com.sysazo.components.map3.render.manager.quadetix

import com.google.gson.JsonObject

/**
 * The data of one QuadeTix feature: its GeoJSON properties, kept for the feature's collidable so
 * a tap can report them.
 */
data class NTQuadeTixData(val properties: JsonObject)
