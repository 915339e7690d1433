package app.ui

/**
 * 現在地戻るボタンのUiState
 */
data class CurrentPositionFabUiState(
    /** 現在地戻るボタンが有効か */
    val enable: Boolean = true,
)
