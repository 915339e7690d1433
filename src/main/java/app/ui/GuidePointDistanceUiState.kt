/*
 * Immutable display settings for a distance label: the distance value, visibility, resource IDs
 * for text size and colors, gravity and font weight.
 */
package app.ui

data class GuidePointDistanceUiState(
    val distanceMeters: Int,
    val isRemainedOver10km: Boolean,
    val isVisible: Boolean,
    val textSizeRes: Int,
    val textColorRes: Int,
    val backgroundColorRes: Int,
    val gravity: Int,
    val isBold: Boolean,
)
