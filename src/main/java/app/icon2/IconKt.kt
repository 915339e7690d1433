/*
 * Draws a badge as an Image: resource badges go through a painter, and overflow badges come from a
 * bitmap rendered at runtime.
 */
package app.icon2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.bike.badge.BadgeRenderer
import app.bike.badge.BadgeContent

@Composable
fun Icon(icon: BadgeContent, modifier: Modifier) = when (icon) {
    is BadgeContent.Resource -> Image(
        painter = painterResource(icon.resId),
        contentDescription = null,
        modifier = modifier
    )
    is BadgeContent.Overflow -> {
        val context = LocalContext.current
        // Keyed on icon, so the bitmap is rendered again only when unequal badge content arrives,
        // not on each recomposition.
        val image = remember(icon) {
            BadgeRenderer.render(context, icon.index, icon.size).asImageBitmap()
        }
        Image(bitmap = image, contentDescription = null, modifier = modifier)
    }
}
