/*
 * Maps a POI type name to its constant and falls back to SPOT when the name is null or unmatched.
 */
package com.sysazo.local.bike.data.poitype

enum class PoiType(val typeName: String) {
    SPOT("spot"),
    NODE("node"),
    ADDRESS("address"),
    ;

    companion object {
        fun find(typeName: String?): PoiType = values().find { it.typeName == typeName } ?: SPOT
    }
}
