/*
 * Lays out one guide point row inside a caller-supplied ConstraintLayoutScope: an arrow icon,
 * optional lane info, the name, time and distance, tied together by constraints. It resets the
 * scope and creates fresh refs on each call, then calls onRecompose when the scope's helper hash
 * changed during layout declaration so the caller can apply the new helpers.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.navi.guidance.GuidePointListItemUiState
import app.res2.R

@Composable
fun GuideRowContent(
    rowScope: ConstraintLayoutScope,
    onRecompose: () -> Unit,
    guide: GuidePointListItemUiState,
) {
    // Captured before reset so that helper changes made while declaring constraints can be
    // detected at the end.
    val configHash = rowScope.helpersHashCode
    // Clears the refs and constraints of the previous pass; createRefs must come after it so that
    // this pass gets fresh references.
    rowScope.reset()
    val (cgRef, nameRef, laneRef, timeRef, distRef) = rowScope.createRefs()

    with(rowScope) {
        GuidePointIcon(
            resId = guide.arrowImageResId,
            imageSize = R.dimen.navi_parts_ordinary_guide_list_arrow_size,
            modifier = Modifier.constrainAs(cgRef) { centerTo(parent) },
        )

        Text(
            text = guide.name,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.navi_parts_ordinary_guide_list_inter_name_margin_start))
                .constrainAs(nameRef) {
                    // The name is chained between lane info and time, and time in turn starts at
                    // the name's end, so the two are placed relative to each other.
                    start.linkTo(laneRef.end)
                    end.linkTo(timeRef.start)
                    // Bias 0.03 puts the name near the top of the icon's vertical span rather than
                    // at its center, which would be 0.5.
                    centerVerticallyTo(cgRef, 0.03F)
                },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = tightTextStyle(
                textSize = R.dimen.navi_parts_row_guide_list_guide_name_text_size,
                textColor = colorResource(R.color.text_white),
                fontWeight = FontWeight.Bold,
            ),
        )

        // Lane info is composed only when present; it then sits right after the icon and is
        // centered vertically on the name.
        guide.laneInfo?.let { lane ->
            GuidePointList(
                uiState = lane.toLaneInfoUiState(),
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.navi_parts_ordinary_guide_list_lane_info_margin_start))
                    .constrainAs(laneRef) {
                        start.linkTo(cgRef.end)
                        centerVerticallyTo(nameRef)
                    },
                prefersCompactWidth = true,
            )
        }

        Text(
            text = timeText(guide.timeMinutes),
            modifier = Modifier.constrainAs(timeRef) {
                // Shares the name's baseline so the two different text sizes line up on one text
                // line.
                baseline.linkTo(nameRef.baseline)
                start.linkTo(nameRef.end)
            },
            maxLines = 1,
            style = tightTextStyle(
                textSize = R.dimen.navi_parts_row_guide_list_time_text_size,
                textColor = colorResource(R.color.text_white),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
            ),
        )

        Text(
            text = distanceText(guide.distanceMeters),
            modifier = Modifier.constrainAs(distRef) {
                // Distance is centered vertically on the lane info and pinned to the row's end
                // edge.
                centerVerticallyTo(laneRef)
                end.linkTo(parent.end)
            },
            maxLines = 1,
            style = tightTextStyle(
                textSize = R.dimen.navi_parts_row_guide_list_distance_text_size,
                textColor = colorResource(R.color.text_white),
                textAlign = TextAlign.End,
            ),
        )
    }

    // A changed hash means helpers changed during this pass; the caller recomposes so the layout
    // picks them up.
    if (rowScope.helpersHashCode != configHash) onRecompose()
}
