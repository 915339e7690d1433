/*
 * Pairs a lower-left and an upper-right Coordinate into a serializable rectangle value.
 */
package com.sysazo.value.location

import java.io.Serializable

data class CoordinateRect(
        /**
         * 矩形の左下の座標
         */
        val minCoord: Coordinate,
        /**
         * 矩形の右上の座標
         */
        val maxCoord: Coordinate
) : Serializable
