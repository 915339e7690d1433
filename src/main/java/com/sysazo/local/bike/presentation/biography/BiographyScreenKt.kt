/*
 * Renders the biography screen: a filter row, a tab bar and a horizontal pager of timelines, one
 * page per entry in BiographyTabs. Every piece of state comes in as a parameter and every user
 * action goes out through a callback, so the caller owns the selected tab, the bike filter, dialog
 * visibility and paging. The tab bar and the pager stay in step through the selected data type: a
 * tab click reports a new type, and the caller passing it back scrolls the pager, while a finished
 * swipe reports the settled page's type. Each page looks up its own UiState by data type and shows
 * either a timeline list, an error with retry, or a spinner. Private extension helpers at the end
 * turn raw string fields of BiographyTimelineItem into display text for amounts, distances, dates
 * and titles.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.ui.text.font.FontWeight
import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.drive.theme.DriveTheme
import app.drive.theme.typographies as commonTypographies
import app.bike.ui.DriveColorsProvider
import app.bike.ui.DriveTypographyProvider
import app.compose3.TopBar as AppTopBar
import app.compose3.ScrollBehaviorHolder as TopBarScrollBehavior

/**
 * Sent to onBikeFilterChanged when the "all bikes" entry is picked in the filter dialog, so a null
 * bike id means no bike filter.
 */
private val BikeIdAll: String? = null
private const val DataTypeFreePost = "4"
/**
 * Pattern for the day-only date inside a log entry's fallback title, formatted with Locale.JAPAN
 * in toDisplayDate.
 */
private const val DateDayJapaneseFormat = "MM月dd日"
/**
 * Default pattern toDisplayDate uses for the date line at the bottom of each timeline card.
 */
private const val DateDisplayFormat = "yyyy/MM/dd"
/**
 * Converts second-based timestamps to the milliseconds that java.util.Date expects.
 */
private const val MilliSecondsPerSecond = 1000L
/**
 * The list asks for more items once the last visible index comes within this many positions of the
 * end of the timeline list.
 */
private const val TimelineLoadMoreThreshold = 3

// Values below this are treated as seconds rather than milliseconds.
private const val TimestampSecondsThreshold = 100000000000L

private val ColorDivider2 = Color(0xFF353D4F)
internal val ColorDividerSecondaryNew = Color(0xFF141821)
private val ColorThemePrimary = Color(0xFF0F4587)
private val ColorThemeSecondary = Color(0xFF035AC4)
internal val ColorTextPrimary = Color(0xFFFFFFFF)
internal val ColorTextPrimaryNew = Color(0xFFE4E7ED)
private val ColorTextInvalidNew = Color(0x80E4E7ED)
private val ColorCommonWhiteA50 = Color(0x80E4E7ED)

private val FilterVerticalPadding = 4.dp
private val FilterButtonStartMargin = 24.dp
private val FilterNameStartMargin = 16.dp
private val FilterNameEndMargin = 4.dp
private val FilterButtonHeight = 36.dp
private val DividerHeight = 1.dp
internal val DividerBoldHeight = 8.dp
private val TabIndicatorHeight = 2.dp
private val TabHorizontalPadding = 2.dp
private val TabContentVerticalPadding = 6.dp
private val TabIconSize = 24.dp
private val TabTextTopPadding = 2.dp
private val TimelineRowHeight = 112.dp
private val TimelineLeftMargin = 20.dp
private val TimelineCardHorizontalGap = 8.dp
private val TimelineCardEndMargin = 20.dp
private val TimelineCardVerticalMargin = 4.dp
private val TimelineCardCorner = 8.dp
private val TimelineCardPadding = 16.dp
private val TimelineIconSize = 40.dp
private val TimelineIconInnerPadding = 10.dp
private val TimelineLineWidth = 1.dp
private val TimelineThumbnailSize = 80.dp
private val TimelineSecondarySpacing = 2.dp
private val TimelineDistanceCostSpacing = 8.dp
private val TimelineDateBikeSpacing = 8.dp
internal val FilterDialogWidth = 320.dp
internal val FilterDialogCorner = 12.dp
internal val FilterDialogContentPadding = 16.dp
internal val FilterDialogButtonTopPadding = 8.dp

