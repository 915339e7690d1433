/*
 * Draws a fixed-size rounded button that reacts to both tap and long press, with a tinted icon
 * centered inside. Size, corner radius and icon size come from file-level constants, while
 * elevation and colors come from a dimension resource and the drive theme.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.drive.theme.LocalDriveColors
import com.sysazo.local.bike.R.dimen as DimenResources
/**
 * Public, unlike the other two constants, and used as both the width and the height of the button.
 */
val buttonSize: Dp = 48.dp
private val cornerRadius: Dp = 18.dp
/**
 * This sets the icon's size rather than any padding: a 24 dp icon inside the 48 dp box leaves 12
 * dp on each side.
 */
private val contentPadding: Dp = 24.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NaviPartsButton(
    modifier: Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    @DrawableRes resId: Int,
) {
    val shape = RoundedCornerShape(cornerRadius)
    val colorProvider = LocalDriveColors.current

    // Shadow and background share one shape, so the elevation follows the rounded corners;
    // clickable comes last and covers the whole 48 dp box.
    Box(
        modifier = modifier
            .size(buttonSize)
            .shadow(dimensionResource(DimenResources.navi_parts_elevation), shape)
            .background(colorProvider.naviPartsBackground, shape = shape)
            .combinedClickable(
                onClick = onClick,
                onLongClick = onLongClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        val colors = LocalDriveColors.current
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier.size(contentPadding),
            colorFilter = ColorFilter.tint(colors.naviPartsIcon),
        )
    }
}
