package app.compose3

/**
 * The anchors a [DraggableBottomSheet] settles at: collapsed to its peek height, half expanded, or
 * fully expanded.
 */
enum class SheetValue {
    Collapsed,
    HalfExpanded,
    Expanded,
}
