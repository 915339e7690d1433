/*
 * Menu icon button state holding icon and title resource ids; clickable and untinted by default.
 */
package app.ui

data class ScrolledMenuIconButtonUiState(val iconResId: Int, val titleResId: Int, val isEmphasisTint: Boolean = false, val clickable: Boolean = true)