private val AllTabIconSelected = R.drawable.ic_biography_tab_all
private val AllTabIconUnselected = R.drawable.ic_biography_tab_all_invalid
private val LogTabIconSelected = R.drawable.ic_biography_tab_log
private val LogTabIconUnselected = R.drawable.ic_biography_tab_log_invalid
private val MaintenanceTabIconSelected = R.drawable.ic_biography_tab_maintainance
private val MaintenanceTabIconUnselected = R.drawable.ic_biography_tab_maintainance_invalid
private val CustomizeTabIconSelected = R.drawable.ic_biography_tab_customize
private val CustomizeTabIconUnselected = R.drawable.ic_biography_tab_customize_invalid
internal val TimelineLogIcon = R.drawable.ic_timeline_log
internal val TimelineMaintenanceIcon = R.drawable.ic_timeline_maintainance
internal val TimelineCustomizeIcon = R.drawable.ic_timeline_customize
internal val TimelineOtherIcon = R.drawable.ic_timeline_other

/**
 * Order matters: the index in this list is both the pager page number and the tab position, and
 * each dataType string is the key used to look up that page's UiState in tabUiStates. Of these
 * values, toTimelineType maps "1", "2" and "3" to item types; "-1" is only used here as the first
 * tab's key.
 */
internal val BiographyTabs = listOf(
    BiographyTabUi(
        R.string.biography_timeline_title_all,
        "-1",
        R.drawable.ic_biography_tab_all,
        R.drawable.ic_biography_tab_all_invalid,
    ),
    BiographyTabUi(
        R.string.biography_timeline_title_log,
        "3",
        R.drawable.ic_biography_tab_log,
        R.drawable.ic_biography_tab_log_invalid,
    ),
    BiographyTabUi(
        R.string.biography_timeline_title_maintenance,
        "1",
        R.drawable.ic_biography_tab_maintainance,
        R.drawable.ic_biography_tab_maintainance_invalid,
    ),
    BiographyTabUi(
        R.string.biography_timeline_title_customize,
        "2",
        R.drawable.ic_biography_tab_customize,
        R.drawable.ic_biography_tab_customize_invalid,
    ),
)

