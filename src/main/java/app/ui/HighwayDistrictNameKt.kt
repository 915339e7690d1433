/*
 * Shows a highway district label in Compose. It reads the view model's district name and
 * visibility flag, picks one of two string resources or an empty string, and draws the result in
 * bold using the fixed drive text color and dimension-based font size and line height.
 */
package app.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.navi.guidance.DistrictNameViewModel
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.StringResourceIds
import app.drive.theme.LocalDriveFixedColors
import resource.textSizeResource as textUnitResource

@Composable
fun HighwayDistrictName(
    viewModel: DistrictNameViewModel,
    modifier: Modifier,
    maxLines: Int = 2,
) {
    val districtName = viewModel.districtName.observableFieldAsState().value
    val districtVisible = viewModel.districtVisible.observableBooleanAsState().value
    // The flag takes priority: when true, navi_parts_out is shown even if a name exists. When
    // false, a non-empty name is inserted into the district format string, and a null or empty
    // name gives empty text.
    val text = when {
        districtVisible -> stringResource(StringResourceIds.navi_parts_out)
        !districtName.isNullOrEmpty() -> stringResource(StringResourceIds.district, districtName)
        else -> ""
    }
    HighwayDistrictNameTextContent(text, modifier, maxLines)
}

@Composable
private fun HighwayDistrictNameTextContent(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
) {
    // maxLines defaults to 2 here and in the public function, and the caller's value is passed
    // through unchanged.
    Text(
        modifier = modifier,
        text = text,
        color = LocalDriveFixedColors.current.textColor,
        style = TextStyle(
            fontSize = textUnitResource(DimenResources.font_size_80),
            fontWeight = FontWeight.Bold,
            lineHeight = textUnitResource(DimenResources.line_height_80),
        ),
        maxLines = maxLines,
    )
}

private val previewDistrictNameWidth: Float = 150f
