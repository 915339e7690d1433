/*
 * Maps road-type strings to enum constants. findByName compares the input against each roadType
 * exactly, with case counted.
 */
package com.sysazo.local.bike.data.detourroutead

enum class TargetRoad(val roadType: String) {
    FREE("free"),
    EXPRESS("express"),
    BOTH("both");

    companion object {
        fun findByName(name: String): TargetRoad {
            TargetRoad.values().forEach {
                if (it.roadType == name) {
                    return it
                }
            }
            // Unknown or differently cased input, such as "Free", falls back to BOTH.
            return BOTH
        }
    }
}