/**
 * Stateless entry point: it holds only UI-local state (the pager position and the overflow menu
 * flag) and reports everything else upward. Tab selection is two-way: selectedDataType drives the
 * pager, and pager movement reports back through onTabChanged and onPrefetchTab.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BiographyScreen(
    tabUiStates: Map<String, BiographyViewModel.UiState>,
    selectedDataType: String,
    selectedFilterBike: BiographyViewModel.FilterBikeState,
    filterBikeList: List<BiographyViewModel.FilterBikeState>,
    isLoading: Boolean,
    isFilterBikeDialogVisible: Boolean,
    onBackClick: (() -> Unit)?,
    onTabChanged: (String) -> Unit,
    onPrefetchTab: (String) -> Unit,
    onBikeFilterChanged: (String?) -> Unit,
    onFilterBikeClick: () -> Unit,
    onRegisterMaintenanceClick: () -> Unit,
    onRegisterCustomizeClick: () -> Unit,
    onDismissFilterBikeDialog: () -> Unit,
    onTimelineClick: (BiographyTimelineItem) -> Unit,
    onRetryClick: () -> Unit,
    onLoadMore: () -> Unit,
    onInductionClick: () -> Unit,
    isShowInduction: Boolean = false,
    isNoBikeDialogVisible: Boolean = false,
    onRegisterBikeClick: () -> Unit = {},
    onNoBikeDialogCancel: () -> Unit = {},
) {
    // Read from the current configuration, so a rotation recomposes this with a new value and
    // switches the scroll behaviour on or off.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The top bar only collapses on scroll in landscape.
    val scrollBehavior = if (isLandscape) {
        TopBarScrollBehavior(TopAppBarDefaults.exitUntilCollapsedScrollBehavior())
    } else {
        null
    }
    // indexOfFirst gives -1 when no tab has the selected type, and coerceAtLeast turns that into
    // page 0. For example, "2" gives index 3, while an unknown type such as "9" falls back to the
    // first tab.
    val selectedIndex = BiographyTabs.indexOfFirst { it.dataType == selectedDataType }.coerceAtLeast(0)
    // The initial page is only used when the pager state is first created; later changes of
    // selectedDataType reach the pager through the effect below.
    val pagerState = rememberPagerState(initialPage = selectedIndex, pageCount = { BiographyTabs.size })
    // These two wrappers let the long-running collectors below read the latest selected type and
    // prefetch callback without restarting when the caller passes new values.
    val currentSelectedDataType by rememberUpdatedState(selectedDataType)
    val currentOnPrefetchTab by rememberUpdatedState(onPrefetchTab)
    // Relaunched whenever the selected index changes, for example after a tab click has been
    // reported and passed back in. The page check skips the animation when a swipe already brought
    // the pager to that page, so a swipe does not trigger a second scroll.
    LaunchedEffect(selectedIndex) {
        if (pagerState.currentPage != selectedIndex) {
            pagerState.animateScrollToPage(selectedIndex)
        }
    }
    // settledPage only changes once a swipe or animation has come to rest, so the tab change is
    // reported once per gesture rather than for every page passed. Comparing against the latest
    // selected type stops the pager from echoing back a change that came from a tab click.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            val pageDataType = BiographyTabs.getOrNull(page)?.dataType ?: return@collect
            if (pageDataType != currentSelectedDataType) {
                onTabChanged(pageDataType)
            }
        }
    }
    // currentPage updates while the pager is still moving, so the neighbouring tab can start
    // loading before the swipe settles. snapshotFlow also emits the starting value, so the initial
    // page is reported once on entry.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            val pageDataType = BiographyTabs.getOrNull(page)?.dataType ?: return@collect
            currentOnPrefetchTab(pageDataType)
        }
    }

    // The nested-scroll connection is attached only when a scroll behaviour exists, so in portrait
    // the top bar ignores content scrolling.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .then(
                scrollBehavior?.let { Modifier.nestedScroll(it.behavior.nestedScrollConnection) } ?: Modifier,
            ),
        topBar = {
            var isMenuExpanded by remember {
                mutableStateOf(false)
            }
            AppTopBar(
                R.string.label_biography,
                onBackClick,
                scrollBehavior,
            ) {
                Box {
                    IconButton(
                        onClick = { isMenuExpanded = true },
                    ) {
                        Icon(
                            imageVector = Icons.Filled.MoreVert,
                            contentDescription = null,
                            tint = ColorTextPrimary,
                        )
                    }
                    DropdownMenu(
                        expanded = isMenuExpanded,
                        onDismissRequest = { isMenuExpanded = false },
                    ) {
                        // Each menu item closes the menu before invoking its callback, so the menu
                        // is already dismissed if the callback navigates away.
                        DropdownMenuItem(
                            text = { Text(text = stringResource(R.string.biography_timeline_add_maintenance)) },
                            onClick = {
                                isMenuExpanded = false
                                onRegisterMaintenanceClick()
                            },
                        )
                        DropdownMenuItem(
                            text = { Text(text = stringResource(R.string.biography_timeline_add_customize)) },
                            onClick = {
                                isMenuExpanded = false
                                onRegisterCustomizeClick()
                            },
                        )
                    }
                }
            }
        },
        containerColor = DriveColorsProvider.getDriveColors().background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // The whole filter row opens the bike filter dialog through onFilterBikeClick; the
            // dialog itself is shown only when the caller sets isFilterBikeDialogVisible.
            BiographyFilterRow(
                text = selectedFilterBike,
                onButtonClick = onFilterBikeClick,
            )
            HorizontalDivider(
                thickness = DividerBoldHeight,
                color = ColorDividerSecondaryNew,
            )
            // A tab click only reports the new data type; the pager moves when the caller passes
            // that type back as selectedDataType and the effect keyed on selectedIndex runs.
            BiographyTabBar(
                currentTabContent = selectedDataType,
                onTabClick = { index ->
                    onTabChanged(BiographyTabs[index].dataType)
                },
            )
            // Pages are built lazily, so each tab's page reads its own entry from tabUiStates when
            // it is composed.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                val tab = BiographyTabs[page]
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // A data type with no entry in the map, or any state other than Success and
                    // Error, falls to the spinner branch. An empty map therefore shows a spinner
                    // on every page.
                    when (val uiState = tabUiStates[tab.dataType]) {
                        is BiographyViewModel.UiState.Success -> {
                            BiographyTimelineList(
                                timelineList = uiState.timelines,
                                canLoadMore = uiState.hasMore,
                                isLoadingMore = uiState.isLoadingMore,
                                isErrorMore = uiState.loadMoreError,
                                isInductionVisible = isShowInduction,
                                onTimelineClick = onTimelineClick,
                                onLoadMore = onLoadMore,
                                onInductionClick = onInductionClick,
                            )
                        }

                        is BiographyViewModel.UiState.Error -> {
                            BiographyErrorContent(
                                message = uiState.message,
                                onRetryClick = onRetryClick,
                            )
                        }

                        else -> {
                            CircularProgressIndicator(
                                color = ColorThemeSecondary,
                            )
                        }
                    }
                    // Drawn after the page content in the same centred Box, so while isLoading is
                    // true this spinner sits on top of whatever the page shows, including a second
                    // spinner.
                    if (isLoading) {
                        CircularProgressIndicator(
                            color = ColorThemeSecondary,
                        )
                    }
                }
            }
        }
    }

    // The filter choice is reported first and the dismissal second, so the caller sees the new
    // bike id before the dialog closes. The "all" entry maps to a null id and a specific bike maps
    // to its id.
    if (isFilterBikeDialogVisible) {
        FilterBikeDialog(
            bikeList = filterBikeList,
            selectedBike = selectedFilterBike,
            onSelectBike = { bike ->
                onBikeFilterChanged(
                    when (bike) {
                        is BiographyViewModel.FilterBikeState.All -> BikeIdAll
                        is BiographyViewModel.FilterBikeState.Bike -> bike.id
                    },
                )
                onDismissFilterBikeDialog()
            },
            onDismiss = onDismissFilterBikeDialog,
        )
    }
    // Shown on top of the screen whenever the caller sets the flag; both buttons only forward to
    // the given callbacks.
    if (isNoBikeDialogVisible) {
        BiographyNoBikeDialog(onRegisterClick = onRegisterBikeClick, onCancel = onNoBikeDialogCancel)
    }
}

/**
 * Shows the error message centred, with a text-only retry action underneath that calls
 * onRetryClick when tapped.
 */
