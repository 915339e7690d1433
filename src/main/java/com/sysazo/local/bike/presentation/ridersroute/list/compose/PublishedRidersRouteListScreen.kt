/*
 * Renders a searchable, filterable, paginated list of published rider routes from one UiState
 * supplied by the view model. Every user action goes out through a callback lambda, and nothing
 * here changes that state. The top-level screen stacks a top bar, a search field and a filter row,
 * then picks one of four bodies from the screen state. A thumbnail dialog or a share dialog is
 * shown whenever its nullable field in the state is set. The filter row turns a FilterCondition
 * into a slash-joined summary through private label builders, and the route list watches its own
 * scroll position to ask for the next page.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose3.TopBar
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.ridersroute.compose.PublishedRidersRouteCard
import com.sysazo.local.bike.presentation.ridersroute.compose.RouteCardUiState
import com.sysazo.local.bike.presentation.ridersroute.filter.FilterCondition
import com.sysazo.local.bike.presentation.ridersroute.list.PublishedRidersRouteListViewModel
import app.drive.theme.DriveTheme

/**
 * Stateless screen: every visible value is read from uiState and every interaction is forwarded to
 * the matching callback, so the caller must write results back into uiState for anything on screen
 * to change.
 */
@Composable
internal fun PublishedRidersRouteListScreen(
    uiState: PublishedRidersRouteListViewModel.UiState,
    onBackClick: () -> Unit,
    onKeywordChanged: (String) -> Unit,
    onKeywordSearch: (String) -> Unit,
    onKeywordClear: () -> Unit,
    onFilterClick: () -> Unit,
    onRouteClick: (index: Int) -> Unit,
    onThumbnailClick: (index: Int) -> Unit,
    onThumbnailDismiss: () -> Unit,
    onShareClick: (routeId: String, title: String) -> Unit,
    onShareDismiss: () -> Unit,
    onShareLinkClick: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = DriveTheme.colors.background)
    ) {
        TopBar(
            titleRes = R.string.published_riders_route_list_title,
            onNavigationClick = onBackClick
        )
        SearchBar(
            keyword = uiState.keyword,
            onKeywordChanged = onKeywordChanged,
            onKeywordSearch = onKeywordSearch,
            onClear = onKeywordClear
        )
        FilterChipRow(
            condition = uiState.filterCondition,
            onClick = onFilterClick
        )
        // Only one body is drawn per screen state, and only Success passes routes and
        // isLoadingMore down, so routes held in the state while it is Loading, Error or Empty are
        // not shown.
        when (uiState.screenState) {
            PublishedRidersRouteListViewModel.ScreenState.Loading -> LoadingContent()
            PublishedRidersRouteListViewModel.ScreenState.Error   -> ErrorContent(onRetry = onRetry)
            PublishedRidersRouteListViewModel.ScreenState.Empty   -> EmptyContent()
            PublishedRidersRouteListViewModel.ScreenState.Success -> {
                RouteListContent(
                    list = uiState.routes,
                    isLoadingMore = uiState.isLoadingMore,
                    onThumbnailClick = onThumbnailClick,
                    onRouteClick = onRouteClick,
                    onShareClick = onShareClick,
                    onLoadMore = onLoadMore
                )
            }
        }
    }
    // The dialogs are emitted after the Column, outside its layout. Each one stays visible for as
    // long as its state field is non-null; calling onThumbnailDismiss does not hide it here unless
    // the caller clears thumbnailDialogUrl.
    uiState.thumbnailDialogUrl?.let { url ->
        RouteThumbnailDialog(
            imageUrl = url,
            onDismiss = onThumbnailDismiss
        )
    }
    // Only the QR bitmap is read from the share dialog state; route id and title reach the caller
    // earlier through onShareClick.
    uiState.shareDialog?.let { shareDialogUiState ->
        RidersRouteShareDialog(
            qrBitmap = shareDialogUiState.qrBitmap,
            onShareLinkClick = onShareLinkClick,
            onDismiss = onShareDismiss
        )
    }
}

@Composable
private fun LoadingContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = DriveTheme.colors.primary)
    }
}

@Composable
private fun EmptyContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.published_riders_route_list_no_result),
            style = DriveTheme.typography.body.copy(color = DriveTheme.colors.textPrimary)
        )
    }
}

/**
 * Retry only invokes onRetry; the screen stays on this body until the caller moves screenState
 * away from Error.
 */
@Composable
private fun ErrorContent(onRetry: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.published_riders_route_list_error_fetch),
                style = DriveTheme.typography.body.copy(color = DriveTheme.colors.textPrimary)
            )
            Spacer(Modifier.height(DriveTheme.spacings.gap.medium))
            TextButton(onClick = onRetry) {
                Text(text = stringResource(R.string.published_riders_route_list_retry))
            }
        }
    }
}

/**
 * The setting button and the summary text both call the same onClick, so tapping either one opens
 * the filter.
 */
