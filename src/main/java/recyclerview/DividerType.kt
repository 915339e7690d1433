package recyclerview

/**
 * How the divider under a list row is drawn; a row carries it as its R.id.divider_type view tag.
 */
enum class DividerType {
    /** No divider and no space for one. */
    NONE,

    /** A line across the whole width. */
    ALL_LINE,

    /** A line with the decoration's left and right insets. */
    INSET_LINE,

    /** A line inside the row's padding. */
    PADDING_LINE,

    /** The top of a large section. */
    LARGE_SECTION_TOP,
}