@Composable
internal fun BiographyErrorContent(
    message: String,
    onRetryClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            color = ColorTextPrimaryNew,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.biography_retry),
            modifier = Modifier
                .padding(top = 16.dp)
                .clickable(onClick = onRetryClick),
            color = ColorThemeSecondary,
        )
    }
}

/**
 * Full-width strip with a message that takes up the remaining width and a transparent, outlined
 * button on the right. It is placed as the first list item when the caller turns it on.
 */
@Composable
internal fun BiographyInductionBanner(
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorThemePrimary)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.biography_timeline_induction_message),
            modifier = Modifier.weight(1f),
            color = ColorTextPrimary,
            style = DriveTypographyProvider.getDriveTypographies().body,
        )
        Button(
            onClick = onClick,
            modifier = Modifier.height(48.dp),
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = androidx.compose.ui.graphics.Color.Transparent,
                contentColor = ColorTextPrimary,
            ),
            border = BorderStroke(1.dp, ColorCommonWhiteA50),
            contentPadding = ButtonDefaults.ContentPadding,
        ) {
            Text(
                text = stringResource(R.string.biography_timeline_induction_button),
            )
        }
    }
}

/**
 * Scrollable timeline for one tab. It asks for more items near the end of the list and shows an
 * empty placeholder, an optional banner and a loading footer.
 */
