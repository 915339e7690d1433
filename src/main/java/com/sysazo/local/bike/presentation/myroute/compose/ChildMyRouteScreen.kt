/*
 * Renders the "my route" list screen. ChildMyRouteScreen observes the LiveData of MyRouteViewModel
 * and passes those snapshots and view-model callbacks to ChildMyRouteContent, which holds no data
 * of its own. ChildMyRouteContent draws a scrolling column of MyRouteCard items, then stacks a
 * loading or error overlay, a thumbnail-enlarge dialog and a share QR dialog on top in that order.
 * The overlay covers the list whenever the load status is anything but Success.
 * DeleteConfirmDialog is a separate confirmation dialog driven only by its callbacks, and the
 * previews feed sample routes and each load status into the content.
 */
package com.sysazo.local.bike.presentation.myroute.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.presentation.myroute.MyRouteRegisterTimeFormatter
import com.sysazo.local.bike.presentation.myroute.MyRouteViewModel
import com.sysazo.local.bike.presentation.ridersroute.compose.MyRouteCard
import com.sysazo.local.bike.presentation.ridersroute.list.compose.RidersRouteShareDialog
import com.sysazo.local.bike.presentation.ridersroute.list.compose.RouteThumbnailDialog
import app.drive.theme.DriveTheme as DriveThemeWithStyle
import app.util8.getThemeColor

/**
 * Binds the view model to the stateless content: every LiveData value becomes Compose state, so
 * any emission recomposes the content, and each UI event is forwarded to a view-model method. Edit
 * and delete clicks go out to the caller instead.
 */
@Composable
fun ChildMyRouteScreen(
    viewModel: MyRouteViewModel,
    onEditClick: (MyRoute) -> Unit,
    onDeleteClick: (MyRoute) -> Unit,
    modifier: Modifier = Modifier
) {
    val myRouteItemList by viewModel.myRouteItemList.observeAsState(emptyList())
    // Until the view model emits, the status defaults to Loading, so the first frame shows the
    // spinner overlay rather than an empty list.
    val loadingState by viewModel.loadingState.observeAsState(SearchStatus.Loading)
    // NETWORK_ERROR is only a placeholder for the error texts; it is read only when the status is
    // Failed or NoData before any error type has been emitted.
    val searchErrorType by viewModel.searchErrorType.observeAsState(SearchErrorType.NETWORK_ERROR)
    // Null means no share dialog; any non-null value opens it, and it stays open until the view
    // model posts null again.
    val shareDialog by viewModel.shareDialog.observeAsState()

    ChildMyRouteContent(
        myRouteItemList = myRouteItemList,
        loadingState = loadingState,
        searchErrorType = searchErrorType,
        shareDialog = shareDialog,
        onScrollChanged = { viewModel.onScrollChanged() },
        onEditClick = onEditClick,
        onDeleteClick = onDeleteClick,
        onRouteEditClick = { viewModel.onClickRouteEdit(it) },
        onRouteSearchClick = { viewModel.onClickRouteSearch(it) },
        onShareClick = { viewModel.onShareClick(it) },
        onShareDismiss = { viewModel.onShareDismiss() },
        onShareLinkClick = { viewModel.onShareLinkClick() },
        onClickLoadingErrorButton = { viewModel.onClickLoadingErrorButton() },
        modifier = modifier
    )
}

/**
 * All displayed data comes in through parameters; the only local state is which thumbnail is
 * enlarged. The share callbacks and shareDialog have defaults so callers and previews can leave
 * sharing out.
 */
