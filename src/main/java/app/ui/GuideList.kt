/*
 * Renders a scrollable list of route guide points in Jetpack Compose, where each fixed-height row
 * pairs a column of lane icons with a nine-patch card whose detail text is chosen from amenities,
 * a fee or a direction. GuidePointListWidget owns auto-scrolling: once the list has a measured
 * viewport it scrolls to uiState.currentIndex, skips this while uiState.isUserBrowsing is true,
 * and remembers the last index it scrolled to so it does not repeat. rememberGuidePointListState
 * supplies the saveable LazyListState and reports drag start and end through callbacks.
 * ScrollIndicator reads that same state to draw a thumb, assuming every row has the same height.
 * Private helpers format distance and time strings and build compact text styles.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

import com.sysazo.local.bike.R

import formatter.formatDistance

import app.navi.guidance.GuidePointAmenityUiState
import app.navi.guidance.GuidePointLaneInfoUiState
import app.navi.guidance.GuidePointListItemUiState
import app.navi.guidance.GuidePointListUiState

val TinySpacing = 2.dp
val SmallSpacing = 6.dp
val MediumSpacing = 8.dp
/**
 * GuideSpacing resolves to TinySpacing, 2.dp, and is used as the start padding of FacilityFlowRow.
 */
val GuideSpacing = TinySpacing

val GuideSpacingAlias = GuideSpacing

@Composable
fun GuidePointIcon(
    iconResId: Int?,
    paddingResId: Int,
    modifier: Modifier = Modifier
) {
    // Without an icon both the size and the start padding fall to 0.dp, so the Box takes no space;
    // the edge length comes from the paddingResId dimension.
    val size = if (iconResId != null) dimensionResource(id = paddingResId) else 0.dp
    val startPadding = if (iconResId != null) dimensionResource(id = R.dimen.navi_parts_margin_medium) else 0.dp

    Box(
        modifier = modifier
            .size(size)
            .padding(start = startPadding)
    ) {
        if (iconResId != null) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
fun GuideListItem(
    item: GuidePointListItemUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every row has the same resource-defined height, which ScrollIndicator and the auto-scroll
    // offset both assume; indication = null means a tap shows no ripple.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.navi_parts_express_guide_list_item_height))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The content ref also links its start to parent.start, so it spans the full width;
            // being composed after LaneIconRow, it draws over the lane column wherever the two
            // overlap.
            val trafficInfoRef = createRef()
            val contentRef = createRef()

            LaneIconRow(
                iconResIds = item.trafficImageResIds,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.navi_parts_express_guide_list_traffic_info_width))
                    .padding(
                        start = dimensionResource(R.dimen.navi_parts_margin_xsmall),
                        top = dimensionResource(R.dimen.navi_parts_express_guide_list_traffic_info_margin_top),
                        bottom = dimensionResource(R.dimen.navi_parts_express_guide_list_margin_bottom),
                    )
                    .constrainAs(trafficInfoRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        // fillToConstraints gives the lane column the full row height, which
                        // LaneIconRow's weighted images then split.
                        height = Dimension.fillToConstraints
                    }
            )

            val contentModifier = Modifier
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(
                    start = dimensionResource(R.dimen.navi_parts_margin_xsmall),
                    top = TinySpacing,
                    end = dimensionResource(R.dimen.navi_parts_express_guide_list_margin_end),
                    bottom = TinySpacing,
                )

            // 0: expressway guide point, 1: ordinary road guide point
            when (item.type.ordinal) {
                // Branches on the position of the constant in the type enum, so reordering the
                // enum's constants changes which card renders, and any constant past the second
                // throws during composition.
                0 -> ExpressGuideItem(item = item, modifier = contentModifier)
                1 -> OrdinaryGuideItem(item = item, modifier = contentModifier)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Drawn last inside the Box, the mask covers both the lane icons and the card.
        if (item.isMasked) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(colorResource(R.color.navi_parts_route_info_bg_color))
            )
        }
    }
}

@Composable
fun ScrollIndicator(
    list: LazyListState,
    listSize: Int,
    modifier: Modifier,
) {
    // Resources are resolved here in composition, because the Canvas draw lambda cannot read them.
    val itemHeight = dimensionResource(R.dimen.navi_parts_express_guide_list_item_height)
    val scrollbarColor = colorResource(R.color.scrollbar_indicator)

    Canvas(modifier = modifier) {
        val itemHeightPx = itemHeight.toPx()
        val contentHeight = itemHeightPx * listSize
        // Nothing is drawn when all rows fit; e.g. 10 rows of 60px give 600px of content, which in
        // a 300px viewport yields a 150px thumb.
        if (contentHeight <= size.height) return@Canvas
        // Scroll distance is rebuilt from the first visible index times the fixed row height plus
        // its offset; e.g. index 2 with offset 30 gives 150px, so the thumb top is 150 * 300 / 600
        // = 75px.
        val scrolledPx = list.firstVisibleItemIndex * itemHeightPx + list.firstVisibleItemScrollOffset
        val thumbHeight = size.height * size.height / contentHeight
        val thumbTop = scrolledPx * size.height / contentHeight
        drawRect(
            color = scrollbarColor,
            topLeft = Offset(0f, thumbTop),
            size = Size(size.width, thumbHeight),
        )
    }
}

