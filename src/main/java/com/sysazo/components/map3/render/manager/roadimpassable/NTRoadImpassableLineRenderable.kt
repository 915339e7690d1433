/*
 * Holds a keyed line renderable. Equality and hashCode use only the key, so a set keeps one
 * renderable for each mesh and line-type key.
 */
package com.sysazo.components.map3.render.manager.roadimpassable

import map.render.gl.Renderable

/**
 * マップ描画に使用するラインを保持するクラス.
 */
internal data class NTRoadImpassableLineRenderable(
    /** キー. */
    val key: String,
    /** 描画に使用するオブジェクト. */
    val renderable: Renderable,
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
