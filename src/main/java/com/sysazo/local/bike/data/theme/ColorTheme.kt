/*
 * Maps a theme key to a ColorTheme; unknown keys fall back to BLUE.
 */
package com.sysazo.local.bike.data.theme

enum class ColorTheme(val key: String) {
    BLUE("blue");

    companion object {

        fun findByKey(targetKey: String): ColorTheme {
            return values().firstOrNull { it.key == targetKey } ?: BLUE
        }
    }
}
