/*
 * Map orientation modes keyed by string; findByKey turns an unknown key into HeadingUp2D, not
 * None.
 */
package com.sysazo.local.bike.data

enum class MapDirection(val key: String) {
    None("NONE"),
    HeadingUp2D("HEADDING"),
    HeadingUp3D("HEADDING_3D"),
    NorthUp2D("NORTH")
    ;

    companion object {
        fun findByKey(targetKey: String): MapDirection {
            return values().find { it.key == targetKey } ?: HeadingUp2D
        }
    }
}
