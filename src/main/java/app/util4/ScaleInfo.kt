package app.util4

/** The scale bar to show: its label [scale] and its [length] on the screen in pixels (ScaleBarOverlay.findScale). */
class ScaleInfo(@JvmField val scale: ScaleUnit, @JvmField val length: Float)
