/*
 * Wraps a line renderable with a string key. equals and hashCode compare only the key, so a Set
 * holds at most one renderable per key.
 */
package com.sysazo.components.map3.render.manager.illumination.type

import maprender.LineRenderable

internal data class NTRoadImpassableLineRenderable(
    val key: String,
    val renderable: LineRenderable
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NTRoadImpassableLineRenderable) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
