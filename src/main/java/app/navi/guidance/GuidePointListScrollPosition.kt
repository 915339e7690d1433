/*
 * Stores a list scroll position as an item index and an offset, compared by value.
 */
package app.navi.guidance

data class GuidePointListScrollPosition(
    val index: Int,
    val offset: Int,
)
