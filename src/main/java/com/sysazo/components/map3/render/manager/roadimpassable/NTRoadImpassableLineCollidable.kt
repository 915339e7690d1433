/*
 * Pairs a line's collision object with its regulation data. Equality and hashCode use only the
 * key, so a set keeps just one entry for each key.
 */
package com.sysazo.components.map3.render.manager.roadimpassable

import map.render.gl.Collidable2

/**
 * マップ描画時に衝突判定を行うラインを保持するクラス.
 */
internal data class NTRoadImpassableLineCollidable(
    /** キー. */
    val key: String,
    /** 衝突判定に使用するオブジェクト. */
    val collidable: Collidable2,
    /** ラインに紐づくデータ. */
    val lineData: NTRoadImpassableLineData,
) {

    /**
     * The collidable and lineData fields are ignored here, so two instances with the same key are
     * equal even when their objects differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NTRoadImpassableLineCollidable) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
