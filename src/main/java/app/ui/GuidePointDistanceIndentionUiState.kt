package app.ui

/**
 * The distance to a guide point shown as a number and a unit, each with
 * its own text size. The Res fields hold resource IDs rather than the sizes or colours themselves;
 * gravity is an Android Gravity value.
 */
data class GuidePointDistanceIndentionUiState(
    val distanceMeters: Int,
    val isRemainedOver10km: Boolean,
    val isVisible: Boolean,
    val textSizeRes: Int,
    val unitTextSizeRes: Int,
    val textColorRes: Int,
    val backgroundColorRes: Int,
    val gravity: Int,
    val isBold: Boolean,
)
