/*
 * Draws the feature course detail screen: a top bar, then a spinner, an error with retry, or a
 * draggable bottom sheet that holds a header and a lazily built body of description, route image,
 * spot cards, magazine card and link. A map overlay is drawn over that area, and two optional
 * dialogs can open on top. Course data, checked and checkable spot ids, dialog flags and the spot
 * to show all arrive as parameters. The composables keep no selection of their own and only
 * forward user actions to callbacks, so a toggled check appears only after the caller passes
 * updated sets back in. The one piece of local state is the sheet: its offset is reported through
 * onBottomSheetHiddenHeightChanged and also sets the overlay's bottom padding.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.featurecourse.FeatureCourseCaution
import com.sysazo.local.bike.data.featurecourse.FeatureCourseDetail
import com.sysazo.local.bike.data.featurecourse.FeatureCourseLink
import com.sysazo.local.bike.data.featurecourse.FeatureCourseMagazine
import com.sysazo.local.bike.data.featurecourse.FeatureCourseRoute
import com.sysazo.local.bike.data.featurecourse.FeatureCourseShapePoint
import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.FeatureCourseDetailUiState
import app.compose3.DraggableBottomSheet as BottomSheet
import appbar.DriveTopAppBar
import app.compose3.SheetValue as SheetState
import app.compose3.rememberDraggableSheetState as rememberBottomSheetState
import kotlinx.coroutines.launch
import listener.NextSpotClickListener
import listener.PreviousSpotClickListener
import listener.RouteSearchPreviewClearClickListener
import listener.RouteSearchPreviewClickListener
import overlay.MapOverlay
import overlay.rememberOverlayState
import app.drive.theme.NaviPartsThemeHelper.Theme as DriveOverlayTheme
import app.drive.theme.DriveTheme
import app.util8.getBottomSheetHalfExpandRatio

/**
 * The most title lines the header shows while the sheet is not fully expanded. Once the sheet is
 * Expanded, the header passes Int.MAX_VALUE instead, so the whole title wraps.
 */
private const val HeaderCollapsedMaxLines = 2

private val SpacingSmall = 8.dp
private val SpacingMedium = 12.dp
private val SpacingLarge = 16.dp

/**
 * The height of the header row and the side length of the square route-search button. It is reused
 * below as the sheet's peek height.
 */
private val HeaderHeight = 88.dp
private val HeaderActionImageSize = 56.dp
private val ViaMarkerIconSize = 24.dp

private val TextSizeXLarge = 22.sp
private val TextSizeLarge = 20.sp
private val TextSizeMedium = 16.sp
private val TextSizeSmall = 14.sp

private val PictureHeight = 160.dp
private val MagazineImageWidth = 100.dp
private val MagazineImageHeight = 140.dp
private val SpotPictureHeight = 148.dp

/**
 * The minimum height of the add-to-route row, tied to the header action image size so both are
 * 56.dp.
 */
private val ListItemHeightSingle = HeaderActionImageSize
private val ListItemHeightDouble = 64.dp
/**
 * The peek height equals the header height, so in the collapsed position the whole 88.dp header
 * stays visible and can still be tapped to expand the sheet.
 */
private val HeaderPeekHeight = HeaderHeight

private val TextColorPrimary = Color.White
private val TextColorPrimary2 = Color(0xFFBBBBBB)
private val BackgroundColorItem = Color(0xFF212630)
private val BackgroundColorSecondaryDark = Color(0xFF0F1012)

private val DividerColor = Color(0x33FFFFFF)
private val AddRouteCheckedBackground = Color(0xFF0F4587)

private val SpotDialogBackground = Color.White
private val SpotDialogTextColor = Color.Black