@Composable
fun GuidePointListWidget(
    uiState: GuidePointListUiState,
    modifier: Modifier = Modifier,
    onClick: (GuidePointListItemUiState) -> Unit,
    listState: LazyListState,
) {
    // Saved across recreation; -1 and Int.MIN_VALUE both lie outside valid indices, so after
    // either the next eligible pass always scrolls.
    var lastScrolledIndex by rememberSaveable { mutableIntStateOf(-1) }
    val itemHeightPx = with(LocalDensity.current) {
        dimensionResource(R.dimen.navi_parts_express_guide_list_item_height).toPx()
    }

    val items = uiState.items

    // Forget the last scrolled position while the user browses the list
    LaunchedEffect(key1 = uiState.isUserBrowsing) {
        if (uiState.isUserBrowsing) {
            lastScrolledIndex = Int.MIN_VALUE
        }
    }

    // Any change in index, item count or browsing cancels a pending run, including one still
    // waiting for layout, and starts over.
    LaunchedEffect(uiState.currentIndex, items.size, uiState.isUserBrowsing) {
        val index = uiState.currentIndex
        // Skips while browsing, for an index outside the list, and for an index already scrolled
        // to.
        if (uiState.isUserBrowsing || index < 0 || index >= uiState.items.size || index == lastScrolledIndex) {
            return@LaunchedEffect
        }
        // Waits until the list has been laid out
        val viewportHeight = snapshotFlow { listState.layoutInfo.viewportSize.height }
            .filter { it > 0 }
            .first()
        // The offset is row height minus viewport height; a 60px row in a 300px viewport gives
        // -240, asking for the target row to sit at the bottom of the viewport with earlier rows
        // shown above it.
        listState.scrollToItem(index, (itemHeightPx - viewportHeight).roundToInt())
        // Recorded only after the scroll completes, so a run cancelled while waiting is retried on
        // the next pass.
        lastScrolledIndex = index
    }

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.navi_parts_gp_list_bg)),
            contentPadding = PaddingValues(
                end = dimensionResource(id = R.dimen.navi_parts_margin_small),
                bottom = dimensionResource(id = R.dimen.navi_parts_margin_xsmall),
            ),
        ) {
            // Keys are positions, so a row keeps its identity by index rather than by content when
            // items change.
            itemsIndexed(
                items = uiState.items,
                key = { index, _ -> index },
            ) { _, item ->
                GuideListItem(
                    item = item,
                    onClick = { onClick(item) },
                )
            }
        }

        // Overlaid at the end edge with the same width as the list's end content padding, so the
        // thumb sits in that reserved gutter.
        ScrollIndicator(
            list = listState,
            listSize = items.size,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .width(dimensionResource(id = R.dimen.navi_parts_margin_small)),
        )
    }
}

@Composable
fun LaneIconRow(
    iconResIds: List<Int?>,
    modifier: Modifier = Modifier,
) {
    // Null ids are dropped; if none remain, nothing is composed.
    val nonNull = iconResIds.filterNotNull()
    if (nonNull.isEmpty()) return

    Column(modifier = modifier) {
        // Each image gets weight 1 and FillBounds, so n icons each take 1/n of the column height,
        // stretched to fit.
        nonNull.forEach { resId ->
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}

@Composable
fun GuideDetailText(item: GuidePointListItemUiState) {
    val feeYen = item.feeYen
    // Amenities take priority, then the fee, then the direction; when none applies nothing is
    // shown.
    when {
        item.amenities.isNotEmpty() -> {
            FacilityFlowRow(list = item.amenities)
        }
        feeYen != null -> {
            Text(
                text = stringResource(R.string.yen, feeYen),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = tightTextStyle(
                    R.dimen.navi_parts_row_guide_list_fee_spot_name_text_size,
                    colorResource(R.color.text_white),
                ),
            )
        }
        item.isDirectionVisible -> {
            // Leaving the highway replaces the direction text entirely, and a null directionName
            // is formatted as an empty string.
            val text = if (item.isOutHighway) {
                stringResource(R.string.navi_parts_out)
            } else {
                stringResource(R.string.navi_parts_direction, item.directionName.orEmpty())
            }
            Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = tightTextStyle(
                    R.dimen.navi_parts_row_guide_list_direction_name_text_size,
                    colorResource(R.color.text_white),
                ),
            )
        }
    }
}

@Composable
fun ExpressGuideItem(
    item: GuidePointListItemUiState,
    modifier: Modifier = Modifier,
) {
    // The express and ordinary cards differ only in their background drawable.
    NinePatchCard(
        modifier = modifier,
        backgroundResId = R.drawable.navi_express_gp_content_bg,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .matchParentSize()
                .padding(horizontal = MediumSpacing, vertical = SmallSpacing),
        ) {
            GuideDetailText(item = item)
        }
    }
}

