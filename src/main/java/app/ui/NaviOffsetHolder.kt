package app.ui

/**
 * Keeps the last measured sizes of the navigation screen's panels, each a packed size (width in
 * the upper 32 bits, height in the lower), so the fragment can read them outside composition.
 * A size not yet measured is 0.
 */
class NaviOffsetHolder {
    @JvmField var startOffset: Long = 0L
    @JvmField var endOffset: Long = 0L
    @JvmField var topOffset: Long = 0L
    @JvmField var offset: Long = 0L
    @JvmField var size: Long = 0L
    @JvmField var packedSize: Long = 0L
}
