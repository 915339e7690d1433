package app.navi.guidance

/**
 * Whether the guidance bottom sheet is collapsed to its peek height or expanded.
 */
enum class SheetState {
    COLLAPSED,
    EXPANDED,
}