@Composable
fun ChildMyRouteContent(
    myRouteItemList: List<MyRoute>,
    loadingState: SearchStatus,
    searchErrorType: SearchErrorType,
    shareDialog: MyRouteViewModel.ShareDialogUiState? = null,
    onScrollChanged: () -> Unit,
    onEditClick: (MyRoute) -> Unit,
    onDeleteClick: (MyRoute) -> Unit,
    onRouteEditClick: (MyRoute) -> Unit,
    onRouteSearchClick: (MyRoute) -> Unit,
    onShareClick: (MyRoute) -> Unit = {},
    onShareDismiss: () -> Unit = {},
    onShareLinkClick: () -> Unit = {},
    onClickLoadingErrorButton: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Holds the path of the thumbnail shown enlarged; null means no thumbnail dialog. Setting it
    // from a card opens the dialog on the next recomposition, and the dialog's dismiss sets it
    // back to null.
    val thumbnailPath = remember { mutableStateOf<String?>(null) }

    // Children of this Box are drawn in declaration order, so the overlay and the dialogs declared
    // after the list paint above it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color(context.getThemeColor(R.attr.surface_background)))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            val listState = rememberLazyListState()

            // スクロール検知
            LaunchedEffect(listState.isScrollInProgress) {
                // The effect restarts each time isScrollInProgress flips. The check lets
                // onScrollChanged fire once when a scroll starts, not when it stops and not on
                // every scrolled frame.
                if (listState.isScrollInProgress) {
                    onScrollChanged()
                }
            }

            // The 56dp bottom content padding lets the last card scroll 56dp past the end of the
            // list.
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentPadding = PaddingValues(bottom = 56.dp)
            ) {
                // Each lambda captures its own item, so a card's buttons report the route they
                // belong to. A null share or thumbnail callback is passed when that action does
                // not apply to the route.
                items(myRouteItemList) { item ->
                    MyRouteCard(
                        title = item.title,
                        orgName = item.orgName,
                        destName = item.destName,
                        memo = item.memo,
                        registerTime = MyRouteRegisterTimeFormatter.format(item.registerTime),
                        isPublic = item.isPublic,
                        onEditClick = { onEditClick(item) },
                        onDeleteClick = { onDeleteClick(item) },
                        onRouteEditClick = { onRouteEditClick(item) },
                        onRouteSearchClick = { onRouteSearchClick(item) },
                        onShareClick = if (item.isPublic && !item.publicRouteId.isNullOrEmpty()) {
                            {
                                // パブリックルートのみ共有ボタンを表示
                                onShareClick(item)
                            }
                        } else null,
                        thumbnailPath = item.thumbnailPath,
                        onThumbnailClick = if (!item.thumbnailPath.isNullOrEmpty()) {
                            {
                                // Storing the tapped card's path opens RouteThumbnailDialog for
                                // that image. This runs only when the path is non-empty, so a
                                // route with a null or "" path never opens the dialog.
                                thumbnailPath.value = item.thumbnailPath
                            }
                        } else null
                    )
                }
            }
        }

        // 共通ローディング画面
        if (loadingState != SearchStatus.Success) {
            // Shown for every status other than Success, not only Loading. The view fills the
            // whole Box with the surface colour, so the list underneath is fully hidden until
            // loading succeeds.
            CommonLoadingView(searchStatus = loadingState, errorType = searchErrorType, retryCallback = onClickLoadingErrorButton)
        }

        // サムネイル拡大ダイアログ
        val thumbPath = thumbnailPath.value
        // The value is read into a local val so the smart cast to non-null String works for
        // imageUrl.
        if (thumbPath != null) {
            RouteThumbnailDialog(
                imageUrl = thumbPath,
                onDismiss = { thumbnailPath.value = null }
            )
        }

        // 共有QRコードダイアログ
        if (shareDialog != null) {
            // Dismissal is left to the caller: onShareDismiss has to lead to a null shareDialog,
            // or the dialog is composed again on the next recomposition.
            RidersRouteShareDialog(
                qrBitmap = shareDialog.qrBitmap,
                onShareLinkClick = onShareLinkClick,
                onDismiss = onShareDismiss,
            )
        }
    }
}

/**
 * Draws a full-size panel in the surface colour, with a spinner for Loading and an error layout
 * for Failed and NoData. The texts come from errorType, not from searchStatus, so the caller must
 * pass an error type that matches the status.
 */
@Composable
fun CommonLoadingView(
    searchStatus: SearchStatus,
    errorType: SearchErrorType,
    retryCallback: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color(context.getThemeColor(R.attr.surface_background))),
        contentAlignment = Alignment.Center
    ) {
        // Any other status, Success included, falls to the empty branch, which still paints the
        // background-filled Box and so covers whatever is beneath.
        when (searchStatus) {
            SearchStatus.Loading -> {
                CircularProgressIndicator(
                    color = Color(context.getThemeColor(R.attr.colorPrimary))
                )
            }

            // Failed and NoData share one layout: a bold title, then the message in a rounded
            // container, both resolved from the resource ids in errorType.
            SearchStatus.Failed, SearchStatus.NoData -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(errorType.title),
                        color = Color(context.getThemeColor(R.attr.text_main)),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(errorType.message),
                        color = Color(context.getThemeColor(R.attr.text_main)),
                        fontSize = 14.sp,
                        modifier = Modifier
                            .background(
                                color = Color(context.getThemeColor(R.attr.surface_container_comp)),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(16.dp),
                        textAlign = TextAlign.Center
                    )
                    // The retry button and its spacer appear only when the error type defines a
                    // button label; with a null buttonName the panel shows text only and
                    // retryCallback is never wired.
                    errorType.buttonName?.let { buttonName ->
                        Spacer(modifier = Modifier.height(24.dp))
                        Button(
                            onClick = retryCallback,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp)
                                .height(48.dp),
                            shape = RoundedCornerShape(24.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color(context.getThemeColor(R.attr.colorPrimary))
                            )
                            ) {
                            Text(
                                text = stringResource(buttonName),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
            else -> { }
        }
    }
}

/**
 * Both a tap outside the dialog and the cancel button call onDismiss; only the delete button calls
 * onConfirm. The dialog keeps no state, so the caller decides when to stop composing it.
 */
@Composable
fun DeleteConfirmDialog(
    route: MyRoute,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    text = "削除",
                    color = Color(0xFFE02E39)
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    text = "キャンセル",
                    color = Color(0xFF2393EB)
                )
            }
        },
        title = {
            Text(
                text = "ルートを削除しますか？"
            )
        },
        text = {
            Text(
                text = "このルートを削除します。"
            )
        },
        containerColor = Color(context.getThemeColor(R.attr.surface_container_comp)),
    )
}

