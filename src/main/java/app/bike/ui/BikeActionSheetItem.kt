/*
 * One action sheet row: a title, optional detail text and an optional icon resource.
 */
package app.bike.ui

data class BikeActionSheetItem(
    val title: String,
    val detail: String? = null,
    val iconResId: Int? = null,
)
