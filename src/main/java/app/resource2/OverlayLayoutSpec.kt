package app.resource2

/**
 * The room a navi parts overlay fragment takes over the map, in pixels: a header along the top, a
 * footer along the bottom (raised by [footerOffset]) and a side panel. A fragment that has no such
 * part leaves it at 0.
 */
interface OverlayLayoutSpec {
    val headerHeight: Int get() = 0

    val footerHeight: Int get() = 0

    val footerOffset: Int get() = 0

    val sidePanelWidth: Int get() = 0
}