/**
 * Sample routes for the previews. The first is public and has a non-empty public route id, so its
 * card gets a share callback. The second passes isPublic = false by name and leaves the remaining
 * constructor parameters at their defaults, so its card has no share callback.
 */
val PreviewMyRouteList = listOf(
    MyRoute(
        1L,
        "奥多摩定番ツーリングルート",
        null,
        "紅葉シーズンが非常におすすめの定番コースです。週末は混雑します。",
        "奥多摩町",
        0,
        0,
        "東京都千代田区",
        0,
        0,
        "",
        "pub-oy-001",
        true,
    ),
    MyRoute(
        2L,
        "箱根周遊ルート",
        null,
        null,
        "箱根町",
        0,
        0,
        "神奈川県横浜市",
        0,
        0,
        "",
        isPublic = false,
    )
)

/**
 * Each preview passes one load status. Success shows the sample list with no overlay, and the
 * others show an empty list under the matching overlay. No preview passes shareDialog, so the
 * share dialog never appears in them.
 */
@Preview(showSystemUi = true, name = "Light Theme", device = Devices.PIXEL_3)
@Composable
private fun ChildMyRouteContentDefaultPreview() {
    DriveThemeWithStyle {
        ChildMyRouteContent(
            myRouteItemList = PreviewMyRouteList,
            loadingState = SearchStatus.Success,
            searchErrorType = SearchErrorType.NETWORK_ERROR,
            onScrollChanged = {},
            onShareClick = {},
            onEditClick = {},
            onDeleteClick = {},
            onRouteEditClick = {},
            onRouteSearchClick = {},
            onClickLoadingErrorButton = {}
        )
    }
}

/**
 * With Loading the overlay shows only the spinner, so the error texts from NETWORK_ERROR are not
 * drawn.
 */
@Preview(showSystemUi = true, name = "Loading State", device = Devices.PIXEL_3)
@Composable
private fun ChildMyRouteContentLoadingPreview() {
    DriveThemeWithStyle {
        ChildMyRouteContent(
            myRouteItemList = emptyList(),
            loadingState = SearchStatus.Loading,
            searchErrorType = SearchErrorType.NETWORK_ERROR,
            onScrollChanged = {},
            onShareClick = {},
            onEditClick = {},
            onDeleteClick = {},
            onRouteEditClick = {},
            onRouteSearchClick = {},
            onClickLoadingErrorButton = {}
        )
    }
}

/**
 * NoData takes the error-panel branch, so this preview shows the NO_DATA texts and a retry button
 * only if that type has a buttonName.
 */
@Preview(showSystemUi = true, name = "Empty State", device = Devices.PIXEL_3)
@Composable
private fun ChildMyRouteContentEmptyPreview() {
    DriveThemeWithStyle {
        ChildMyRouteContent(
            myRouteItemList = emptyList(),
            loadingState = SearchStatus.NoData,
            searchErrorType = SearchErrorType.NO_DATA,
            onScrollChanged = {},
            onShareClick = {},
            onEditClick = {},
            onDeleteClick = {},
            onRouteEditClick = {},
            onRouteSearchClick = {},
            onClickLoadingErrorButton = {}
        )
    }
}

@Preview(showSystemUi = true, name = "Failed State", device = Devices.PIXEL_3)
@Composable
private fun ChildMyRouteContentFailedPreview() {
    DriveThemeWithStyle {
        ChildMyRouteContent(
            myRouteItemList = emptyList(),
            loadingState = SearchStatus.Failed,
            searchErrorType = SearchErrorType.NETWORK_ERROR,
            onScrollChanged = {},
            onShareClick = {},
            onEditClick = {},
            onDeleteClick = {},
            onRouteEditClick = {},
            onRouteSearchClick = {},
            onClickLoadingErrorButton = {}
        )
    }
}
