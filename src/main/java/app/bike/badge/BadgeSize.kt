package app.bike.badge

/**
 * Size of a numbered via badge; BadgeRenderer holds the icon and text layout of each.
 */
enum class BadgeSize {
    LARGE,
    MEDIUM,
    SMALL,
}