/** 特集コース詳細画面に表示する詳細本文を描画する。 */
@Composable
private fun FeatureCourseDetailBody(
    detail: FeatureCourseDetail,
    checkedSpotIds: Set<Int>,
    checkableSpotIds: Set<Int>,
    onSpotClick: (FeatureCourseSpot) -> Unit,
    onError: (String) -> Unit,
    onWebpageSelect: (String?) -> Unit,
    onSpotInRouteCheckClick: (Int, Boolean) -> Unit,
    onSpotDetailsButtonClick: (FeatureCourseSpot) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each part below becomes its own lazy item only when its data is present. A course with no
    // description, image, spots, magazine title or link renders an empty column on the item
    // background, with no placeholder rows.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundColorItem),
    ) {
        // A null or blank description adds no item; for example "   " fails isNotBlank and is
        // dropped.
        detail.description
            ?.takeIf { it.isNotBlank() }
            ?.let { description ->
                item {
                    Text(
                        text = description,
                        modifier = Modifier.padding(SpacingMedium),
                        color = TextColorPrimary2,
                    )
                }
            }
        // Same rule as the description. The image is cropped to fill the full width at a fixed
        // 160.dp height, with the course title as its content description.
        detail.routeImageUrl?.takeIf { it.isNotBlank() }?.let { routeImageUrl ->
            item {
                AsyncImage(
                    model = routeImageUrl,
                    contentDescription = detail.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(PictureHeight),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Both 16.dp spacers sit inside this check, so an empty spot list leaves no gaps between
        // the image and the magazine card.
        if (detail.spotList.isNotEmpty()) {
            item {
                Spacer(modifier = Modifier.height(SpacingLarge))
            }
            // Each card gets lambdas that capture its own spot, so the caller's callbacks receive
            // that spot or its id. Check state is read from the two sets on every composition and
            // is not held by the card.
            items(detail.spotList) { spot ->
                FeatureCourseSpotCard(
                    spot = spot,
                    isCheckable = spot.id in checkableSpotIds,
                    isChecked = spot.id in checkedSpotIds,
                    onClick = { onSpotClick(spot) },
                    onCallClick = onError,
                    onSiteClick = onWebpageSelect,
                    onCheckChange = { checked -> onSpotInRouteCheckClick(spot.id, checked) },
                    onMapClick = { onSpotDetailsButtonClick(spot) },
                )
            }
            item {
                Spacer(modifier = Modifier.height(SpacingLarge))
            }
        }
        // Shown only when the magazine has a non-blank title. Inside the card, the release date
        // and site URL are each optional.
        detail.magazineInfo
            ?.takeIf { !it.title.isNullOrBlank() }
            ?.let { magazine ->
                item {
                    FeatureCourseMagazineCard(
                        magazine = magazine,
                        onTitleClick = onWebpageSelect,
                    )
                }
            }
        // Needs both a non-blank label and a non-blank URL. If either is null or blank, no row is
        // added.
        detail.link
            ?.takeIf { !it.label.isNullOrBlank() && !it.url.isNullOrBlank() }
            ?.let { link ->
                item {
                    FeatureCourseLinkRow(
                        link = link,
                        onClick = onWebpageSelect,
                    )
                }
            }
    }
}

/** 特集コース詳細画面のエラー状態を描画する。 */
@Composable
private fun FeatureCourseDetailErrorContent(
    onRetryClick: () -> Unit,
) {
    // A full-screen centred column drawn with theme tokens. The retry button only forwards the
    // click, leaving the reload to the caller.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DriveTheme.colors.background)
            .padding(DriveTheme.spacings.padding.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.feature_course_loading_error),
            color = DriveTheme.colors.textPrimary,
            style = DriveTheme.typographies.body,
        )
        Spacer(modifier = Modifier.height(DriveTheme.spacings.spacer.large))
        Button(onClick = onRetryClick) {
            Text(text = stringResource(R.string.common_retry))
        }
    }
}

/**
 * 特集コース詳細画面。
 */
