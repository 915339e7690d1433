/*
 * Builds the content for a button: a 24dp icon from the given resource above the fixed my page
 * label, stacked and centred in a column with medium vertical padding. Both the icon tint and the
 * text use the theme's onPrimary colour. The function itself is not composable. It returns a
 * RowScope lambda that a button can take as its content, and the painter and string are resolved
 * only when that lambda is composed.
 */
package app.trafficmap.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bike.ui.SpacerComposables
import app.drive.theme.ThemeKt
import com.sysazo.local.bike.R

// Button content: the icon above the my page label
fun MyPageButtonContent(
    iconResId: Int,
): @Composable RowScope.() -> Unit = {
    val spacings = ThemeKt.spacings
    val interval = spacings.padding.medium
    Column(
        modifier = Modifier.padding(vertical = interval),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val painter = painterResource(iconResId)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(ThemeKt.colors.onPrimary)
        )
        // A small vertical gap between the icon and the label.
        SpacerComposables.spacerHeight(spacings.spacer.small)
        Text(
            modifier = Modifier,
            text = stringResource(R.string.other_top_my_page),
            style = ThemeKt.typography.button.copy(color = ThemeKt.colors.onPrimary)
        )
    }
}