@Composable
internal fun BiographyTimelineList(
    timelineList: List<BiographyTimelineItem>,
    canLoadMore: Boolean,
    isLoadingMore: Boolean,
    isErrorMore: Boolean,
    isInductionVisible: Boolean,
    onTimelineClick: (BiographyTimelineItem) -> Unit,
    onLoadMore: () -> Unit,
    onInductionClick: () -> Unit,
) {
    val lazyListState = rememberLazyListState()
    // The remember keys rebuild the derived state whenever the paging flags or the list size
    // change, because the lambda captures those values directly. Inside derivedStateOf only the
    // scroll position is observed.
    val shouldLoadMore by remember(
        canLoadMore,
        isLoadingMore,
        isErrorMore,
        timelineList.size,
    ) {
        derivedStateOf {
            // An empty viewport gives -1. Indices count every LazyColumn item, so when the banner
            // is shown each timeline entry sits one index later.
            val lastVisibleIndex = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // With 20 items and a threshold of 3, this becomes true once index 17 is visible. With
            // an empty list the bound is -3, so even -1 passes and a load is requested while
            // canLoadMore is true.
            canLoadMore &&
                lastVisibleIndex >= timelineList.size - TimelineLoadMoreThreshold &&
                !isLoadingMore &&
                !isErrorMore
        }
    }
    // Keyed on the boolean itself, so onLoadMore fires only when the value turns true. A further
    // request needs it to drop back to false first, for example while isLoadingMore is true, and
    // then rise again.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onLoadMore()
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        // The banner is added before the empty check, so it still shows above the empty
        // placeholder.
        if (isInductionVisible) {
            item {
                BiographyInductionBanner(
                    onClick = onInductionClick,
                )
            }
        }
        // The early return skips both the timeline items and the loading footer when the list is
        // empty.
        if (timelineList.isEmpty()) {
            item {
                TimelineEmptyItem()
            }
            return@LazyColumn
        }
        // Lazy list keys must be unique, so every item is expected to carry a distinct
        // biographyId; a null id becomes an empty-string key.
        items(
            items = timelineList,
            key = { it.biographyId.orEmpty() },
        ) { timeline ->
            BiographyTimelineRow(
                item = timeline,
                onTimelineClick = onTimelineClick,
            )
        }
        // The footer appears only while more items are loading; a load-more error adds no footer
        // of its own here.
        if (isLoadingMore) {
            item {
                TimelineLoadingItem()
            }
        }
    }
}

/**
 * Builds one fixed-height timeline entry: a rail with a type icon on the left and a card with
 * title, optional thumbnail, one detail line, and date plus bike name on the right. The item's
 * dataType decides which of these details show and whether the card reacts to taps.
 */
