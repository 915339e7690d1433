/*
 * Holds the preformatted current-time text and whether it is shown.
 */
package app.ui

data class CurrentTimeUiState(
    val nowTime: String,
    val isVisible: Boolean,
)
