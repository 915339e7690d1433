/*
 * Describes an amenity image by resource IDs; mask and description are optional.
 */
package app.navi.guidance

data class GuidePointAmenityUiState(
    val imageResId: Int,
    val maskResId: Int? = null,
    val descriptionResId: Int? = null
)