@Composable
internal fun BiographyTimelineRow(
    item: BiographyTimelineItem,
    onTimelineClick: (BiographyTimelineItem) -> Unit,
) {
    // Every display choice below, from the icon to the detail line and tap handling, comes from
    // this one type.
    val timelineType = item.toTimelineType()
    val displayTitle = item.toDisplayTitle(
        timelineType = timelineType,
    )
    // Blank or null memos fall back to a placeholder string; the memo is shown only when the type
    // allows a subtitle.
    val subtitleText = item.textMemo.orEmpty().ifBlank { stringResource(R.string.biography_timeline_unknown_subtitle) }
    // Distance and cost text are computed for every row, even when the type hides them.
    val distanceText = item.distanceTraveled.toDistanceText()
    val costText = item.fee.toCostText()
    // A missing or blank date shows a placeholder; a date string that is not an integer is shown
    // as given.
    val dateText = item.biographyDate.toDisplayDate() ?: stringResource(R.string.biography_timeline_unknown_date)
    val bikeName = item.nickname.orEmpty().ifBlank { stringResource(R.string.biography_timeline_unknown_bike_name) }
    // Without an image path no image slot is laid out, so the title takes the full card width.
    val hasThumbnail = !item.imagePath.isNullOrEmpty()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(TimelineRowHeight)
            .background(DriveColorsProvider.getDriveColors().background),
    ) {
        // Padding comes before the width, so the rail is 20dp of margin plus a 40dp column in
        // which the line and the icon are centred.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(
                    start = TimelineLeftMargin,
                )
                .width(TimelineIconSize),
            contentAlignment = Alignment.Center,
        ) {
            // The line spans the whole row height, so rows placed one after another form a
            // continuous vertical rail behind the icons.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(TimelineLineWidth)
                    .background(ColorDivider2),
            )
            // Declared after the line so it is drawn on top and covers the line behind the circle.
            Box(
                modifier = Modifier
                    .size(TimelineIconSize)
                    .clip(CircleShape)
                    .background(ColorDivider2),
                contentAlignment = Alignment.Center,
            ) {
                // Sized 40dp with 10dp of inner padding, so the icon artwork is drawn in a 20dp
                // area.
                Image(
                    painter = painterResource(timelineType.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(TimelineIconSize)
                        .padding(TimelineIconInnerPadding),
                )
            }
        }
        // The card always takes the width left over by the rail; taps only reach onTimelineClick
        // when the type's hasDetail is true.
        Surface(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(
                    start = TimelineCardHorizontalGap,
                    top = TimelineCardVerticalMargin,
                    end = TimelineCardEndMargin,
                    bottom = TimelineCardVerticalMargin,
                )
                .clickable(enabled = timelineType.hasDetail) { onTimelineClick(item) },
            shape = RoundedCornerShape(TimelineCardCorner),
            color = ColorDivider2,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(TimelineCardPadding),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = displayTitle,
                        modifier = Modifier
                            .weight(1f),
                        color = ColorTextPrimary,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = commonTypographies.title,
                    )
                    // The no_photo drawable stands in while the image loads and again if loading
                    // fails.
                    if (hasThumbnail) {
                        AsyncImage(
                            model = item.imagePath,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(TimelineThumbnailSize),
                            placeholder = painterResource(R.drawable.no_photo),
                            error = painterResource(R.drawable.no_photo),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                Spacer(
                    modifier = Modifier.height(TimelineSecondarySpacing),
                )
                // At most one detail line is shown: the subtitle wins when allowed, otherwise
                // distance and/or cost, and a type with none of these leaves the line empty.
                when {
                    timelineType.subtitleVisible -> {
                        Text(
                            text = subtitleText,
                            color = ColorTextPrimary,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = commonTypographies.detail,
                        )
                    }

                    timelineType.distanceVisible || timelineType.costVisible -> {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (timelineType.distanceVisible) {
                                Text(
                                    text = distanceText,
                                    color = ColorTextPrimary,
                                    fontWeight = FontWeight.Bold,
                                    style = commonTypographies.detail,
                                )
                            }
                            // The gap is added only when both values are shown, so a single value
                            // is not pushed away from the left edge.
                            if (timelineType.distanceVisible && timelineType.costVisible) {
                                Spacer(
                                    modifier = Modifier
                                        .width(TimelineDistanceCostSpacing),
                                )
                            }
                            if (timelineType.costVisible) {
                                Text(
                                    text = costText,
                                    color = ColorTextPrimary,
                                    fontWeight = FontWeight.Bold,
                                    style = commonTypographies.detail,
                                )
                            }
                        }
                    }
                }
                // Fills the rest of the fixed 112dp row, so the date and bike name always sit at
                // the bottom of the card whatever is shown above.
                Spacer(
                    modifier = Modifier.weight(1f),
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = dateText,
                        color = ColorTextPrimary,
                        maxLines = 1,
                        style = commonTypographies.caption,
                    )
                    Spacer(
                        modifier = Modifier
                            .width(TimelineDateBikeSpacing),
                    )
                    Text(
                        text = bikeName,
                        color = ColorTextPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = commonTypographies.caption,
                    )
                }
            }
        }
    }
}

/**
 * The current filter name comes from the FilterBikeState: "all" uses a shared string resource and
 * a bike uses its name.
 */
