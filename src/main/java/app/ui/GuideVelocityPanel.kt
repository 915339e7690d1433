/*
 * Draws a current-speed badge: a rounded, shadowed box of fixed size with the speed value above a
 * unit label, both centred. The isOver flag from CurrentSpeedUiState switches the background and
 * the text colour together. All sizes are kept here in dp and turned into sp through dpToSp before
 * they go into text styles.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bike.ui.DriveColorsProvider
import app.drive.theme.DriveFixedColors
import app.bike.ui.DriveSpacingsProvider
import app.drive.unit.dpToSp
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.StringResourceIds

object GuideVelocityPanel {

    /**
     * iconSize and iconSizeSmall are the box width and height, passed to size(width, height),
     * giving a 48 by 43 box.
     */
    val iconSize = 48.dp
    val iconSizeSmall = 43.dp
    /**
     * Used as the corner radius of the box shape, not as padding.
     */
    val paddingSmall = 16.dp
    /**
     * The speed text's starting font size and the upper bound of its auto-size range.
     */
    val textSize = 22.dp
    val textSizeLarge = 24.dp
    /**
     * The smallest size the speed text may shrink to. With unitSpacing as the step, auto-size
     * tries 14 sizes: 22, 21.5 and so on down to 15.5.
     */
    val unitTextSize = 15.5.dp
    val unitSpacing = 0.5.dp
    val unitTextSizeSmall = 12.dp
    val labelSpacing = 14.dp
    val noLineHeight = (-1).dp
    /**
     * Used as the box background when the speed is over, not as a text colour.
     */
    val textColor = Color(0xFF731A00)

    @Composable
    fun renderVelocityInfo(
        uiState: CurrentSpeedUiState,
        modifier: Modifier = Modifier
    ) {
        val isOver = uiState.isOver

        val shape = RoundedCornerShape(paddingSmall)

        // When over, the background is the fixed colour above; otherwise it is the theme's
        // surfaceAlert colour.
        val borderColor = if (isOver) {
            textColor
        } else {
            DriveColorsProvider.getDriveColors().surfaceAlert
        }

        // The text tint is the fixed red when over and the theme surface colour otherwise, so it
        // always flips together with the background.
        val textTint = if (isOver) {
            DriveFixedColors.current.red
        } else {
            DriveColorsProvider.getDriveColors().surface
        }

        // The passed modifier is applied first; the panel then uses its fixed size
        val containerModifier = modifier
            .size(iconSize, iconSizeSmall)
            .shadow(dimensionResource(DimenResources.navi_parts_elevation), shape)
            .background(borderColor, shape)

        // The theme's horizontal padding sits inside the fixed-width box. It narrows the room for
        // the speed text and can make auto-size pick a smaller step.
        val padding = DriveSpacingsProvider.getDriveSpacings().padding.horizontal

        // The speed line auto-sizes to fit on one line. The unit label keeps a fixed 12 size. Both
        // drop font padding, so their line heights of 24 and 14 fit within the 43 box height.
        Column(
            modifier = containerModifier.padding(horizontal = padding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Speed text
            BasicText(
                text = uiState.velocityText,
                style = TextStyle(
                    color = textTint,
                    fontSize = dpToSp(textSize),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(textSizeLarge),
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                softWrap = false,
                maxLines = 1,
                autoSize = TextAutoSize.StepBased(
                    minFontSize = dpToSp(unitTextSize),
                    maxFontSize = dpToSp(textSize),
                    stepSize = dpToSp(unitSpacing)
                )
            )

            // Unit text
            BasicText(
                text = stringResource(StringResourceIds.navi_velocity_info_unit),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = textTint,
                    fontSize = dpToSp(unitTextSizeSmall),
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(labelSpacing),
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
