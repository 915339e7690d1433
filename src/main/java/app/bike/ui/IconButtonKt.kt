/*
 * Renders a filled button with 16dp rounded corners. Its label is always the
 * saved_route_route_search string, and the caller chooses an optional leading icon. Colors come
 * from the theme's primary container pair, and both icon and text are set to the same content
 * color explicitly. Taps are forwarded to onClick through a wrapping lambda.
 */
package app.bike.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drive.theme.getColors
import app.drive.theme.getSpacings
import app.drive.theme.getTypographies
import app.bike.ui.SpacerComposables.spacerWidth as horizontalSpacer
import com.sysazo.local.bike.R

/**
 * アイコンがあるボタンコンポーネント。
 */
@Composable
fun iconButton(
    modifier: Modifier,
    @DrawableRes icon: Int?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The content color reaches Text only through its explicit style color below. Image does not
    // take the content color on its own, which is why the icon gets a ColorFilter.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = getColors().primaryContainer,
        contentColor = getColors().onPrimaryContainer
    )

    // Button places its content in a Row, so the icon, spacer and label sit side by side.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        // 常に押下可能
        enabled = true,
        shape = RoundedCornerShape(16.dp),
        colors = buttonColors,
        content = {
            // アイコン（指定がある場合のみ）
            val painter = icon?.let { painterResource(id = it) }
            if (painter != null) {
                // The icon is 24dp and tinted onPrimaryContainer so it matches the label color.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(getColors().onPrimaryContainer)
                )
                // The gap is added only together with an icon, so a text-only button has no
                // leading space.
                horizontalSpacer(getSpacings().gap.medium)
            }

            // ボタンの文言
            Text(
                text = stringResource(R.string.saved_route_route_search).orEmpty(),
                style = getTypographies().buttonLargeTypography.copy(color = getColors().onPrimaryContainer)
            )
        })
}