@Composable
internal fun BiographyFilterRow(
    text: BiographyViewModel.FilterBikeState,
    onButtonClick: () -> Unit,
) {
    val currentFilterBikeText = when (text) {
        is BiographyViewModel.FilterBikeState.All -> stringResource(R.string.common_all)
        is BiographyViewModel.FilterBikeState.Bike -> text.name
    }
    // The click handler sits on the outer row, so tapping the bike name also opens the filter, not
    // just the outlined pill.
    Row(
        modifier = Modifier
            .background(DriveColorsProvider.getDriveColors().background)
            .fillMaxWidth()
            .clickable(onClick = onButtonClick)
            .padding(
                vertical = FilterVerticalPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clip and border use the same 18dp radius, which is half the 36dp height, so the pill has
        // fully round ends.
        Row(
            modifier = Modifier
                .padding(
                    start = FilterButtonStartMargin,
                )
                .height(FilterButtonHeight)
                .clip(RoundedCornerShape(18.dp))
                .border(
                    width = 1.dp,
                    color = ColorTextPrimaryNew,
                    shape = RoundedCornerShape(18.dp),
                )
                .padding(
                    horizontal = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_filter),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
            )
            Spacer(
                modifier = Modifier
                    .width(
                        width = 8.dp,
                    ),
            )
            Text(
                text = stringResource(R.string.biography_filter_bike),
                color = ColorTextPrimaryNew,
                style = DriveTypographyProvider.getDriveTypographies().label,
            )
        }
        Text(
            text = currentFilterBikeText,
            modifier = Modifier
                .padding(
                    start = FilterNameStartMargin,
                    end = FilterNameEndMargin,
                ),
            color = ColorTextPrimaryNew,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = DriveTypographyProvider.getDriveTypographies().body,
        )
    }
}

/**
 * Draws one equal-width column per entry in BiographyTabs and reports taps by index. The highlight
 * comes from comparing each tab's dataType with currentTabContent, so it follows the caller's
 * selection rather than the pager's live position.
 */
