/*
 * Holds one composable lambda that draws FavoriteRouteContent with fixed preview favorites and
 * empty callbacks. SavedRouteScreenComposableSingletons creates this class once and exposes the
 * lambda through getLambda3.
 */
package com.sysazo.local.bike.presentation.savedroute.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.presentation.myroute.compose.FavoriteRouteContent
import com.sysazo.local.bike.presentation.myroute.compose.previewFavoriteRouteList

/**
 * The lambda has no parameters, so it draws the same fixed content on every call.
 */
internal class SavedRouteScreenLambda3 {

    /** Favorite-route list filled with preview data and no-op callbacks. */
    val lambda3: @Composable () -> Unit = {
        FavoriteRouteContent(
            favoriteRoutes = previewFavoriteRouteList,
            searchStatus = SearchStatus.Success,
            error = SearchErrorType.NETWORK_ERROR,
            onBackClick = {},
            onRouteSelected = {},
            onAddRouteClick = {}
        )
    }
}
