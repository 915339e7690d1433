/*
 * Bundles the navigation parts' spacing into one immutable value, so composables can take it as a
 * single parameter. createNaviDimensions resolves every field from the current resources. Several
 * fields read the same margin resource, so changing that resource moves all of them together.
 */
package naviparts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.sysazo.local.bike.R

/**
 * Spacing of the navigation parts (cards, stacked buttons, compass), read from the navi_parts
 * margins; buttons are the parts' button square.
 */
@Immutable
class NaviDimensions(
    val basePadding: Dp,
    val verticalPadding: Dp,
    val sidePadding: Dp,
    val innerPadding: Dp,
    val startPadding: Dp,
    val bottomPadding: Dp,
    val endPadding: Dp,
    val buttonSize: Dp,
    val compassPadding: Dp,
)

/**
 * This must run inside composition, because dimensionResource reads the current resources.
 * Vertical padding uses the small margin and bottom padding the large one. Every other padding
 * uses the medium margin, and the button size comes from the emergency call button's size.
 */
@Composable
fun createNaviDimensions(): NaviDimensions = NaviDimensions(
    basePadding = dimensionResource(R.dimen.navi_parts_margin_medium),
    verticalPadding = dimensionResource(R.dimen.navi_parts_margin_small),
    sidePadding = dimensionResource(R.dimen.navi_parts_margin_medium),
    innerPadding = dimensionResource(R.dimen.navi_parts_margin_medium),
    startPadding = dimensionResource(R.dimen.navi_parts_margin_medium),
    bottomPadding = dimensionResource(R.dimen.navi_parts_margin_large),
    endPadding = dimensionResource(R.dimen.navi_parts_margin_medium),
    buttonSize = dimensionResource(R.dimen.navi_parts_emergency_call_button_size),
    compassPadding = dimensionResource(R.dimen.navi_parts_margin_medium),
)
