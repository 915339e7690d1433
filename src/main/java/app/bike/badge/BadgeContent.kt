/*
 * Two kinds of badge content: a drawable resource or numbered overflow badge.
 */
package app.bike.badge

sealed class BadgeContent {
    data class Resource(val resId: Int) : BadgeContent()
    data class Overflow(val index: Int, val size: BadgeSize) : BadgeContent()
}
