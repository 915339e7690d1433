/*
 * Draws the owning view's navigation action, if it has one, followed by a 16dp spacer.
 */
package com.sysazo.local.bike.compose.driveuicomponent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.bike.ui.SpacerComposables
import app.bike.ui.TopBarActions

internal class TopAppBarNavigationContent(
    private val topAppBarView: ScalableTitleTopAppBarView,
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // When navigationAction is null, nothing is drawn, not even the spacer.
        topAppBarView.navigationAction?.let {
            TopBarActions(action = it)
            SpacerComposables.spacerWidth(16.dp)
        }
    }
}
