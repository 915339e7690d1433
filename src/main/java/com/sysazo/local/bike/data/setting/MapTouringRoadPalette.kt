/*
 * Single-entry enum that holds the palette name string for touring roads.
 */
package com.sysazo.local.bike.data.setting

enum class MapTouringRoadPalette(val paletteName: String) {
    TOURING_ROAD("motorcycle_touringroad")
}