@Composable
fun FeatureCourseDetailScreen(
    uiState: FeatureCourseDetailUiState,
    confirmDeparture: FeatureCourseRoute?,
    confirmDestination: FeatureCourseRoute?,
    checkWarningMessage: FeatureCourseCaution?,
    showDepartureDestinationDialog: Boolean,
    detailSpot: FeatureCourseSpot?,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onRouteSearchClick: () -> Unit,
    onDismissRouteConfirmDialog: () -> Unit,
    onConfirmRouteSearch: (Boolean, Set<Int>) -> Unit,
    onDismissSpotDetail: () -> Unit,
    onSpotClick: (FeatureCourseSpot) -> Unit,
    onPhoneClick: (String) -> Unit,
    onSiteClick: (String?) -> Unit,
    onSpotCheckedChange: (Int, Boolean) -> Unit,
    onShowSpotOnMapClick: (FeatureCourseSpot) -> Unit,
    onBottomSheetHiddenHeightChanged: (Float) -> Unit,
    onPreviousSpotClick: PreviousSpotClickListener?,
    onNextSpotClick: NextSpotClickListener?,
    onRouteSearchPreviewClick: RouteSearchPreviewClickListener?,
    onRouteSearchPreviewClearClick: RouteSearchPreviewClearClickListener?,
    modifier: Modifier = Modifier,
    initialSheetState: SheetState = SheetState.HalfExpanded,
) {
    // Content with a null title becomes "", which is blank, so the generic label is used. Content
    // with a non-blank title uses it as is. Loading and Error always use the generic label.
    val title = when (uiState) {
        is FeatureCourseDetailUiState.Content -> {
            val courseTitle = uiState.detail.title ?: ""
            if (courseTitle.isBlank()) {
                stringResource(R.string.label_feature_course_detail)
            } else {
                courseTitle
            }
        }

        FeatureCourseDetailUiState.Error,
        FeatureCourseDetailUiState.Loading -> stringResource(R.string.label_feature_course_detail)
    }
    val resources = LocalContext.current.resources
    // Read from resources, not from layout: the share of the height the half-expanded sheet takes,
    // passed to BottomSheet with the header height.
    val halfExpandRatio = resources.getBottomSheetHalfExpandRatio()
    // The sheet starts at initialSheetState, which defaults to HalfExpanded; the previews pass the
    // other positions.
    val sheetState = rememberBottomSheetState(initialSheetState)
    // This scope belongs to this composition and runs the header's expand animation. Leaving
    // composition cancels a running animation.
    val coroutineScope = rememberCoroutineScope()
    val overlayState = rememberOverlayState()

    // シートの状態と位置の変化を通知する
    LaunchedEffect(sheetState) {
        // snapshotFlow re-reads both values after each snapshot change and emits only when the
        // pair differs from the last one. Only the offset is forwarded, so an anchor change with
        // an unchanged offset sends the same number again. The effect is keyed on sheetState, so
        // collection lasts as long as that state object.
        snapshotFlow { sheetState.currentValue to sheetState.offset }
            .collect { (_, offset) -> onBottomSheetHiddenHeightChanged(offset) }
    }

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The bar stays above the state-specific content in every state. The Box below takes
            // weight(1f), so it gets all the height left under the bar.
            DriveTopAppBar(title, onBackClick)
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ) {
                // The when covers all three states, so exactly one of spinner, error content or
                // sheet fills this Box.
                when (uiState) {
                    FeatureCourseDetailUiState.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }

                    FeatureCourseDetailUiState.Error -> {
                        FeatureCourseDetailErrorContent(
                            onRetryClick = onRetryClick,
                        )
                    }

                    is FeatureCourseDetailUiState.Content -> {
                        // The positional arguments are the sheet state, peek height, modifier and
                        // half-expand ratio. The header is placed before the body in the sheet
                        // content, so it stays on top as the sheet moves.
                        BottomSheet(
                            sheetState,
                            HeaderPeekHeight,
                            Modifier.fillMaxSize(),
                            halfExpandRatio,
                            color = BackgroundColorItem,
                        ) {
                            FeatureCourseDetailHeader(
                                title = uiState.detail.title.orEmpty(),
                                showExpanded = sheetState.currentValue != SheetState.Expanded,
                                routeSearchState = uiState.routeSearchState,
                                onTitleClick = {
                                    coroutineScope.launch { sheetState.animateToAnchor(SheetState.Expanded) }
                                },
                                onRouteSearchClick = onRouteSearchClick,
                            )
                            // The names change between layers: onError receives onPhoneClick, and
                            // onWebpageSelect receives onSiteClick.
                            FeatureCourseDetailBody(
                                detail = uiState.detail,
                                checkedSpotIds = uiState.checkedSpotIds,
                                checkableSpotIds = uiState.checkableSpotIds,
                                onSpotClick = onSpotClick,
                                onError = onPhoneClick,
                                onWebpageSelect = onSiteClick,
                                onSpotInRouteCheckClick = onSpotCheckedChange,
                                onSpotDetailsButtonClick = onShowSpotOnMapClick,
                            )
                        }
                    }
                }
                val density = LocalDensity.current
                DriveOverlayTheme {
                    // The overlay comes after the when inside the same Box, so it is drawn over
                    // the spinner, the error or the sheet, anchored bottom centre. Its bottom
                    // padding is the sheet offset converted from pixels to dp with the current
                    // density, so it is recomputed as the sheet moves.
                    MapOverlay(
                        overlayState = overlayState,
                        bottomPadding = with(density) { sheetState.offset.toDp() },
                        onPreviousSpotClick = onPreviousSpotClick,
                        onNextSpotClick = onNextSpotClick,
                        onRouteSearchPreviewClick = onRouteSearchPreviewClick,
                        onRouteSearchPreviewClearClick = onRouteSearchPreviewClearClick,
                        modifier = Modifier.align(Alignment.BottomCenter),
                    )
                }
            }
        }
        // Outside Content there are no checked ids, so the dialog receives an empty set rather
        // than null.
        if (showDepartureDestinationDialog) {
            val checkedIds = (uiState as? FeatureCourseDetailUiState.Content)
                ?.checkedSpotIds
                ?: emptySet()
            FeatureCourseRouteConfirmDialog(
                confirmDeparture,
                confirmDestination,
                checkWarningMessage,
                checkedIds,
                onDismissRouteConfirmDialog,
                onConfirmRouteSearch,
            )
        }
        // Outside Content, both flags compare a null with true and come out false, so the dialog
        // hides its checkbox. A toggle sends detailSpot.id captured here.
        if (detailSpot != null) {
            val content = uiState as? FeatureCourseDetailUiState.Content
            FeatureCourseSpotDetailDialog(
                spot = detailSpot,
                isCheckable = content?.checkableSpotIds?.contains(detailSpot.id) == true,
                isChecked = content?.checkedSpotIds?.contains(detailSpot.id) == true,
                onDismiss = onDismissSpotDetail,
                onPhoneClick = onPhoneClick,
                onSiteClick = onSiteClick,
                onCheckedChange = { checked -> onSpotCheckedChange(detailSpot.id, checked) },
            )
        }
    }
}

