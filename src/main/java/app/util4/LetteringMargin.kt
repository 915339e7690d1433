package app.util4

/** Screen space, in pixels per side, kept free of the fitted area for panels drawn over the map. */
class LetteringMargin(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
)
