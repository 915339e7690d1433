/*
 * Holds one composable lambda that draws ChildMyRouteContent with fixed preview routes and empty
 * callbacks. SavedRouteScreenComposableSingletons creates this class in its companion and keeps
 * only the lambda.
 */
package com.sysazo.local.bike.presentation.savedroute.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.presentation.myroute.compose.ChildMyRouteContent
import com.sysazo.local.bike.presentation.myroute.compose.previewMyRouteList

/**
 * Each instance builds its own lambda. The singletons holder creates one instance, so a single
 * lambda is shared by all callers of getLambda2.
 */
internal class SavedRouteScreenLambda2 {

    /** My-route list filled with preview data and no-op callbacks. */
    val lambda2: @Composable () -> Unit = {
        ChildMyRouteContent(
            myRoutes = previewMyRouteList,
            searchStatus = SearchStatus.Success,
            error = SearchErrorType.NETWORK_ERROR,
            onBackClick = {},
            onRouteSelected = {},
            onRouteRenamed = {},
            onRouteEdited = {},
            onRouteRemoved = {},
            onAddRouteClick = {}
        )
    }
}
