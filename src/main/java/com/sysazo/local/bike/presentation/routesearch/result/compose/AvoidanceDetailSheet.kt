/*
 * Renders a bottom sheet with details of one avoidance item, and slides it up from the bottom only
 * while the state is Shown. The caller owns all navigation: the previous, next, close, avoid and
 * detail callbacks only report taps, and the sheet redraws from whatever new state it receives.
 * Besides that state, the sheet keeps one local value, a vertical drag offset. Dragging it down
 * past a threshold calls the same close callback as the close button. A shorter drag springs the
 * sheet back. The private composables below each draw one section, top to bottom.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.drive.theme.getColors
import app.drive.theme.getSpacings
import app.drive.theme.getTypographies
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.routesearch.result.AvoidanceDetailState
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

private val TitleIconSize = 28.dp

private val CloseIconSize = 24.dp

private val ButtonHeight = 40.dp

/**
 * Road names longer than two lines are cut with an ellipsis in InfoRows.
 */
private const val ROAD_NAME_MAX_LINES = 2

@Composable
public fun AvoidanceDetailSheet(
    state: AvoidanceDetailState,
    onClickPrevious: () -> Unit,
    onClickNext: () -> Unit,
    onClickClose: () -> Unit,
    onClickAvoid: () -> Unit,
    onClickDetail: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both slides use the sheet's full height as the offset, so it enters from and leaves past the
    // bottom edge.
    AnimatedVisibility(
        visible = state is AvoidanceDetailState.Shown,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        // During the exit slide the state is no longer Shown, so the cast yields null and the
        // content emits nothing for the rest of the animation.
        val shownState = state as? AvoidanceDetailState.Shown
            ?: return@AnimatedVisibility
        val scope = rememberCoroutineScope()
        // The offset lives inside the AnimatedVisibility content, so it leaves composition once
        // the sheet is fully hidden, and each new showing starts again at 0.
        val offsetY = remember { Animatable(initialValue = 0f) }
        // Converted to pixels once per composition so it can be compared with the drag offset,
        // which is in pixels.
        val dismissDragThresholdPx = with(LocalDensity.current) {
            DismissDragThreshold.toPx()
        }
        // Delta is the finger movement in pixels, positive downward. snapTo suspends, so each
        // delta is applied in a launched coroutine. The value is clamped at 0 so the sheet never
        // rises above its resting place; for example, offset 10 plus delta -25 gives -15, stored
        // as 0.
        val draggableState = rememberDraggableState { delta ->
            scope.launch {
                offsetY.snapTo((offsetY.value + delta).coerceAtLeast(0f))
            }
        }
        // The offset comes first in the chain, so the drag area moves with the sheet. The clip
        // comes before the background so the top corners are rounded. Navigation bar padding sits
        // inside the background so the surface colour extends under the system bar.
        Column(
            modifier = Modifier
                .offset { IntOffset(x = 0, y = offsetY.value.roundToInt()) }
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Vertical,
                    // 閾値以上ドラッグされたら閉じ、満たなければ元の位置に戻す
                    onDragStopped = {
                        if (offsetY.value >= dismissDragThresholdPx) {
                            // At density 2.0 the 80.dp threshold is 160px, so a release at 200px
                            // closes the sheet. The offset is not reset here because the sheet is
                            // leaving.
                            onClickClose()
                        } else {
                            // onDragStopped already runs in a coroutine, so the suspending
                            // animateTo can be called directly to ease back to 0.
                            offsetY.animateTo(targetValue = 0f)
                        }
                    },
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = SheetCornerRadius, topEnd = SheetCornerRadius))
                .background(getColors().surface)
                .navigationBarsPadding()
                .padding(getSpacings().padding.content),
            verticalArrangement = Arrangement.spacedBy(space = getSpacings().gap.section),
            horizontalAlignment = Alignment.Start,
        ) {
            // Paging is shown only when there is more than one item. The index is shown plus one,
            // so index 0 of 3 reads "1/3".
            if (shownState.count > 1) {
                Pager(
                    label = "${shownState.index + 1}/${shownState.count}",
                    onClickPrevious = onClickPrevious,
                    onClickNext = onClickNext,
                )
            }
            // The title row has no state of its own and always shows the same icon and text.
            TitleRow(
                onClickClose = onClickClose,
            )
            InfoRows(
                roadName = shownState.roadName,
                passTime = shownState.passTime,
            )
            // The note only explains that the item cannot be avoided. It does not disable the
            // buttons; that is left to isAvoidEnabled.
            if (shownState.isUnavoidable) {
                UnavoidableNote()
            }
            Buttons(
                isAvoidEnabled = shownState.isAvoidEnabled,
                isDetailEnabled = shownState.isDetailEnabled,
                onClickAvoid = onClickAvoid,
                onClickDetail = onClickDetail,
            )
        }
    }
}

