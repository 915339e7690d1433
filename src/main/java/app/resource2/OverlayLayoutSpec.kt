package app.resource2

/**
 * Sizes, in pixels, that a navi parts overlay fragment covers on the map, so that the map can keep
 * its centre and controls clear of them. A part that covers no such area leaves the value at 0.
 */
interface OverlayLayoutSpec {
    /** Height of the area covering the top of the map. */
    val headerHeight: Int get() = 0

    /** Height of the area covering the bottom of the map. */
    val footerHeight: Int get() = 0

    /** Distance of the bottom area from the bottom edge. */
    val footerOffset: Int get() = 0

    /** Width of a panel covering the side of the map (landscape). */
    val sidePanelWidth: Int get() = 0

    /** Width of the guidance area at the top. */
    fun getTopAreaWidth(): Int = 0

    /** Height of the guidance area at the top. */
    fun getTopAreaHeight(): Int = 0

    /** Width of the whole overlay. */
    fun getOverlayWidth(): Int = 0

    /** Width of the two-ahead guidance (the guide point after the next). */
    fun getTwoAheadWidth(): Int = 0

    /** Height of the two-ahead guidance. */
    fun getTwoAheadHeight(): Int = 0
}
