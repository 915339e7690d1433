/*
 * Lists body types with display labels and string ids; from returns null for unknown or null ids.
 */
package com.sysazo.local.bike.data.garage

enum class BodyType(val displayName: String, val id: String) {
    MOTORCYCLE("二輪車", "motorcycle"),
    TRIKE("三輪車（トライク）", "trike"),
    SIDECAR("サイドカーあり", "sidecar");

    companion object {
        fun from(id: String?): BodyType? = entries.find { it.id == id }
    }
}