@Composable
fun NinePatchCard(
    modifier: Modifier,
    backgroundResId: Int,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        val ctx = LocalContext.current
        // The painter is rebuilt only when the resource id changes; requireNotNull throws if the
        // drawable cannot be loaded.
        val backgroundPainter = remember(backgroundResId) {
            val drawable = requireNotNull(ContextCompat.getDrawable(ctx, backgroundResId))
            NinePatchDrawablePainter(drawable)
        }

        Image(
            painter = backgroundPainter,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        // Content is composed after the background image, so it draws on top of it.
        content()
    }
}

@Composable
fun OrdinaryGuideItem(
    item: GuidePointListItemUiState,
    modifier: Modifier = Modifier,
) {
    NinePatchCard(
        modifier = modifier,
        backgroundResId = R.drawable.navi_ordinary_gp_content_bg,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .matchParentSize()
                .padding(horizontal = MediumSpacing, vertical = SmallSpacing),
        ) {
            GuideDetailText(item = item)
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FacilityFlowRow(
    list: List<GuidePointAmenityUiState>,
) {
    FlowRow(
        modifier = Modifier.padding(start = GuideSpacing),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.navi_parts_sapa_facility_child_margin)),
    ) {
        // The child size is resolved once per FlowRow composition and shared by every amenity box.
        val childSize = DpSize(
            dimensionResource(id = R.dimen.navi_parts_sapa_facility_child_width),
            dimensionResource(id = R.dimen.navi_parts_sapa_facility_child_height),
        )

        list.forEach { amenity ->
            Box(modifier = Modifier.size(childSize)) {
                // With no description resource the content description is null, so accessibility
                // services treat the icon as decorative.
                val description = amenity.descriptionResId?.let { stringResource(id = it) }
                Image(
                    painter = painterResource(amenity.imageResId),
                    contentDescription = description,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // When a mask is set it is drawn over the amenity image at the same size.
                amenity.maskResId?.let { maskResId ->
                    Image(
                        painter = painterResource(maskResId),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
        }
    }
}

@Composable
fun rememberGuidePointListState(
    onUserScrollStart: () -> Unit,
    onUserScrollEnd: () -> Unit,
): LazyListState {
    // The saver keeps the scroll position across configuration changes and process recreation.
    val lazyListState = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }
    // rememberUpdatedState lets the long-running collector below call the newest callbacks without
    // restarting.
    val onUserStart by rememberUpdatedState(onUserScrollStart)
    val onUserEnd by rememberUpdatedState(onUserScrollEnd)

    // Collects for as long as this state object is kept; drag Stop and Cancel both count as an
    // end, and other interaction types are ignored.
    LaunchedEffect(key1 = lazyListState) {
        lazyListState.interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is DragInteraction.Start -> onUserStart()
                is DragInteraction.Stop, is DragInteraction.Cancel -> onUserEnd()
            }
        }
    }

    return lazyListState
}

@Composable
private fun distanceText(distance: Int?): String {
    if (distance != null) {
        return formatDistance(LocalContext.current, distance, false, false)
    }
    return "---"
}

@Composable
private fun timeText(minutes: Int?): String {
    if (minutes != null) {
        // Integer division gives whole hours, e.g. 125 gives 2 and 5; for 45 the hour part is left
        // out. For -75, hours is -1, which is not above 0, so only "15" minutes is formatted.
        val hours = minutes / 60
        val remainingMinutes = abs(minutes) % 60
        val hourText = if (hours > 0) stringResource(R.string.hour, hours) else ""
        return hourText + stringResource(R.string.minute, remainingMinutes)
    }
    return "---"
}

@Composable
private fun GuidePointLaneInfoUiState.toLaneInfoUiState(): LaneInfoUiState {
    return LaneInfoUiState(
        lanes,
        dimensionResource(widthResId),
        dimensionResource(heightResId),
        recommendedLanes,
    )
}

@Composable
private fun tightTextStyle(
    fontSizeRes: Int,
    color: Color,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign? = null,
): TextStyle {
    // The dimension is converted to sp through the current density; a line height equal to the
    // font size and disabled font padding keep the text box tight around the glyphs, and a null
    // textAlign becomes Unspecified.
    val density = LocalDensity.current
    val dimenValue = dimensionResource(id = fontSizeRes)
    val spValue = density.run { dimenValue.toSp() }
    return TextStyle(
        color = color,
        fontSize = spValue,
        fontWeight = fontWeight,
        textAlign = textAlign ?: TextAlign.Unspecified,
        lineHeight = spValue,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )
}
