/*
 * Lays out one guide-point row in a ConstraintLayout. A direction icon is pinned to the start and
 * centred vertically. The name sits to its right, above the time, which starts at the same x
 * position. Lane details sit between the name and the distance. The distance is pinned to the
 * bottom-end corner. Each horizontal link depends on its neighbour, so moving one reference shifts
 * the others.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import com.sysazo.local.bike.R
/**
 * Guide point row: direction icon, name, lane information, time and distance.
 */
@Composable
fun GuideListRow(
    list: GuidePointListItemUiState,
) {
    ConstraintLayout {
        val (
            refDirectionIcon,
            refName,
            refLaneInfo,
            refTime,
            refDistance,
        ) = createRefs()
        // The same start margin spaces the name away from the icon and the lane box away from the
        // name.
        val startMargin = dimensionResource(R.dimen.navi_parts_ordinary_guide_list_lane_info_margin_start)

        // Linking both top and bottom to the parent centres the icon vertically in the row.
        GuidePointIcon(
            list.arrowImageResId,
            R.dimen.navi_parts_express_guide_list_direction_size,
            modifier = Modifier.constrainAs(refDirectionIcon) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        )

        val fontWeight = FontWeight.Bold
        // The name and the time share the bold weight. The distance style leaves it out and gets
        // tightTextStyle's default weight.
        val nameTextStyle = tightTextStyle(
            R.dimen.navi_parts_row_guide_list_ic_text_size,
            colorResource(R.color.text_white),
            fontWeight,
        )
        // The name is bounded by the icon on its start side and by the lane box on its end side.
        // It sits vertically between the parent's top and the time's top, and a long name is cut
        // to one line with an ellipsis.
        Text(
            text = list.name,
            modifier = Modifier
                .padding(start = startMargin)
                .constrainAs(refName) {
                    start.linkTo(refDirectionIcon.end)
                    end.linkTo(refLaneInfo.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(refTime.top)
                },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = nameTextStyle,
        )

        // The lane box's top follows the icon's top, not the name, so it lines up with the icon's
        // upper edge.
        Box(
            modifier = Modifier
                .padding(
                    start = startMargin,
                    end = dimensionResource(R.dimen.navi_parts_ordinary_guide_list_lane_info_margin_end),
                )
                .constrainAs(refLaneInfo) {
                    start.linkTo(refName.end)
                    top.linkTo(refDirectionIcon.top)
                    end.linkTo(refDistance.start)
                },
        ) {
            GuideDetailText(list)
        }

        val timeLabel = timeText(list.timeMinutes)
        val timeTextStyle = tightTextStyle(
            R.dimen.navi_parts_row_guide_list_time_text_size,
            colorResource(R.color.text_white),
            fontWeight,
            TextAlign.End,
        )
        Text(
            text = timeLabel,
            modifier = Modifier.constrainAs(refTime) {
                // The time links only its start and top, so it is wrap-content under the name. End
                // alignment only matters inside its own width.
                start.linkTo(refName.start)
                top.linkTo(refName.bottom)
            },
            maxLines = 1,
            style = timeTextStyle,
        )

        val distanceLabel = distanceText(list.distanceMeters)
        val distanceTextStyle = tightTextStyle(
            R.dimen.navi_parts_row_guide_list_distance_text_size,
            colorResource(R.color.text_white),
            textAlign = TextAlign.End,
        )
        Text(
            text = distanceLabel,
            modifier = Modifier.constrainAs(refDistance) {
                // Only the end and the bottom are linked, so the distance hugs the bottom-end
                // corner of the row.
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
            maxLines = 1,
            style = distanceTextStyle,
        )
    }
}