/**
 * A title column plus a square route-search button. The whole row is clickable to expand the
 * sheet. The button's own clickable handles taps inside its area, so those go to
 * onRouteSearchClick instead of expanding the sheet.
 */
@Composable
private fun FeatureCourseDetailHeader(
    title: String,
    showExpanded: Boolean,
    routeSearchState: FeatureCourseDetailViewModel.RouteSearchState,
    onTitleClick: () -> Unit,
    onRouteSearchClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(HeaderHeight)
            .background(BackgroundColorItem)
            .clickable(onClick = onTitleClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = SpacingMedium),
        ) {
            // The ellipsis only appears when maxLines limits the text. A three-line title shows
            // two lines and an ellipsis until the sheet is Expanded, then shows all three.
            Text(
                text = title,
                color = TextColorPrimary,
                fontSize = TextSizeXLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (showExpanded) HeaderCollapsedMaxLines else Int.MAX_VALUE,
            )
            // The extra line under the title appears only for RouteSearchState.Error. Every other
            // state shows the title alone.
            if (routeSearchState is FeatureCourseDetailViewModel.RouteSearchState.Error) {
                Text(
                    text = stringResource(R.string.feature_course_route_preview_error),
                    color = TextColorPrimary2,
                    fontSize = TextSizeSmall,
                )
            }
        }
        Box(
            modifier = Modifier
                .size(HeaderHeight)
                .clickable(onClick = onRouteSearchClick),
            contentAlignment = Alignment.Center,
        ) {
            // While Loading, the image is replaced by a 56.dp spinner with a 2.dp stroke. The Box
            // keeps its clickable, so taps during loading still reach onRouteSearchClick.
            if (routeSearchState is FeatureCourseDetailViewModel.RouteSearchState.Loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(HeaderActionImageSize),
                    color = TextColorPrimary,
                    strokeWidth = 2.dp,
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_quickgo_text),
                    contentDescription = stringResource(R.string.feature_course_route_search_button),
                    modifier = Modifier.size(HeaderActionImageSize),
                )
            }
        }
    }
}

/**
 * A heading in the secondary text colour, inset 12.dp from the start and the top.
 */
@Composable
private fun FeatureCourseDetailSectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = SpacingMedium, top = SpacingMedium),
        color = TextColorPrimary2,
        fontSize = TextSizeLarge,
    )
}

/**
 * Reuses the action cell with the external-link icon. It forwards link.url, which the body has
 * already checked is non-blank before adding this row.
 */
