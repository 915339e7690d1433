package com.sysazo.components.map3.render.manager.palette.type

/**
 * A change to how the palette draws a symbol (icon): starts visible, and the flag stays mutable
 * after construction.
 */
data class NTPaletteSymbolPaint(
        var isVisible: Boolean = true
)
