package app.navi.guidance

/**
 * Which kind of row a guide point list item is: a guide point on an expressway, or one on an
 * ordinary road. The list picks the row layout by ordinal, so the order must not change.
 */
enum class GuidePointListItemType {
    HIGHWAY,
    ORDINARY,
}
