package appbar

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.R

/**
 * The app's plain top bar: a back button that calls [onBack] and the screen title from
 * [titleResId], in the theme's background colours.
 */
@Composable
fun DriveTopAppBar(
    @StringRes titleResId: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) = DriveTopAppBar(stringResource(id = titleResId), onBack, modifier)

/** The same bar with a [title] given as text (the feature course detail shows the course's title). */
@Composable
fun DriveTopAppBar(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(DriveTheme.colors.background),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(
                painter = painterResource(id = R.drawable.vector_arrow_back),
                contentDescription = null,
                tint = DriveTheme.colors.onBackground,
            )
        }
        Text(
            text = title,
            color = DriveTheme.colors.onBackground,
        )
    }
}