@Composable
internal fun BiographyTabBar(
    currentTabContent: String,
    onTabClick: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .background(
                color = DriveColorsProvider.getDriveColors().background,
            )
            .fillMaxWidth(),
    ) {
        BiographyTabs.forEachIndexed { index, tab ->
            val isSelected = tab.dataType == currentTabContent
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onTabClick(index) }
                    .padding(
                        horizontal = TabHorizontalPadding,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 6dp top padding is inside the 24dp size, so the icon is drawn in an
                // 18dp-tall area.
                Image(
                    painter = painterResource(
                        if (isSelected) tab.selectedIconRes else tab.unselectedIconRes,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(TabIconSize)
                        .padding(
                            top = TabContentVerticalPadding,
                        ),
                )
                Text(
                    text = stringResource(tab.titleRes),
                    modifier = Modifier
                        .padding(
                            top = TabTextTopPadding,
                        ),
                    color = if (isSelected) ColorTextPrimaryNew else ColorTextInvalidNew,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1,
                    style = DriveTypographyProvider.getDriveTypographies().label,
                )
                Spacer(
                    modifier = Modifier
                        .height(TabContentVerticalPadding),
                )
                // Every tab reserves the indicator height, with only the selected tab filled, so
                // switching tabs does not shift the layout.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(TabIndicatorHeight),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = if (isSelected) ColorThemeSecondary else androidx.compose.ui.graphics.Color.Transparent,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Lists every filter option as a row with a radio button, followed by a cancel action. Tapping
 * either the row or its radio button calls onSelectBike with that option; closing is left to the
 * caller's callback.
 */
@Composable
private fun FilterBikeDialog(
    bikeList: List<BiographyViewModel.FilterBikeState>,
    selectedBike: BiographyViewModel.FilterBikeState,
    onSelectBike: (BiographyViewModel.FilterBikeState) -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        DriveTheme {
            Column(
                modifier = Modifier
                    .width(FilterDialogWidth)
                    .clip(RoundedCornerShape(FilterDialogCorner))
                    .background(DriveColorsProvider.getDriveColors().background)
                    .padding(FilterDialogContentPadding),
            ) {
                bikeList.forEach { bike ->
                    val bikeName = when (bike) {
                        is BiographyViewModel.FilterBikeState.All -> stringResource(R.string.common_all)
                        is BiographyViewModel.FilterBikeState.Bike -> bike.name
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelectBike(bike) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The selected mark depends on how FilterBikeState defines ==, so the
                        // selected value and the list entries have to compare equal for the
                        // current choice to show.
                        RadioButton(
                            selected = bike == selectedBike,
                            onClick = { onSelectBike(bike) },
                        )
                        Text(
                            text = bikeName,
                            color = ColorTextPrimaryNew,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                // Uses the platform's cancel string; tapping it dismisses without changing the
                // filter.
                Text(
                    text = stringResource(android.R.string.cancel),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = FilterDialogButtonTopPadding)
                        .clickable(onClick = onDismiss),
                    color = ColorThemeSecondary,
                )
            }
        }
    }
}

/**
 * Renders the screen with an empty state map, so every page falls through to the loading spinner,
 * with no dialogs and no-op callbacks.
 */
@Composable
private fun BiographyScreenPreview() {
    DriveTheme {
        BiographyScreen(
            tabUiStates = emptyMap(),
            selectedDataType = BiographyTabs.first().dataType,
            selectedFilterBike = BiographyViewModel.FilterBikeState.All,
            filterBikeList = emptyList(),
            isLoading = false,
            isFilterBikeDialogVisible = false,
            onBackClick = {},
            onTabChanged = {},
            onPrefetchTab = {},
            onBikeFilterChanged = {},
            onFilterBikeClick = {},
            onRegisterMaintenanceClick = {},
            onRegisterCustomizeClick = {},
            onDismissFilterBikeDialog = {},
            onTimelineClick = {},
            onRetryClick = {},
            onLoadMore = {},
            onInductionClick = {},
        )
    }
}

/**
 * Whole amounts come from toLongAmount, so "1500.7" shows as 1500 through the money string. Null,
 * blank or non-numeric input shows the blank-cost string.
 */
@Composable
private fun String?.toCostText(): String {
    val amount = toLongAmount()
    return if (amount == null) {
        stringResource(R.string.biography_cost_blank)
    } else {
        stringResource(R.string.money, amount)
    }
}

/**
 * Trimmed input that is empty gives null so callers can pick their own fallback. Text that is not
 * a whole number, such as "123.0", is returned unchanged. A number below the threshold is read as
 * seconds, so 1700000000 becomes 1700000000000 ms before formatting. SimpleDateFormat uses the
 * device's default time zone.
 */
private fun String?.toDisplayDate(pattern: String = DateDisplayFormat): String? {
    val value = this?.trim()
    if (value.isNullOrEmpty()) {
        return null
    }
    val timestamp = value.toLongOrNull() ?: return value
    val millis = if (timestamp < TimestampSecondsThreshold) timestamp * MilliSecondsPerSecond else timestamp
    return SimpleDateFormat(pattern, Locale.JAPAN).format(Date(millis))
}

/**
 * Only log entries with a blank title get a generated one: the item's date in the day-only
 * pattern, or the unknown-subtitle string when there is no date, inserted into the log no-title
 * string. All other cases use the title, or the unknown-title string when it is blank.
 */
@Composable
private fun BiographyTimelineItem.toDisplayTitle(timelineType: TimelineType): String {
    if (timelineType == TimelineType.Log) {
        val logTitle = titleName
        if (logTitle.isNullOrBlank()) {
            val date = biographyDate.toDisplayDate(DateDayJapaneseFormat)
                ?: stringResource(R.string.biography_timeline_unknown_subtitle)
            return stringResource(R.string.biography_timeline_title_log_no_title, date)
        }
    }
    return titleName.orEmpty().ifBlank { stringResource(R.string.biography_timeline_unknown_title) }
}

/**
 * Same number parsing as toCostText: "12.9" shows as 12 through the distance string, and unusable
 * input shows the blank-mileage string.
 */
@Composable
private fun String?.toDistanceText(): String {
    val amount = toLongAmount()
    return if (amount == null) {
        stringResource(R.string.biography_mileage_blank)
    } else {
        stringResource(R.string.distance_km, amount)
    }
}

/**
 * Going through Double accepts decimal and exponent forms such as "1e3", and toLong then truncates
 * toward zero, so "-2.9" becomes -2. Values beyond the Long range are clamped to its limits by
 * Kotlin's Double-to-Long conversion.
 */
private fun String?.toLongAmount(): Long? =
    this?.trim()
        ?.takeIf { it.isNotEmpty() }
        ?.toDoubleOrNull()
        ?.toLong()

/**
 * Any dataType other than the three listed, including null and the "-1" used by the first tab,
 * falls back to Other.
 */
private fun BiographyTimelineItem.toTimelineType(): TimelineType =
    when (dataType) {
        "1" -> TimelineType.Maintenance
        "2" -> TimelineType.Customize
        "3" -> TimelineType.Log
        else -> TimelineType.Other
    }
