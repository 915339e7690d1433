/*
 * Shows a dialog where the user confirms a feature course before starting it: they tick which
 * spots to include, can flip to the reverse direction, read any caution, then press start. The
 * main composable picks the route for the current direction and turns its shape points into
 * selectable spots with toSelectableSpots. It keeps the ticked spot ids as local state, seeded
 * from the caller's set. Every row draws a vertical connector through ViaConnector, so the
 * current-location row and the spot rows join into one line. The caller gets the chosen direction
 * and ticked ids only through onConfirm.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.featurecourse.FeatureCourseCaution
import com.sysazo.local.bike.data.featurecourse.FeatureCourseRoute
import com.sysazo.local.bike.data.featurecourse.FeatureCourseShapePoint
import app.drive.theme.DriveTheme

private val DIALOG_BACKGROUND = Color(0xFFFFFFFF)
private val TEXT_COLOR_INVERSE = Color(0xFF000000)
private val DIVIDER_INVERSE_COLOR = Color(0xFF535353)

private val DIALOG_SPACING_MEDIUM = 12.dp
private val DIALOG_SPACING_LARGE = 16.dp
private val DIALOG_TEXT_SIZE_MEDIUM = 16.sp

/**
 * Every row uses this minimum height. The connector takes a CONNECTOR_WIDTH slot, and its line is
 * CONNECTOR_LINE_WIDTH thick.
 */
private val LIST_ITEM_HEIGHT_SINGLE = 56.dp
private val CONNECTOR_WIDTH = 40.dp
private val CONNECTOR_LINE_WIDTH = 2.dp
/**
 * Caps only the scrolling part (spots, direction toggle and caution). The title and start button
 * sit outside it and stay visible.
 */
private val DIALOG_MAX_HEIGHT = 420.dp

/**
 * Draws nothing unless at least one direction exists. onConfirm receives the direction flag and
 * the ticked ids. Those ids are always a subset of the spot ids of the route shown when the button
 * is pressed.
 */