@Composable
private fun FilterChipRow(
    condition: FilterCondition,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(color = DriveTheme.colors.background)
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RidersRouteSettingButton(onClick = onClick)
        val label = condition.toDisplayLabel()
        Text(
            text = if (label.isBlank()) {
                stringResource(R.string.published_riders_route_list_filter_none)
            } else {
                label
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .clickable { onClick() },
            color = Color.White,
            fontSize = 14.sp
        )
    }
}

/**
 * Returns an empty string when there is no distance bound at all (minimum 0, no maximum), which
 * lets toDisplayLabel drop it. Example: min 10, max null gives "10km～"; min 10, max 50 gives
 * "10～50km"; min 0, max 30 gives "0～30km".
 */
private fun buildDistanceLabel(condition: FilterCondition): String {
    return when {
        condition.distanceMinKm == 0 && condition.distanceMaxKm == null -> ""
        condition.distanceMaxKm == null -> "${condition.distanceMinKm}km～"
        else -> "${condition.distanceMinKm}～${condition.distanceMaxKm}km"
    }
}

/**
 * Follows the same rule as buildDistanceLabel, but in hours. Example: min 2, max null gives
 * "2時間～"; min 0, max null gives "".
 */
private fun buildTimeLabel(condition: FilterCondition): String {
    return when {
        condition.timeMinHour == 0 && condition.timeMaxHour == null -> ""
        condition.timeMaxHour == null -> "${condition.timeMinHour}時間～"
        else -> "${condition.timeMinHour}～${condition.timeMaxHour}時間"
    }
}

/**
 * Collects up to three parts in a fixed order (displacement, distance, time) and joins them with "
 * / ". Example: cc 250, distance 10 to 50, no time bound gives "126～250cc / 10～50km". When nothing
 * is set the result is "", which FilterChipRow replaces with its fallback text.
 */
private fun FilterCondition.toDisplayLabel(): String {
    val parts = mutableListOf<String>()

    // A null displacementCcMax means no displacement filter. The value is read as an upper bound
    // and mapped to a band that starts one above the previous bound. Any value other than the five
    // listed falls into the last branch and reads "550cc～".
    displacementCcMax?.let { cc ->
        val ccLabel = when (cc) {
            50   -> "～50cc"
            125  -> "51～125cc"
            250  -> "126～250cc"
            400  -> "251～400cc"
            549  -> "401～549cc"
            else -> "550cc～"
        }
        parts.add(ccLabel)
    }

    // The isNotBlank check keeps empty labels out of parts, so the joined text never gets a stray
    // separator.
    buildDistanceLabel(this).takeIf { it.isNotBlank() }?.let { parts.add(it) }
    buildTimeLabel(this).takeIf { it.isNotBlank() }?.let { parts.add(it) }

    return parts.joinToString(" / ")
}

/**
 * Shows the route cards with a trailing spacer and an optional progress row, and asks the caller
 * for the next page when the end of the list comes into view.
 */
@Composable
private fun RouteListContent(
    list: List<RouteCardUiState>,
    isLoadingMore: Boolean,
    onThumbnailClick: (index: Int) -> Unit,
    onRouteClick: (index: Int) -> Unit,
    onShareClick: (routeId: String, title: String) -> Unit,
    onLoadMore: () -> Unit
) {
    val listState = rememberLazyListState()

    // True once the last item of the list is visible
    val shouldLoadMore by remember {
        // derivedStateOf re-evaluates on layout changes but only notifies readers when the boolean
        // flips, not on every scroll frame. totalItemsCount includes the trailing spacer and any
        // progress row, so with 20 routes and no progress row the total is 21, and the flag turns
        // true once index 20 (the spacer) is visible.
        derivedStateOf {
            // visibleItemsInfo is empty before the first layout, so lastOrNull gives null and the
            // flag stays false.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisible != null &&
                    lastVisible.index >= listState.layoutInfo.totalItemsCount - 1
        }
    }

    // Keyed on shouldLoadMore, the effect runs once each time the flag changes, not once per
    // frame. isLoadingMore is checked only at the moment of that change. If the list stays
    // scrolled to the end while the flag remains true, no further call is made until the flag
    // drops and rises again, for example after new items push the end out of view.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore && !isLoadingMore) onLoadMore()
    }

    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        // Callbacks report the position in list, not an id, so the caller has to resolve it
        // against the same list it supplied. A route without publicRouteId passes null as the
        // share action, and the card as a whole is clickable through the modifier.
        itemsIndexed(items = list) { index, item ->
            PublishedRidersRouteCard(
                uiState = item,
                onThumbnailClick = { onThumbnailClick(index) },
                onShareClick = item.publicRouteId?.let { routeId ->
                    { onShareClick(routeId, item.title) }
                },
                modifier = Modifier.clickable { onRouteClick(index) }
            )
        }
        // The 45dp spacer is the last item whenever no page is loading, so it is the row that
        // trips shouldLoadMore.
        item { Spacer(Modifier.size(45.dp)) }
        // While a page is loading, this indicator is appended and becomes the last item in
        // totalItemsCount.
        if (isLoadingMore) {
            item { CircularProgressIndicator(Modifier.fillMaxWidth().padding(16.dp)) }
        }
    }
}

