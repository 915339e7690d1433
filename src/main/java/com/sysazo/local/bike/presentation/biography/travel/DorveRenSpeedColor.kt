/*
 * Holds thirty fixed track colors in order and turns a leading run of them into a lookup keyed
 * from 1.
 */
package com.sysazo.local.bike.presentation.biography.travel

import android.graphics.Color

/**
 * 軌跡に表示する色と速度の対応
 */
internal enum class DorveRenSpeedColor(val colorHex: String) {
    COLOR_1("#00ff04"),
    COLOR_2("#1aff04"),
    COLOR_3("#33ff03"),
    COLOR_4("#4dff03"),
    COLOR_5("#66ff02"),
    COLOR_6("#80ff02"),
    COLOR_7("#99ff02"),
    COLOR_8("#b3ff01"),
    COLOR_9("#ccff01"),
    COLOR_10("#e6ff00"),
    COLOR_11("#ffff00"),
    COLOR_12("#fff503"),
    COLOR_13("#ffea05"),
    COLOR_14("#ffe008"),
    COLOR_15("#ffd50a"),
    COLOR_16("#ffcb0d"),
    COLOR_17("#ffc10f"),
    COLOR_18("#ffb612"),
    COLOR_19("#ffac14"),
    COLOR_20("#ffa117"),
    COLOR_21("#ff9719"),
    COLOR_22("#ff8617"),
    COLOR_23("#ff7514"),
    COLOR_24("#ff6512"),
    COLOR_25("#ff5410"),
    COLOR_26("#ff430d"),
    COLOR_27("#ff320b"),
    COLOR_28("#ff2209"),
    COLOR_29("#ff1106"),
    COLOR_30("#ff1126"),
    ;

    companion object {
        /**
         * Clamps size to 1..30, so 0 yields only {1: COLOR_1} and 45 yields all thirty entries.
         * Each call builds a new map and parses every hex string again.
         */
        fun getSpeedColorMap(size: Int): Map<Int, Int> {
            val padding = size.coerceIn(1, values().size)
            return values()
                .slice(0 until padding)
                .associate { color -> (color.ordinal + 1) to Color.parseColor(color.colorHex) }
        }
    }
}