@Composable
fun FeatureCourseRouteConfirmDialog(
    route: FeatureCourseRoute?,
    reverseRoute: FeatureCourseRoute?,
    caution: FeatureCourseCaution?,
    checkedSpotIds: Set<Int>,
    onDismiss: () -> Unit,
    onConfirm: (isReverse: Boolean, checkedSpotIds: Set<Int>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This early return runs before any remember call.
    if (route == null && reverseRoute == null) return

    // Starts on reverse only when the forward route is missing: route = null with a reverseRoute
    // gives true. rememberSaveable keeps the choice when the host is recreated.
    val isReverse = rememberSaveable { mutableStateOf(route == null) }
    // Falls back to whichever route exists when the chosen direction is missing.
    val selectedRoute = (if (isReverse.value) reverseRoute else route) ?: route ?: reverseRoute ?: return
    // Rebuilt only when the chosen route changes, such as after the direction toggle.
    val spots = remember(selectedRoute) { selectedRoute.toSelectableSpots() }
    // Seeds the selection with the caller's ids that exist in the current spots. For example,
    // checkedSpotIds {2, 9} with spots 1, 2, 3 gives {2}. Because selectedRoute is a key, toggling
    // direction discards the user's ticks and reseeds from checkedSpotIds.
    val selectedSpotIds = remember(selectedRoute, checkedSpotIds) {
        val validSpotIds = spots
            .map { it.spotId }
            .filter { it in checkedSpotIds }
        // toSet merges duplicate spot ids, so two rows with the same id are ticked and unticked
        // together.
        mutableStateOf(validSpotIds.toSet())
    }

    // Dismissing only calls onDismiss, so the local selection and direction are not reported.
    Dialog(onDismissRequest = onDismiss) {
        DriveTheme {
            Surface(
                modifier = modifier.fillMaxWidth(),
                color = DIALOG_BACKGROUND,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = DIALOG_SPACING_LARGE),
                    verticalArrangement = Arrangement.Top,
                ) {
                    Text(
                        text = stringResource(R.string.feature_course_route_confirm_title),
                        modifier = Modifier
                            .padding(horizontal = DIALOG_SPACING_LARGE),
                        color = TEXT_COLOR_INVERSE,
                        fontSize = DIALOG_TEXT_SIZE_MEDIUM,
                    )

                    // The title stays above this column, and the button stays below it. Only the
                    // list scrolls once the 420 dp cap is reached.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = DIALOG_MAX_HEIGHT)
                            .verticalScroll(rememberScrollState())
                            .padding(top = DIALOG_SPACING_MEDIUM),
                    ) {
                        // Opens the connector chain: this row has only a bottom line, which meets
                        // the top line of the first spot.
                        CurrentLocationRow()
                        // isLast hides the bottom line of the final spot, so the chain ends at
                        // that row's icon.
                        spots.forEachIndexed { index, spot ->
                            RouteSelectableSpotRow(
                                spot = spot,
                                isLast = index == spots.lastIndex,
                                isChecked = spot.spotId in selectedSpotIds.value,
                                onCheckedChange = { checked ->
                                    selectedSpotIds.value = if (checked) {
                                        // Builds a new set so the state change triggers
                                        // recomposition. Adding an id that is already present, or
                                        // removing one that is absent, leaves the contents as they
                                        // were.
                                        selectedSpotIds.value + spot.spotId
                                    } else {
                                        selectedSpotIds.value - spot.spotId
                                    }
                                },
                            )
                        }

                        HorizontalDivider(
                            thickness = 1.dp,
                            color = DIVIDER_INVERSE_COLOR,
                        )

                        // The toggle appears only when both directions exist. With one missing,
                        // the fallback above would show the same route whichever way the flag
                        // pointed.
                        if (route != null && reverseRoute != null) {
                            RunInverseRow(
                                onClick = {
                                    isReverse.value = !isReverse.value
                                },
                            )
                            HorizontalDivider(
                                thickness = 1.dp,
                                color = DIVIDER_INVERSE_COLOR,
                            )
                        }

                        // The caution block is shown only for a non-blank message.
                        caution?.message?.takeIf { it.isNotBlank() }?.let { cautionMessage ->
                            Column(
                                modifier = Modifier.padding(DIALOG_SPACING_LARGE),
                                verticalArrangement = Arrangement.Top,
                            ) {
                                // A null or blank title falls back to the stock caution heading.
                                Text(
                                    text = caution.title?.takeIf { it.isNotBlank() }
                                        ?: stringResource(R.string.feature_course_caution_title),
                                    color = TEXT_COLOR_INVERSE,
                                    fontSize = DIALOG_TEXT_SIZE_MEDIUM,
                                )
                                Text(
                                    text = cautionMessage,
                                    color = TEXT_COLOR_INVERSE,
                                    fontSize = DIALOG_TEXT_SIZE_MEDIUM,
                                )
                            }
                        }
                    }

                    // Enabled only while at least one spot is ticked, so onConfirm never gets an
                    // empty set.
                    Button(
                        onClick = { onConfirm(isReverse.value, selectedSpotIds.value) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = DIALOG_SPACING_LARGE,
                                vertical = DIALOG_SPACING_MEDIUM,
                            ),
                        enabled = selectedSpotIds.value.isNotEmpty(),
                    ) {
                        Text(stringResource(R.string.feature_course_start))
                    }
                }
            }
        }
    }
}

/**
 * Four shape points, with the last two both using spotId 3. toSelectableSpots gives them start,
 * via, via and goal icons. Both id-3 rows tick together. reverseRoute is null, so the direction
 * toggle is hidden.
 */
@Preview
@Composable
private fun FeatureCourseRouteConfirmDialogPreview() {
    DriveTheme {
        FeatureCourseRouteConfirmDialog(
            route = FeatureCourseRoute(
                routeShape = listOf(
                    FeatureCourseShapePoint(
                        spotId = 1,
                        title = "東京メトロ有楽町線桜田門駅周辺",
                    ),
                    FeatureCourseShapePoint(
                        spotId = 2,
                        title = "東京タワー",
                    ),
                    FeatureCourseShapePoint(
                        spotId = 3,
                        title = "ゴール地点",
                    ),
                    FeatureCourseShapePoint(
                        spotId = 3,
                        title = "ゴール地点",
                    ),
                ),
            ),
            reverseRoute = null,
            caution =           FeatureCourseCaution(
                title = "注意",
                message = "ただいま車体点検の整備側者が不足しております\n誠に申し訳ございません。",
            ),
            checkedSpotIds = emptySet(),
            onDismiss = {},
            onConfirm = { _, _ -> },
        )
    }
}

/**
 * One spot row: connector, title and checkbox. Tapping anywhere on the row or on the checkbox
 * calls onCheckedChange with the opposite of isChecked.
 */
