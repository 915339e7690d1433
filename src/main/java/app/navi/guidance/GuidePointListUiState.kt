package app.navi.guidance

/**
 * A targetIndex of -1 means no item is targeted.
 */
data class GuidePointListUiState(
    val items: List<GuidePointItem> = emptyList(),
    val targetIndex: Int = -1,
    val isUserBrowsing: Boolean = false,
)
