/*
 * Maps the strings lv1 to lv6 onto intensity levels 1 to 6.
 */
package com.sysazo.local.bike.data.weather

enum class PrecipitationType(val levelStr: String, val level: Int) {

    LV_1("lv1", 1),
    LV_2("lv2", 2),
    LV_3("lv3", 3),
    LV_4("lv4", 4),
    LV_5("lv5", 5),
    LV_6("lv6", 6);

    companion object {

        /**
         * Scans the values in order for an exact, case-sensitive match and returns null if none is
         * found.
         */
        fun findByLevelStr(levelStr: String) = values().firstOrNull { it.levelStr == levelStr }

    }

}
