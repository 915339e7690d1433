/*
 * Immutable status text and visibility state, with isPrediction defaulting to false.
 */
package app.ui

data class VicsTimeUiState(
    val statusText: String,
    val isVisible: Boolean,
    val isPrediction: Boolean = false,
)