@Composable
private fun FeatureCourseLinkRow(
    link: FeatureCourseLink,
    onClick: (String?) -> Unit,
) {
    FeatureCourseActionCell(
        iconRes = R.drawable.ic_open_in_new,
        label = link.label.orEmpty(),
        onClick = { onClick(link.url) },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = ListItemHeightDouble),
        horizontalPadding = SpacingMedium,
    )
}

@Composable
private fun FeatureCourseMagazineCard(
    magazine: FeatureCourseMagazine,
    onTitleClick: (String?) -> Unit,
) {
    // Top to bottom: a row with the cropped cover and the title and date, a divider inset 12.dp,
    // an optional site cell, and a full-width closing divider.
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingMedium),
        ) {
            AsyncImage(
                model = magazine.imageUrl,
                contentDescription = magazine.title,
                modifier = Modifier.size(MagazineImageWidth, MagazineImageHeight),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = SpacingMedium),
            ) {
                Text(
                    text = magazine.title.orEmpty(),
                    color = TextColorPrimary,
                    fontSize = TextSizeLarge,
                )
                // The release date line is added only when it is non-blank. The title above is
                // shown through orEmpty.
                magazine.releaseDate?.takeIf { it.isNotBlank() }?.let { releaseDate ->
                    Text(
                        text = releaseDate,
                        color = TextColorPrimary2,
                        fontSize = TextSizeSmall,
                    )
                }
            }
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = SpacingMedium),
            thickness = 1.dp,
            color = DividerColor,
        )
        // The cell's label is a fixed string resource, not the magazine title. It forwards the
        // non-blank siteUrl through onTitleClick.
        magazine.siteUrl?.takeIf { it.isNotBlank() }?.let { siteUrl ->
            FeatureCourseActionCell(
                iconRes = R.drawable.ic_open_in_new,
                label = stringResource(R.string.feature_course_magazine_title),
                onClick = { onTitleClick(siteUrl) },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = ListItemHeightDouble),
                horizontalPadding = SpacingMedium,
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = DividerColor,
        )
    }
}

/**
 * The whole column is clickable for onClick. The map icon, the add-to-route row and the action
 * cells have their own clickables, which handle taps inside their areas.
 */
@Composable
private fun FeatureCourseSpotCard(
    spot: FeatureCourseSpot,
    isCheckable: Boolean,
    isChecked: Boolean,
    onClick: () -> Unit,
    onCallClick: (String) -> Unit,
    onSiteClick: (String?) -> Unit,
    onCheckChange: (Boolean) -> Unit,
    onMapClick: () -> Unit,
) {
    // Both flags treat null and blank alike and decide which action cells and dividers are
    // composed below.
    val hasPhone = !spot.phone.isNullOrBlank()
    val hasSiteUrl = !spot.siteUrl.isNullOrBlank()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundColorSecondaryDark)
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.map_marker_route_spot_via),
                contentDescription = null,
                modifier = Modifier.size(ViaMarkerIconSize),
            )
            Spacer(modifier = Modifier.width(SpacingMedium))
            Text(
                text = spot.title.orEmpty(),
                modifier = Modifier.weight(1f),
                color = TextColorPrimary,
                fontSize = TextSizeMedium,
            )
            // The map button appears only when the spot's coord reports isValid; otherwise the
            // title takes the full width.
            if (spot.coord.isValid) {
                Image(
                    painter = painterResource(R.drawable.ic_map),
                    contentDescription = stringResource(R.string.feature_course_show_on_map),
                    modifier = Modifier
                        .clickable(onClick = onMapClick)
                        .padding(SpacingSmall),
                )
            }
        }
        spot.detail?.takeIf { it.isNotBlank() }?.let { detail ->
            Text(
                text = detail,
                modifier = Modifier.padding(SpacingMedium),
                color = TextColorPrimary,
                fontSize = TextSizeSmall,
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = DividerColor,
        )
        // The add-to-route row and its divider appear only for spots whose id is in
        // checkableSpotIds.
        if (isCheckable) {
            FeatureCourseAddRouteRow(
                checked = isChecked,
                onCheckedChange = onCheckChange,
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = DividerColor,
            )
        }
        // Phone only gives one call cell with weight 1f that fills the row, with no vertical
        // divider. Phone and site give two equal cells split by a 1.dp divider. With neither,
        // there is no row and no closing divider.
        if (hasPhone || hasSiteUrl) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                if (hasPhone) {
                    FeatureCourseActionCell(
                        iconRes = R.drawable.ic_call,
                        label = stringResource(R.string.common_call),
                        onClick = { onCallClick(requireNotNull(spot.phone)) },
                        modifier = Modifier.weight(1f),
                    )
                }
                if (hasPhone && hasSiteUrl) {
                    VerticalDivider(
                        thickness = 1.dp,
                        color = DividerColor,
                    )
                }
                if (hasSiteUrl) {
                    FeatureCourseActionCell(
                        iconRes = R.drawable.ic_open_in_new,
                        label = stringResource(R.string.common_view_site),
                        onClick = { onSiteClick(spot.siteUrl) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            HorizontalDivider(
                thickness = 1.dp,
                color = DividerColor,
            )
        }
        // Padding comes after height, so the box is 148.dp tall and the cropped image draws in the
        // 124.dp left after 12.dp on each side.
        spot.imageUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
            AsyncImage(
                model = imageUrl,
                contentDescription = spot.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SpotPictureHeight)
                    .padding(SpacingMedium),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Composable
private fun FeatureCourseAddRouteRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Both the row tap, which sends !checked, and the checkbox report the new value to the same
    // callback. Neither stores it, so the highlight and the tick change only after the caller
    // passes a new checked. When unchecked, the transparent background lets the card colour show
    // through.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = ListItemHeightSingle)
            .background(if (checked) AddRouteCheckedBackground else Color.Transparent)
            .clickable { onCheckedChange(!checked) }
            .padding(horizontal = SpacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_place),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.feature_course_add_to_route),
            modifier = Modifier
                .weight(1f)
                .padding(start = SpacingMedium),
            color = TextColorPrimary,
            fontSize = TextSizeMedium,
        )
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(uncheckedColor = TextColorPrimary2),
        )
    }
}

