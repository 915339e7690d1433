/*
 * Pairs a line collidable with its line data under a string key. Equality and hash use only the
 * key, so a Set keeps one entry per key whatever the collidable or data.
 */
package com.sysazo.components.map3.render.manager.illumination.type

import maprender.LineCollidable

import com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableLineData

internal data class NTRoadImpassableLineCollidable(
    val key: String,
    val collidable: LineCollidable,
    val lineData: NTRoadImpassableLineData
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NTRoadImpassableLineCollidable) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
