/*
 * Holds whether the road type change UI is shown, and it starts hidden.
 */
package app.ui

data class ChangeRoadTypeUiState(
    val isVisible: Boolean = false
) {}
