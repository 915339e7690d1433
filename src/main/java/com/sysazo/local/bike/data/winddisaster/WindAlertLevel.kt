/*
 * Maps a wind speed in m/s to alert levels, each an inclusive range whose null upper bound means
 * no limit; resolveLevel checks a list in order and returns the first level that matches.
 */
package com.sysazo.local.bike.data.winddisaster

private const val MIN_STRONG_WIND_SPEED = 15

data class WindAlertLevel(
    val minSpeed: Int,
    val maxSpeed: Int?,
    val priority: Int,
    val name: String,
) {
    /**
     * 指定の風速がこの風速レベル内に含まれるかを判定
     *
     * @param windSpeedMps 風速（m/s）
     * @return 風速レベル内に含まれる場合はtrue
     */
    fun contains(windSpeedMps: Int): Boolean =
        windSpeedMps >= minSpeed && maxSpeed?.let { windSpeedMps <= it } != false

    companion object {
        /**
         * 風速レベルのデータ
         */
        val LEVELS =
            listOf(
                WindAlertLevel(
                    minSpeed = MIN_STRONG_WIND_SPEED,
                    maxSpeed = null,
                    priority = 1,
                    name = "強風",
                ),
            )
    }
}

/**
 * 風速レベルから指定の風速がいずれのレベルに含まれるかを解決
 *
 * @param windSpeedMps 風速（m/s）
 * @return 最初に該当した風速レベル
 */
fun List<WindAlertLevel>.resolveLevel(windSpeedMps: Int): WindAlertLevel? {
    // Negative speeds get no level without scanning the list.
    if (windSpeedMps < 0) {
        return null
    }
    // With LEVELS, 15 and 40 both give 強風 and 14 gives null.
    return firstOrNull { it.contains(windSpeedMps) }
}
