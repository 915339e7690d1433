package app.ui

/**
 * By default the state is visible with empty text, so nothing readable appears until text is set.
 */
data class CopyrightUiState(
    val text: String = "",
    val isVisible: Boolean = true
)
