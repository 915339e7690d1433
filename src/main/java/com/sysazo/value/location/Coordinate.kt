/*
 * Holds an integer latitude and longitude as a serializable value; invalidInstance sets both
 * fields to Int.MIN_VALUE as a sentinel, and isValid rejects that sentinel.
 */
package com.sysazo.value.location

import java.io.Serializable

/**
 * 座標を保持するクラス
 * 緯度・経度を持つ
 */
data class Coordinate(
    /**
     * 緯度
     */
    val lat: Int,
    /**
     * 経度
     */
    val lon: Int
) : Serializable {

    companion object {

        private const val INVALID_COORDINATE = Int.MIN_VALUE

        /**
         * 無効なインスタンスを生成する
         */
        fun invalidInstance(): Coordinate {
            return Coordinate(
                INVALID_COORDINATE,
                INVALID_COORDINATE
            )
        }
    }

    /**
     * 緯度経度が有効かチェックする
     *
     * @return valid 有効な場合：true, 無効な場合：false
     */
    fun isValid(): Boolean {
        // A coordinate counts as invalid if either field alone equals the sentinel.
        return lat != INVALID_COORDINATE && lon != INVALID_COORDINATE
    }

}
