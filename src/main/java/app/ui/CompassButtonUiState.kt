/*
 * Immutable compass button state whose defaults describe a visible, north-up, untilted compass
 * with no base drawable.
 */
package app.ui

data class CompassButtonUiState(
    val isVisible: Boolean = true,
    val isNorthUp: Boolean = true,
    val direction: Int = 0,
    val tilt: Float = 0F,
    val baseDrawableRes: Int? = null,
)
