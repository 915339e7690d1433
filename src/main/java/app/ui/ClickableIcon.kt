/*
 * Draws a drawable resource as an image that runs the given callback when tapped, using a
 * navigation icon when no resource is passed.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.resource2.DrawableIds

@Composable
fun ClickableIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes icon: Int = DrawableIds.navi_open_custom_area
) {
    // The null content description leaves the image without an accessibility label, and the click
    // handler is appended to the caller's modifier.
    Image(
        painterResource(icon),
        null,
        modifier.clickable(onClick = onClick)
    )
}
