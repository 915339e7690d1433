/*
 * Draws the close-custom-area drawable as an icon with no content description and calls onClick
 * when it is tapped.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon
import app.resource2.DrawableIds
import androidx.compose.ui.res.painterResource

@Composable
fun NaviCloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Icon(
        painter = painterResource(DrawableIds.navi_close_custom_area),
        contentDescription = null,
        modifier = modifier.clickable(
            onClick = onClick,
        )
    )
}