@Composable
private fun FeatureCourseActionCell(
    iconRes: Int,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 0.dp,
) {
    // Clickable is applied before padding, so the horizontal padding is part of the tap area. The
    // weighted text takes all width left after the icon, so the label sits right after it and long
    // labels wrap within the cell.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        Text(
            text = label,
            modifier = Modifier
                .weight(1f)
                .padding(start = SpacingSmall),
            color = TextColorPrimary,
            fontSize = TextSizeMedium,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Shows one spot's title, optional call and site buttons, and an optional checkbox. The buttons
 * only forward callbacks and do not close the dialog; closing is left to the caller through
 * onDismiss.
 */
@Composable
private fun FeatureCourseSpotDetailDialog(
    spot: FeatureCourseSpot,
    isCheckable: Boolean,
    isChecked: Boolean,
    onDismiss: () -> Unit,
    onPhoneClick: (String) -> Unit,
    onSiteClick: (String?) -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    val hasPhone = !spot.phone.isNullOrBlank()
    val hasSite = !spot.siteUrl.isNullOrBlank()

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        DriveTheme {
            Column(
                modifier = Modifier.background(SpotDialogBackground),
            ) {
                Text(
                    text = spot.title.orEmpty(),
                    color = SpotDialogTextColor,
                )
                if (hasPhone) {
                    // hasPhone has already confirmed a non-blank phone, so orEmpty only satisfies
                    // the nullable type here.
                    TextButton(onClick = { onPhoneClick(spot.phone.orEmpty()) }) {
                        Text(text = stringResource(R.string.common_call))
                    }
                }
                if (hasSite) {
                    TextButton(onClick = { onSiteClick(spot.siteUrl) }) {
                        Text(text = stringResource(R.string.common_view_site))
                    }
                }
                // The checkbox shows isChecked as given and reports through onCheckedChange, which
                // the screen binds to this spot's id.
                if (isCheckable) {
                    Checkbox(
                        checked = isChecked,
                        onCheckedChange = onCheckedChange,
                    )
                }
            }
        }
    }
}

/**
 * The three sheet previews differ only in the starting sheet position passed to the shared helper
 * below.
 */
@Composable
@Preview
private fun FeatureCourseDetailHalfExpandedPreview() {
    FeatureCourseDetailContentPreview(
        sheetState = SheetState.HalfExpanded,
    )
}

@Composable
@Preview
private fun FeatureCourseDetailExpandedPreview() {
    FeatureCourseDetailContentPreview(
        sheetState = SheetState.Expanded,
    )
}

@Composable
@Preview
private fun FeatureCourseDetailCollapsedPreview() {
    FeatureCourseDetailContentPreview(
        sheetState = SheetState.Collapsed,
    )
}

