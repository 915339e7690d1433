package app.util4

/** Padding, in pixels per side, added to the lettering margin when a region is fitted to the screen. */
class MapMargin(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
)
