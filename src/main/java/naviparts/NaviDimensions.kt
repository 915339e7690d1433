package naviparts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.sysazo.local.bike.R

/**
 * Spacing of the navigation parts' cards, read from the navi_parts margins.
 */
@Immutable
class NaviDimensions(
    val basePadding: Dp,
    val verticalPadding: Dp,
    val sidePadding: Dp,
    val innerPadding: Dp,
)

@Composable
fun createNaviDimensions(): NaviDimensions = NaviDimensions(
    basePadding = dimensionResource(R.dimen.navi_parts_margin_medium),
    verticalPadding = dimensionResource(R.dimen.navi_parts_margin_small),
    sidePadding = dimensionResource(R.dimen.navi_parts_margin_medium),
    innerPadding = dimensionResource(R.dimen.navi_parts_margin_medium),
)