/**
 * Controlled single-line field: the text shown is always keyword, so typing only appears if the
 * caller stores the value it receives in onKeywordChanged. The keyboard's search action sends the
 * current keyword.
 */
@Composable
private fun SearchBar(
    keyword: String,
    onKeywordChanged: (String) -> Unit,
    onKeywordSearch: (String) -> Unit,
    onClear: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(color = DriveTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicTextField(
            value = keyword,
            onValueChange = onKeywordChanged,
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .background(color = Color.White.copy(alpha = 0.25f), shape = RoundedCornerShape(24.dp))
                .border(width = 1.dp, color = Color.White, shape = RoundedCornerShape(18.dp)),
            textStyle = TextStyle(color = Color.White),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = { onKeywordSearch(keyword) }
            ),
            singleLine = true,
            cursorBrush = SolidColor(Color.White),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.ic_riders_route_search),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 12.dp, end = 6.dp)
                            .height(24.dp)
                    )
                    Box(modifier = Modifier.weight(1f)) {
                        // The hint shares a Box with innerTextField, so it is drawn in the same
                        // spot and disappears as soon as keyword is non-empty.
                        if (keyword.isEmpty()) {
                            Text(
                                text = stringResource(R.string.published_riders_route_list_search_hint),
                                color = Color.White.copy(alpha = 0.5f),
                                fontSize = 14.sp
                            )
                        }
                        innerTextField()
                    }
                    // The clear icon only exists while there is text to clear, and tapping it
                    // calls onClear without touching keyword directly.
                    if (keyword.isNotEmpty()) {
                        Image(
                            painter = painterResource(R.drawable.ic_cancel_vector_white),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 6.dp, end = 12.dp)
                                .clickable { onClear() }
                        )
                    }
                }
            }
        )
    }
}

@Composable
private fun RidersRouteSettingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding in the chain, so the touch area covers the whole bordered
    // pill, including its horizontal padding.
    Box(
        modifier = modifier
            .height(32.dp)
            .border(width = 1.dp, color = Color.White.copy(alpha = 0.5f), shape = RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_filter),
                contentDescription = null,
                modifier = Modifier
                    .height(14.dp)
                    .padding(end = 4.dp),
                contentScale = ContentScale.FillHeight
            )
            Text(
                text = stringResource(R.string.published_riders_route_list_filter_button),
                color = Color.White,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * The three previews differ only in screenState. Every other UiState field keeps its constructor
 * default, so this Success preview shows whatever routes that default holds.
 */
@Preview
@Composable
private fun PublishedRidersRouteListScreenSuccessPreview() {
    DriveTheme {
        PublishedRidersRouteListScreen(
            uiState = PublishedRidersRouteListViewModel.UiState(
                screenState = PublishedRidersRouteListViewModel.ScreenState.Success
            ),
            onBackClick = {},
            onKeywordChanged = {},
            onKeywordSearch = {},
            onKeywordClear = {},
            onFilterClick = {},
            onRouteClick = {},
            onThumbnailClick = {},
            onThumbnailDismiss = {},
            onShareClick = { _, _ -> },
            onShareDismiss = {},
            onShareLinkClick = {},
            onLoadMore = {},
            onRetry = {}
        )
    }
}

@Preview
@Composable
private fun PublishedRidersRouteListScreenEmptyPreview() {
    DriveTheme {
        PublishedRidersRouteListScreen(
            uiState = PublishedRidersRouteListViewModel.UiState(
                screenState = PublishedRidersRouteListViewModel.ScreenState.Empty
            ),
            onBackClick = {},
            onKeywordChanged = {},
            onKeywordSearch = {},
            onKeywordClear = {},
            onFilterClick = {},
            onRouteClick = {},
            onThumbnailClick = {},
            onThumbnailDismiss = {},
            onShareClick = { _, _ -> },
            onShareDismiss = {},
            onShareLinkClick = {},
            onLoadMore = {},
            onRetry = {}
        )
    }
}

@Preview
@Composable
private fun PublishedRidersRouteListScreenErrorPreview() {
    DriveTheme {
        PublishedRidersRouteListScreen(
            uiState = PublishedRidersRouteListViewModel.UiState(
                screenState = PublishedRidersRouteListViewModel.ScreenState.Error
            ),
            onBackClick = {},
            onKeywordChanged = {},
            onKeywordSearch = {},
            onKeywordClear = {},
            onFilterClick = {},
            onRouteClick = {},
            onThumbnailClick = {},
            onThumbnailDismiss = {},
            onShareClick = { _, _ -> },
            onShareDismiss = {},
            onShareLinkClick = {},
            onLoadMore = {},
            onRetry = {}
        )
    }
}
