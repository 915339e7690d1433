/*
 * Button label for the scrolled map menu: the set-spot string when a route exists, otherwise the
 * quick-go string.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resource2.StringResourceIds

@Composable
fun RowScope.MapMenuButtonContent(
    menuState: ScrolledMenuUiState,
) {
    Text(
        text = stringResource(
            if (menuState.hasRoute) StringResourceIds.map_scrolled_menu_set_spot else StringResourceIds.map_scrolled_menu_quick_go,
        ),
    )
}
