/*
 * Shows the user's favorite routes as a scrolling list of cards, with a loading or error overlay
 * and optional thumbnail and share dialogs on top. FavoriteRouteScreen turns the view model's
 * LiveData into Compose state and passes it, with callbacks into the view model, to the stateless
 * FavoriteRouteContent. Only the open thumbnail path is kept inside the composable; the loading
 * state and the share dialog state come from the view model. The preview functions render
 * FavoriteRouteContent with fixed data for the success, empty, failed and loading states.
 */
package com.sysazo.local.bike.presentation.myroute.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.FavoriteRoute
import com.sysazo.local.bike.presentation.myroute.FavoriteRouteViewModel
import com.sysazo.local.bike.presentation.ridersroute.compose.FavoriteRouteCard
import com.sysazo.local.bike.presentation.ridersroute.list.compose.RidersRouteShareDialog
import com.sysazo.local.bike.presentation.ridersroute.list.compose.RouteThumbnailDialog

import app.drive.theme.DriveTheme as AppTheme
import app.util8.getThemeColor

@Composable
fun FavoriteRouteScreen(
    viewModel: FavoriteRouteViewModel,
    modifier: Modifier = Modifier
) {
    // Until the LiveData emits, the screen shows an empty list in the Loading state, so the
    // loading overlay appears first.
    val favoriteRouteItemList by viewModel.favoriteRouteItemList.observeAsState(initial = emptyList())
    val loadingState by viewModel.loadingState.observeAsState(initial = SearchStatus.Loading)
    val searchErrorType by viewModel.searchErrorType.observeAsState(initial = SearchErrorType.NETWORK_ERROR)
    // This has no initial value, so it stays null and no share dialog is drawn until the view
    // model sets a value.
    val shareDialogUiState by viewModel.shareDialog.observeAsState()

    FavoriteRouteContent(
        favoriteRouteItemList = favoriteRouteItemList,
        loadingState = loadingState,
        searchErrorType = searchErrorType,
        shareDialogUiState = shareDialogUiState,
        onScrollChanged = { viewModel.onScrollChanged() },
        onItemClick = { item ->
            viewModel.onClickFavoriteRouteItem(item)
        },
        onShareClick = { item -> viewModel.onShareClick(item) },
        onShareDismiss = { viewModel.onShareDismiss() },
        onShareLinkClick = { viewModel.onShareLinkClick() },
        onClickLoadingErrorButton = { viewModel.onClickLoadingErrorButton() },
        modifier = modifier
    )
}

/**
 * This holds no screen data of its own, which lets the previews drive it with plain values and
 * no-op callbacks.
 */
@Composable
fun FavoriteRouteContent(
    favoriteRouteItemList: List<FavoriteRoute>,
    loadingState: SearchStatus,
    searchErrorType: SearchErrorType,
    shareDialogUiState: FavoriteRouteViewModel.ShareDialogUiState? = null,
    onScrollChanged: () -> Unit,
    onItemClick: (FavoriteRoute) -> Unit,
    onShareClick: ((FavoriteRoute) -> Unit) = {},
    onShareDismiss: () -> Unit = {},
    onShareLinkClick: () -> Unit = {},
    onClickLoadingErrorButton: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A non-null path opens the thumbnail dialog, and dismissing the dialog sets it back to null.
    // Because it uses remember, the open dialog is lost when this composable leaves the
    // composition.
    var thumbnailDialogPath by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Color(context.getThemeColor(R.attr.surface_background)),
                RectangleShape
            )
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            val listState = rememberLazyListState()
            // The effect restarts every time the flag changes, but it calls back only when the
            // flag becomes true. A single drag therefore reports one scroll start, and reports
            // nothing when scrolling stops.
            LaunchedEffect(listState.isScrollInProgress) {
                if (listState.isScrollInProgress) onScrollChanged()
            }
            // The 56dp bottom padding lets the last card scroll that far above the bottom edge of
            // the list.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                state = listState,
                contentPadding = PaddingValues(bottom = 56.dp)
            ) {
                // The key is null, so each row is identified by its position. Any remembered state
                // inside a card follows the index, not the route.
                items(
                    items = favoriteRouteItemList,
                    key = null
                ) { item ->
                    FavoriteRouteCard(
                        item.title,
                        item.orgName,
                        item.destName,
                        item.memo,
                        item.author,
                        item.isPublic,
                        null,
                        null,
                        null,
                        !item.thumbnailPath.isNullOrEmpty(),
                        { onItemClick(item) },
                        if (!item.thumbnailPath.isNullOrEmpty()) {
                            { thumbnailDialogPath = item.thumbnailPath }
                        } else null,
                        if (item.isPublic && !item.publicRouteId.isNullOrEmpty()) {
                            { onShareClick(item) }
                        } else null
                    )
                }
            }
        }

        // The overlay is drawn after the list in the same Box, so it covers the list. It appears
        // for every state except Success, which includes NoData and Failed as well as Loading.
        if (loadingState != SearchStatus.Success) {
            CommonLoadingView(
                loadingState,
                searchErrorType,
                onClickLoadingErrorButton
            )
        }

        // サムネイル画像タップ時のダイアログ
        thumbnailDialogPath?.let { path ->
            RouteThumbnailDialog(
                path,
                { thumbnailDialogPath = null }
            )
        }

        // The view model alone decides whether this dialog is visible. Link and dismiss taps are
        // passed back through the callbacks and do not change any state here.
        shareDialogUiState?.let { dialogUiState ->
            RidersRouteShareDialog(
                dialogUiState.qrBitmap,
                onShareLinkClick,
                onShareDismiss
            )
        }
    }
}

