/*
 * Chooses playback settings from the size of a log. Each constant pairs a speed multiplier with a
 * base zoom index and a moving-average term count. From TIMES_01 to TIMES_11 the zoom drops by 0.5
 * per step, and the term count always grows by 100 per step.
 */
package com.sysazo.value.dorveren

/**
 * ログ再生関連で利用するパラメタ設定種別
 */
enum class LogPlaybackParamType(times: Int, baseZoomIndex: Float, movingAverageTermCount: Int) {

    // 1倍速
    TIMES_01(1, 7f, 201),
    // 2倍速
    TIMES_02(2, 6.5f, 301),
    // 3倍速
    TIMES_03(3, 6f, 401),
    // 4倍速
    TIMES_04(4, 5.5f, 501),
    // 5倍速
    TIMES_05(5, 5f, 601),
    // 6倍速
    TIMES_06(6, 4.5f, 701),
    // 7倍速
    TIMES_07(7, 4f, 801),
    // 8倍速
    TIMES_08(8, 3.5f, 901),
    // 9倍速
    TIMES_09(9, 3f, 1001),
    // 10倍速
    TIMES_10(10, 2.5f, 1101),
    // 11倍速
    TIMES_11(11, 2f, 1201),
    // 12倍速以上
    TIMES_12(12, 2f, 1301);

    // 倍速
    val times: Int = times

    // 基準となるズーム番号
    val baseZoomIndex: Float = baseZoomIndex

    // 移動平均項数
    val movingAverageTermCount: Int = movingAverageTermCount

    companion object {
        /**
         * Each step covers 4000 entries with an inclusive lower bound: 3999 gives TIMES_01, 4000
         * gives TIMES_02, and 44000 or more gives TIMES_12, while zero or negative sizes give
         * TIMES_01.
         */
        fun getFromLogSize(size: Int): LogPlaybackParamType {
            return when {
                size < 4000 -> TIMES_01
                size < 8000 -> TIMES_02
                size < 12000 -> TIMES_03
                size < 16000 -> TIMES_04
                size < 20000 -> TIMES_05
                size < 24000 -> TIMES_06
                size < 28000 -> TIMES_07
                size < 32000 -> TIMES_08
                size < 36000 -> TIMES_09
                size < 40000 -> TIMES_10
                size < 44000 -> TIMES_11
                else -> TIMES_12
            }
        }
    }
}
