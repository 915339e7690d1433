/*
 * Immutable holder of one card's display values: title, orgName and destName are required, the
 * rest nullable, and publicRouteId defaults to null.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose

data class RouteCardUiState(
    val title: String,
    val thumbnailUrl: String?,
    val orgName: String,
    val destName: String,
    val description: String?,
    val displacementText: String?,
    val updatedAt: String?,
    val authorName: String?,
    val favoritesCount: Int?,
    val publicRouteId: String? = null,
)