@Composable
private fun Pager(
    label: String,
    onClickPrevious: () -> Unit,
    onClickNext: () -> Unit,
) {
    // The label sits between the arrows at its natural width, so the row grows with the length of
    // the count text.
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = getSpacings().gap.item),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onClickPrevious,
            modifier = Modifier.size(PagerButtonSize),
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = null,
            )
        }
        Text(
            text = label,
            color = getColors().textSecondary,
            style = getTypographies().caption,
        )
        IconButton(
            onClick = onClickNext,
            modifier = Modifier.size(PagerButtonSize),
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun TitleRow(
    onClickClose: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = getSpacings().gap.section),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.vector_map_cautions_wind),
            contentDescription = null,
            modifier = Modifier.size(TitleIconSize),
        )
        // Weight 1f lets the title take all width the icon and close button leave, which pushes
        // the close button to the right end.
        Text(
            text = stringResource(id = R.string.route_result_avoidance_caution_title),
            modifier = Modifier.weight(1f),
            color = getColors().textPrimary,
            style = getTypographies().title,
        )
        IconButton(
            onClick = onClickClose,
            modifier = Modifier.size(CloseIconSize),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun InfoRows(
    roadName: String?,
    passTime: AvoidanceDetailState.PassTime?,
) {
    // Returning before the Column avoids emitting an empty node, which would still add a section
    // gap in the parent's spacedBy layout.
    if (roadName == null && passTime == null) return
    Column(
        verticalArrangement = Arrangement.spacedBy(space = getSpacings().gap.item),
        horizontalAlignment = Alignment.Start,
    ) {
        if (roadName != null) {
            InfoRow(
                label = stringResource(id = R.string.route_result_avoidance_road_label),
                value = roadName,
                maxLines = ROAD_NAME_MAX_LINES,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (passTime != null) {
            val passingTimeLabel = stringResource(
                id = R.string.route_result_avoidance_pass_time_label,
            )
            // When start and end are the same text, only one is shown. Otherwise both go through
            // the range format string; for example, start "A" and end "B" become the range text
            // built from A and B.
            val passingTime = if (passTime.startText == passTime.endText) {
                passTime.startText
            } else {
                stringResource(
                    id = R.string.wind_disaster_detail_passing_time_range,
                    passTime.startText,
                    passTime.endText,
                )
            }
            InfoRow(
                label = passingTimeLabel,
                value = passingTime,
            )
        }
    }
}

@Composable
private fun UnavoidableNote() {
    Text(
        text = stringResource(id = R.string.route_result_avoidance_unavoidable_note),
        color = getColors().textAttention,
        style = getTypographies().note,
    )
}

@Composable
private fun Buttons(
    isAvoidEnabled: Boolean,
    isDetailEnabled: Boolean,
    onClickAvoid: () -> Unit,
    onClickDetail: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = getSpacings().gap.item),
        verticalAlignment = Alignment.Top,
    ) {
        // The avoid button takes weight 1f, so it fills whatever width the content-sized detail
        // button leaves. Alpha is applied before the clip, so the whole button, background
        // included, fades when it is disabled.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(ButtonHeight)
                .alpha(if (isAvoidEnabled) 1f else DISABLED_ALPHA)
                .clip(RoundedCornerShape(ButtonCornerRadius))
                .background(getColors().primary)
                .clickable(
                    enabled = isAvoidEnabled,
                    role = Role.Button,
                    onClick = onClickAvoid,
                )
                .padding(horizontal = getSpacings().padding.content),
            horizontalArrangement = Arrangement.spacedBy(
                space = getSpacings().gap.item,
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.route_result_avoidance_avoid_button),
                color = getColors().onPrimary,
                maxLines = 1,
                style = getTypographies().button,
            )
        }
        // Without a weight, the detail button is only as wide as its icon, its text and its button
        // padding.
        Row(
            modifier = Modifier
                .height(ButtonHeight)
                .alpha(if (isDetailEnabled) 1f else DISABLED_ALPHA)
                .clip(RoundedCornerShape(ButtonCornerRadius))
                .background(getColors().secondary)
                .clickable(
                    enabled = isDetailEnabled,
                    role = Role.Button,
                    onClick = onClickDetail,
                )
                .padding(horizontal = getSpacings().padding.button),
            horizontalArrangement = Arrangement.spacedBy(space = getSpacings().gap.iconText),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.vector_info_round),
                contentDescription = null,
                modifier = Modifier.size(ButtonIconSize),
                tint = getColors().onSecondary,
            )
            Text(
                text = stringResource(id = R.string.route_result_avoidance_detail_button),
                color = getColors().onSecondary,
                maxLines = 1,
                style = getTypographies().caption,
            )
        }
    }
}

/**
 * Applied by both buttons in Buttons when their enabled flag is false.
 */
private const val DISABLED_ALPHA = 0.3f

/** Bottom Sheet を消す Drag 閾値。 */
private val DismissDragThreshold = 80.dp

/** Bottom Sheet の上辺コーナー radius。 */
private val SheetCornerRadius = 16.dp

/**
 * Buttons reuse the sheet radius, so changing SheetCornerRadius changes both.
 */
private val ButtonCornerRadius = SheetCornerRadius

private val ButtonIconSize = 20.dp

/**
 * Applied to both pager arrow buttons.
 */
private val PagerButtonSize = 32.dp
