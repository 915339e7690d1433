/*
 * Holds only a visibility flag for text, which is true unless set otherwise.
 */
package com.sysazo.components.map3.render.manager.palette.type

data class NTPaletteTextPaint(
        var isVisible: Boolean = true
)
