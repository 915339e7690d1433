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

    // Normal navigation's panels (NormalNaviFragment's top area and two-ahead sizes); guideOffset
    // also gives follow navigation on highways its header height (FollowHighwayNaviFragment).
    @JvmField var rerouteOffset: Long = 0L
    @JvmField var subPanelOffset: Long = 0L
    @JvmField var guideOffset: Long = 0L
    @JvmField var normalOffset: Long = 0L
    @JvmField var twoAheadOffset: Long = 0L

    // Highway navigation's panels (HighwayNaviFragment's top area and overlay sizes).
    @JvmField var naviOverlaySize: Long = 0L
    @JvmField var topAreaSize: Long = 0L
    @JvmField var wholeSize: Long = 0L
    @JvmField var naviTopGuidePointListSize: Long = 0L
    @JvmField var naviTopSize: Long = 0L

    // Follow navigation on ordinary roads: the intersection parts' offset in pixels, its header
    // height while they show (FollowOrdinaryNaviFragment).
    @JvmField var intersectionOffset: Float = 0f
}

/** The width of a packed size: its upper 32 bits. */
val Long.upper: Int get() = (this shr 32).toInt()

/** The height of a packed size: its lower 32 bits. */
val Long.lower: Int get() = (this and 0xFFFFFFFFL).toInt()