@Composable
private fun RouteSelectableSpotRow(
    spot: SelectableRouteSpot,
    isLast: Boolean,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // IntrinsicSize.Min gives the row a definite height. That lets the connector's fillMaxHeight
    // span the full row, so its lines touch the rows above and below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = LIST_ITEM_HEIGHT_SINGLE)
            .height(IntrinsicSize.Min)
            .clickable { onCheckedChange(!isChecked) }
            .padding(horizontal = DIALOG_SPACING_MEDIUM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The top line is always drawn because the current-location row, or an earlier spot,
        // always sits above.
        ViaConnector(
            iconResId = spot.iconResId,
            showTopLine = true,
            showBottomLine = !isLast,
        )
        Text(
            text = spot.title,
            modifier = Modifier
                .weight(1f)
                .padding(start = DIALOG_SPACING_MEDIUM),
            color = TEXT_COLOR_INVERSE,
            fontSize = DIALOG_TEXT_SIZE_MEDIUM,
        )
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                uncheckedColor = TEXT_COLOR_INVERSE,
            ),
        )
    }
}

/**
 * The fixed first row for the current location. It has no checkbox and is not clickable, so it
 * never enters the selection.
 */
@Composable
private fun CurrentLocationRow() {
    // Uses the same height and padding as the spot rows so the connector column lines up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = LIST_ITEM_HEIGHT_SINGLE)
            .height(IntrinsicSize.Min)
            .padding(horizontal = DIALOG_SPACING_MEDIUM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ViaConnector(
            iconResId = R.drawable.ic_current_inverse,
            showTopLine = false,
            showBottomLine = true,
        )
        Text(
            text = stringResource(R.string.feature_course_current_location),
            modifier = Modifier
                .padding(start = DIALOG_SPACING_MEDIUM),
            color = TEXT_COLOR_INVERSE,
            fontSize = DIALOG_TEXT_SIZE_MEDIUM,
        )
    }
}

/**
 * Tapping this row flips the direction flag. That changes selectedRoute, which rebuilds the spots
 * and reseeds the selection.
 */
@Composable
private fun RunInverseRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = LIST_ITEM_HEIGHT_SINGLE)
            .clickable(onClick = onClick)
            .padding(horizontal = DIALOG_SPACING_LARGE),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_run_inverse),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.feature_course_run_inverse),
            modifier = Modifier.padding(start = DIALOG_SPACING_LARGE),
            color = TEXT_COLOR_INVERSE,
            fontSize = DIALOG_TEXT_SIZE_MEDIUM,
        )
    }
}

/**
 * A 40 dp slot holding a thin vertical line split into top and bottom halves, with the icon
 * centred over their junction. Hiding a half ends the chain at that row.
 */
@Composable
private fun ViaConnector(
    @DrawableRes iconResId: Int,
    showTopLine: Boolean,
    showBottomLine: Boolean,
) {
    Box(
        modifier = Modifier
            .width(CONNECTOR_WIDTH)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // Two spacers of equal weight divide the line's height evenly. Each half is coloured only
        // when its flag is set; otherwise it uses Color.Unspecified.
        Column(
            modifier = Modifier
                .width(CONNECTOR_LINE_WIDTH)
                .fillMaxHeight()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(if (showTopLine) DIVIDER_INVERSE_COLOR else Color.Unspecified),
            )
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(if (showBottomLine) DIVIDER_INVERSE_COLOR else Color.Unspecified),
            )
        }
        // Drawn after the line so it sits on top, centred where the two halves meet.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
        )
    }
}

/**
 * Keeps only shape points with a spot id and a non-empty title. A whitespace-only title is kept,
 * because this checks isNotEmpty rather than isNotBlank.
 */
private fun FeatureCourseRoute.toSelectableSpots(): List<SelectableRouteSpot> {
    return routeShape.mapIndexedNotNull { index, point ->
        val spotId = point.spotId ?: return@mapIndexedNotNull null
        val title = point.title?.takeIf { it.isNotEmpty() } ?: return@mapIndexedNotNull null
        // The index counts positions in routeShape before any points are skipped. With four
        // points, indices 0 to 3 get start, via, via and goal.
        val iconResId = when (index) {
            0 -> R.drawable.map_marker_route_spot_start
            routeShape.lastIndex -> R.drawable.map_marker_route_spot_goal
            else -> R.drawable.map_marker_route_spot_via
        }
        SelectableRouteSpot(
            spotId = spotId,
            title = title,
            iconResId = iconResId,
        )
    }
}
