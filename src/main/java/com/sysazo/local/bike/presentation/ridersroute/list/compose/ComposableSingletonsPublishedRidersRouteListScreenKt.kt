/*
 * Holds reusable composable lambdas for the published riders route list. Three are small pieces: a
 * retry label, a list spacer and a loading-more item. Three render PublishedRidersRouteListScreen
 * with fixed UiState values for the Success, Empty and Error screen states. Each lambda reads the
 * theme through the DriveTypographyProvider, DriveColorsProvider or DriveSpacings composition
 * locals, so it must run inside a composition that provides them. The fields are internal vars, so
 * code in the same module can reassign them.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.ridersroute.compose.RouteCardUiState
import com.sysazo.local.bike.presentation.ridersroute.list.PublishedRidersRouteListViewModel
import app.navrail.DriveColorsProvider
import app.drive.theme.DriveSpacings
import app.navrail.DriveTypographyProvider
import car.map.spacerHeight

object ComposableSingletonsPublishedRidersRouteListScreenKt {

    /**
     * Content for a RowScope slot that shows the retry string. It copies the theme's medium button
     * typography and overrides only the color with textButtonLabel, so every other font setting
     * stays as themed.
     */
    internal var lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.published_riders_route_list_retry),
            style = DriveTypographyProvider.current.buttonMediumTypography.copy(
                color = DriveColorsProvider.current.textButtonLabel,
            ),
        )
    }

    /**
     * Lazy list item whose only content is a spacerHeight(12) call. It carries no data, and the
     * size is fixed here rather than read from DriveSpacings.
     */
    internal var lambda2: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(12)
    }

    /**
     * Lazy list item holding the loading-more string. A full-width box, padded on all sides by the
     * theme's medium spacing, centers the text horizontally and vertically.
     */
    internal var lambda3: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = DriveSpacings.current.padding.medium),
            contentAlignment = Alignment.Center,
        ) {
            // Uses the list sub typography recolored through copy to the subText color, leaving
            // the rest of the style as themed.
            Text(
                text = stringResource(R.string.published_riders_route_list_loading_more),
                style = DriveTypographyProvider.current.listSubUnderstateTypography.copy(
                    color = DriveColorsProvider.current.subText,
                ),
            )
        }
    }

    /**
     * Renders the screen in the Success state with one hard-coded RouteCardUiState (roadCount 42,
     * id "pub-abc-001"). Every callback is an empty lambda, including the one taking two ignored
     * parameters, so interactions do nothing.
     */
    internal var lambda4: @Composable () -> Unit = {
        PublishedRidersRouteListScreen(
            state = PublishedRidersRouteListViewModel.UiState(
                items = listOf(
                    RouteCardUiState(
                        creatorName = "奥多摩ツーリングルート",
                        creatorThumbnailUrl = null,
                        prefecture = "東京都千代田区",
                        cityName = "東京都西多摩郡奥多摩町",
                        routeName = "奥多摩湖経由",
                        engineCapacity = "251cc ~ 400cc",
                        createdAt = "2024/11/01",
                        displayUserName = "鈴木太郎",
                        roadCount = 42,
                        id = "pub-abc-001",
                    ),
                ),
                screenState = PublishedRidersRouteListViewModel.ScreenState.Success,
                "",
            ),
            onBack = {},
            onDetailClick = {},
            onUserThumbnailClick = {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
        )
    }

    /**
     * Sets only screenState to Empty, so every other UiState field keeps its default value. The
     * callbacks are the same no-op lambdas as above.
     */
    internal var lambda5: @Composable () -> Unit = {
        PublishedRidersRouteListScreen(
            state = PublishedRidersRouteListViewModel.UiState(
                screenState = PublishedRidersRouteListViewModel.ScreenState.Empty,
            ),
            onBack = {},
            onDetailClick = {},
            onUserThumbnailClick = {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
        )
    }

    /**
     * Error variant built the same way: only screenState is set, with defaults elsewhere and no-op
     * callbacks.
     */
    internal var lambda6: @Composable () -> Unit = {
        PublishedRidersRouteListScreen(
            state = PublishedRidersRouteListViewModel.UiState(
                screenState = PublishedRidersRouteListViewModel.ScreenState.Error,
            ),
            onBack = {},
            onDetailClick = {},
            onUserThumbnailClick = {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
        )
    }
}
