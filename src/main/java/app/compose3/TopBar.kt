/*
 * Builds the Material 3 top app bar: TopBar turns a string resource into the title text and hands
 * everything to TopBarTitled, which lays out the title, an optional back arrow and the caller's
 * actions. The back arrow shows only when a click handler is given. Scroll behaviour is attached
 * only when a ScrollBehaviorHolder is passed.
 */
package app.compose3

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drive.theme.LocalDriveColors as LocalColors
import app.drive.theme.LocalDriveTypographies as LocalTypography
import app.res.R
import app.ui.listshadow.circularRippleClickable

@Composable
fun TopBar(
    @StringRes titleRes: Int,
    onNavigationClick: (() -> Unit)?,
    scrollBehaviourHolder: ScrollBehaviorHolder? = null,
    actions: @Composable () -> Unit = {},
) {
    // Defaults pass through unchanged, so both entry points draw the same bar for the same text.
    TopBarTitled(
        title = stringResource(titleRes),
        onNavigationClick = onNavigationClick,
        scrollBehaviourHolder = scrollBehaviourHolder,
        actions = actions,
    )
}

/**
 * The opt-in is needed because TopAppBar and the holder's behavior property are experimental
 * Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarTitled(
    title: String,
    onNavigationClick: (() -> Unit)?,
    scrollBehaviourHolder: ScrollBehaviorHolder? = null,
    actions: @Composable () -> Unit = {},
) {
    // The title gets 16dp start padding and the theme's medium app-bar style. With a null holder,
    // scrollBehavior is null and the bar does not react to scrolling.
    TopAppBar(
        title = {
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                ),
                text = title,
                style = LocalTypography.current.appbarMediumTypography,
            )
        },
        navigationIcon = {
            if (onNavigationClick != null) {
                // A null onNavigationClick leaves the navigation slot empty; otherwise this Row
                // centres the arrow vertically.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.width(16.dp))
                    // The arrow has a circular ripple of radius 24 and an empty content
                    // description, and is tinted with the theme's icon colour.
                    Image(
                        modifier = Modifier.circularRippleClickable(
                            radius = 24f,
                            onClick = onNavigationClick,
                        ),
                        painter = painterResource(id = R.drawable.vector_arrow_back),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(LocalColors.current.iconColor),
                    )
                }
            }
        },
        actions = {
            Row(
                modifier = Modifier.padding(
                    end = 12.dp,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Caller actions sit in one vertically centred row with 12dp end padding.
                actions()
            }
        },
        scrollBehavior = scrollBehaviourHolder?.behavior,
    )
}
