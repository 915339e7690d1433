/*
 * Shows the intersection name from the lane view model in white bold text, falling back to a
 * default string resource when the name is missing.
 */
package app.ui

import android.text.TextUtils
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import resource.R
import resource.textSizeResource as textUnitResource
import app.navi.guidance.LaneViewModelBase

@Composable
fun IntersectionNameText(
    viewModel: LaneViewModelBase,
    modifier: Modifier = Modifier,
) {
    // 交差点名が空の場合はデフォルトの文言を表示する
    val intersectionName = viewModel.intersectionName.asState().value
        .let { if (it == null || TextUtils.isEmpty(it)) null else it }
        ?: stringResource(R.string.navi_guide_point_intersection_name_default)
    // Example: null or "" become the default text, while a whitespace-only name such as " " is
    // passed through unchanged because TextUtils.isEmpty only checks length.
    IntersectionNameBody(modifier, intersectionName)
}

@Composable
private fun IntersectionNameBody(
    modifier: Modifier,
    intersectionName: String,
) {
    // Font size and line height come from dimension resources instead of fixed sp values.
    val textStyle = TextStyle(
        fontSize = textUnitResource(R.dimen.font_size_80),
        fontWeight = FontWeight.Bold,
        lineHeight = textUnitResource(R.dimen.line_height_80),
    )
    // 最大2行、超過分は省略
    Text(
        text = intersectionName,
        modifier = modifier,
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = textStyle,
    )
}
