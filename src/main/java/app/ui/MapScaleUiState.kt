/*
 * Map scale control state; all flags default to true, and scale text and width default to absent.
 */
package app.ui

data class MapScaleUiState(
    val isVisible: Boolean = true,
    val isZoomInEnabled: Boolean = true,
    val isZoomOutEnabled: Boolean = true,
    val scaleText: String? = null,
    val scaleIndicatorWidthPx: Float? = null,
)
