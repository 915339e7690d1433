package com.sysazo.local.bike.data

/**
 * Six levels numbered 0 through 5. They are private to this file.
 */
private const val LIBRA_PRIORITY_SKIP_LOW: Int = 0
private const val LIBRA_PRIORITY_SKIP: Int = 1
private const val LIBRA_PRIORITY_WAIT: Int = 2
private const val LIBRA_PRIORITY_NORMAL: Int = 3
private const val LIBRA_PRIORITY_FORCE_LOW: Int = 4
private const val LIBRA_PRIORITY_FORCE: Int = 5

/**
 * The kinds of spoken messages the map screen plays, each with the Libra playback priority
 * (TtsSession maps 1 to 5 onto the engine's priorities; anything else is SKIP_LOW).
 */
enum class TtsMediaType(val libraPriority: Int) {
    VELOCITY_CAUTION(LIBRA_PRIORITY_NORMAL),
    RECOMMENDATION_ROUTE(LIBRA_PRIORITY_NORMAL),
}
