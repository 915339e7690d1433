/*
 * Immutable snapshot of the scrolled menu's flags, optional address name, map position text and
 * its three icon button states.
 */
package app.ui

data class ScrolledMenuUiState(
    val isExpandedMenu: Boolean,
    val isSearching: Boolean,
    val addressName: String?,
    val hasRoute: Boolean,
    val mapPositionText: String,
    val lanraZoButton: ScrolledMenuIconButtonUiState,
    val aroundSearchButton: ScrolledMenuIconButtonUiState,
    val streetViewButton: ScrolledMenuIconButtonUiState,
)