/**
 * Renders the body alone with empty sets, so no spot card shows the add-to-route row and none
 * appears checked.
 */
@Composable
@Preview
private fun FeatureCourseDetailBodyPreview() {
    DriveTheme {
        FeatureCourseDetailBody(
            detail = previewDetail(),
            checkedSpotIds = emptySet(),
            checkableSpotIds = emptySet(),
            onSpotClick = {},
            onError = {},
            onWebpageSelect = {},
            onSpotInRouteCheckClick = { _, _ -> },
            onSpotDetailsButtonClick = {},
        )
    }
}

@Composable
@Preview
private fun FeatureCourseDetailErrorPreview() {
    DriveTheme {
        FeatureCourseDetailErrorContent(
            onRetryClick = {},
        )
    }
}

/**
 * Renders the full screen in Content state with both dialogs closed, every callback a no-op and
 * all overlay listeners null. Content is built from detail alone, relying on defaults for its
 * other parameters.
 */
@Composable
private fun FeatureCourseDetailContentPreview(
    sheetState: SheetState,
) {
    DriveTheme {
        FeatureCourseDetailScreen(
            uiState = FeatureCourseDetailUiState.Content(detail = previewDetail()),
            confirmDeparture = null,
            confirmDestination = null,
            checkWarningMessage = null,
            showDepartureDestinationDialog = false,
            detailSpot = null,
            onBackClick = {},
            onRetryClick = {},
            onRouteSearchClick = {},
            onDismissRouteConfirmDialog = {},
            onConfirmRouteSearch = { _, _ -> },
            onDismissSpotDetail = {},
            onSpotClick = {},
            onPhoneClick = {},
            onSiteClick = {},
            onSpotCheckedChange = { _, _ -> },
            onShowSpotOnMapClick = {},
            onBottomSheetHiddenHeightChanged = {},
            onPreviousSpotClick = null,
            onNextSpotClick = null,
            onRouteSearchPreviewClick = null,
            onRouteSearchPreviewClearClick = null,
            initialSheetState = sheetState,
        )
    }
}

/**
 * A sample course with three spots. The departure has a phone but no site, the via spot has a site
 * and an image, and the destination has only an image. Their cards therefore show a lone call
 * cell, a lone site cell plus picture, and a picture only.
 */
private fun previewDetail(): FeatureCourseDetail {
    val departure = FeatureCourseSpot(
        id = 1,
        title = "出発地",
        detail = "朝の集合地点",
        coord = Coord(35_000_000, 139_000_000),
        phone = "03-0000-0000",
    )
    val viaSpot = FeatureCourseSpot(
        id = 2,
        title = "経由地",
        detail = "海辺の休憩スポット",
        coord = Coord(35_050_000, 139_050_000),
        imageUrl = "https://example.com/spot.png",
        siteUrl = "https://example.com/spot",
    )
    val destination = FeatureCourseSpot(
        id = 3,
        title = "到着地",
        detail = "目的地",
        coord = Coord(35_100_000, 139_100_000),
        imageUrl = "https://example.com/goal.png",
    )
    return FeatureCourseDetail(
        title = "湘南シーサイドコース",
        description = "海沿いの景色を楽しめる定番コースです",
        routeImageUrl = "https://example.com/route.png",
        spotList = listOf(departure, viaSpot, destination),
        magazineInfo = FeatureCourseMagazine(
            title = "BikeJIN 7月号",
            releaseDate = "2026/07/01 発売",
            siteUrl = "https://example.com/magazine",
            imageUrl = "https://example.com/magazine.png",
        ),
        normalRoute = FeatureCourseRoute(
            departure = departure,
            arrival = destination,
            routeShape = listOf(
                FeatureCourseShapePoint(
                    coord = departure.coord,
                    spotId = departure.id,
                    title = departure.title,
                ),
                FeatureCourseShapePoint(
                    coord = viaSpot.coord,
                    spotId = viaSpot.id,
                    title = viaSpot.title,
                ),
                FeatureCourseShapePoint(
                    coord = destination.coord,
                    spotId = destination.id,
                    title = destination.title,
                ),
            ),
        ),
        link = FeatureCourseLink(
            label = "特集ページを見る",
            url = "https://example.com/feature",
        ),
        caution = FeatureCourseCaution(
            title = "注意事項",
            message = "最新の道路状況を確認してご利用ください",
        ),
    )
}
