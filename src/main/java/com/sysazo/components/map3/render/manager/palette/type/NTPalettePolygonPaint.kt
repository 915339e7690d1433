/*
 * Holds a polygon's fill color, edge color, edge width and visibility. Both colors start as
 * UNSET_COLOR and the width as -1, and setEdge sets the edge color and width together.
 */
package com.sysazo.components.map3.render.manager.palette.type

class NTPalettePolygonPaint {

    var color = UNSET_COLOR
    var edgeColor = UNSET_COLOR
        private set
    var edgeWidth = -1
        private set
    var isVisible = true
        private set

    fun setEdge(color: Int, width: Int) {
        edgeColor = color
        edgeWidth = width
    }

    fun setIsVisible(visible: Boolean) {
        isVisible = visible
    }

    companion object {
        const val UNSET_COLOR = 0x00000001
    }
}