/**
 * The first sample is public and has a publicRouteId, so its card gets a share callback. The
 * second is private with no publicRouteId, so its card gets none.
 */
val PreviewFavoriteRouteList = listOf(
    FavoriteRoute(
        1L,
        "ビーナスライン満喫ルート",
        null,
        "霧ヶ峰の景色が最高です。夏でも朝夕は冷えるので上着があると安心。",
        "美ヶ原高原",
        0,
        0,
        "長野県茅野市",
        0,
        0,
        "",
        "ツーリング好き",
        true,
        publicRouteId = "pub-vl-001"
    ),
    FavoriteRoute(
        2L,
        "房総半島一周",
        null,
        null,
        "館山市",
        0,
        0,
        "千葉県木更津市",
        0,
        0,
        "",
        null,
        false
    )
)

/**
 * This preview uses Success, so no overlay covers the two sample cards.
 */
@Preview(name = "お気に入りルート")
@Composable
private fun FavoriteRouteContentDefaultPreview() {
    FavoriteRouteContentPreview(
        favoriteRouteItemList = PreviewFavoriteRouteList,
        loadingState = SearchStatus.Success,
        searchErrorType = SearchErrorType.NETWORK_ERROR
    )
}

/**
 * This preview pairs NoData with the no-result error type to show the empty-list overlay.
 */
@Preview(name = "お気に入りルート（データなし）")
@Composable
private fun FavoriteRouteContentEmptyPreview() {
    FavoriteRouteContentPreview(
        favoriteRouteItemList = emptyList(),
        loadingState = SearchStatus.NoData,
        searchErrorType = SearchErrorType.MY_ROUTE_NO_RESULT
    )
}

/**
 * This preview uses Failed with a network error, which is the overlay whose button calls
 * onClickLoadingErrorButton.
 */
@Preview(name = "お気に入りルート（ネットワークエラー）")
@Composable
private fun FavoriteRouteContentFailedPreview() {
    FavoriteRouteContentPreview(
        favoriteRouteItemList = emptyList(),
        loadingState = SearchStatus.Failed,
        searchErrorType = SearchErrorType.NETWORK_ERROR
    )
}

/**
 * This preview uses Loading, which is also the state the real screen starts in before any data
 * arrives.
 */
@Preview(name = "お気に入りルート（ローディング中）")
@Composable
private fun FavoriteRouteContentLoadingPreview() {
    FavoriteRouteContentPreview(
        favoriteRouteItemList = emptyList(),
        loadingState = SearchStatus.Loading,
        searchErrorType = SearchErrorType.NETWORK_ERROR
    )
}

/**
 * This helper omits shareDialogUiState and the share callbacks, so their defaults apply and no
 * share dialog can appear in any preview.
 */
@Composable
private fun FavoriteRouteContentPreview(
    favoriteRouteItemList: List<FavoriteRoute>,
    loadingState: SearchStatus,
    searchErrorType: SearchErrorType
) {
    AppTheme {
        FavoriteRouteContent(
            favoriteRouteItemList = favoriteRouteItemList,
            loadingState = loadingState,
            searchErrorType = searchErrorType,
            onScrollChanged = {},
            onItemClick = {},
            onClickLoadingErrorButton = {}
        )
    }
}
