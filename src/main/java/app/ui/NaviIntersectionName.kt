/*
 * Shows the intersection name from the lane view model as ellipsized text, and falls back to a
 * default string resource when the observed placeholder is null or empty. The public composable
 * resolves the text, and the private one applies the fixed theme color, the dimension-based font
 * size and an optional bold weight.
 */
package app.ui

import android.text.TextUtils
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resource.textSizeResource as dimensionResourceToSp
import app.drive.theme.LocalDriveFixedColors
import app.navi.guidance.LaneViewModelBase
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.StringResourceIds

private val previewIntersectionNameWidth: Dp = 150.0f.dp

@Composable
fun IntersectionNameSection(
    viewModel: LaneViewModelBase,
    modifier: Modifier = Modifier,
    maxLines: Int = 3,
    showAsBold: Boolean = false
) {
    // 交差点名が空の場合はデフォルト文言を表示する
    val text = viewModel.placeholder.observableFieldAsState().value.takeUnless {
        // TextUtils.isEmpty is true for both null and an empty string, so takeUnless yields null
        // in either case and the elvis picks the default string.
        TextUtils.isEmpty(it)
    } ?: stringResource(StringResourceIds.navi_guide_point_intersection_name_default)
    NormalNaviIntersectionNameTextContent(text, modifier, maxLines, showAsBold)
}

@Composable
private fun NormalNaviIntersectionNameTextContent(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 3,
    showAsBold: Boolean = false,
) {
    // Text longer than maxLines (3 by default) ends in an ellipsis rather than being cut off
    // mid-line.
    Text(
        text = text,
        modifier = modifier,
        color = LocalDriveFixedColors.current.naviPartsText,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(
            fontSize = dimensionResourceToSp(DimenResources.navi_parts_next_target_name_text_size),
            fontWeight = if (showAsBold) FontWeight.Bold else FontWeight.Normal
        ),
        maxLines = maxLines
    )
}
