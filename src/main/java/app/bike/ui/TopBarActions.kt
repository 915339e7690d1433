/*
 * Draws a TopBarAction as a 24dp icon, tinted with the theme icon colour or the disabled colour by
 * its enabled flag. The flag and click handler pass to rippleClickable. An extension also sets the
 * title of the scalable top-bar view.
 */
package app.bike.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ripple.rippleClickable
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.compose.driveuicomponent.ScalableTitleTopAppBarView

@Composable
fun TopBarActions(
    action: TopBarAction
) {
    Image(
        painter = painterResource(id = action.iconRes),
        contentDescription = action.contentDescription,
        modifier = Modifier
            .size(24.dp)
            .rippleClickable(16.dp, action.isEnabled, action.onClick),
        colorFilter = ColorFilter.tint(
            if (action.isEnabled)
                DriveTheme.colors.iconTint
            else
                DriveTheme.colors.disabled
        )
    )
}

/**
 * Assigns the view's title property in a single call.
 */
fun ScalableTitleTopAppBarView.bindTitle(title: String) {
    this.title = title
}
