package app.navi.guidance

/**
 * A currentIndex of -1 means no item is targeted.
 */
data class GuidePointListUiState(
    val items: List<GuidePointListItemUiState> = emptyList(),
    val currentIndex: Int = -1,
    val isUserBrowsing: Boolean = false,
)
