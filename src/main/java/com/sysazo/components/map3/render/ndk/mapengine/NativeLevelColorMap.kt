/*
 * Holds a native level-to-color table that is allocated when the object is constructed and freed
 * by destroy, which also zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.util4.FloatColor

/**
 * [LevelColor]のリストを持つ
 */
class NativeLevelColorMap {

    var instance: Long = ndkCreate()
        private set

    /**
     * レベルカラーを追加する
     *
     * @param level レベル
     * @param color レベルの色
     */
    fun addLevelColor(level: Float, color: FloatColor) {
        // Components 0 to 3 of rgba go out as r, g, b and a. For example, level 5 with rgba [1, 0,
        // 0, 1] sends 5, 1, 0, 0, 1.
        color.rgba.let {
            ndkAddLevelColor(instance, level, it[0], it[1], it[2], it[3])
        }
    }

    /**
     * マップをクリアする
     */
    fun clear() {
        ndkClear(instance)
    }

    fun getSize() {
        ndkGetSize(instance)
    }

    fun destroy() {
        ndkDestroy(instance)
        instance = 0L
    }

    private external fun ndkAddLevelColor(inst: Long, level: Float, r: Float, g: Float, b: Float, a: Float): Boolean

    private external fun ndkClear(inst: Long): Boolean

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(inst: Long): Boolean

    private external fun ndkGetSize(inst: Long): Int
}
