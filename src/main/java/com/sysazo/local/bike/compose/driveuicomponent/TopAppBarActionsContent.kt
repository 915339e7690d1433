/*
 * Draws the top app bar's action items in a row, one TopBarActions per item and 24dp apart,
 * reading the list from the owning ScalableTitleTopAppBarView on each composition.
 */
package com.sysazo.local.bike.compose.driveuicomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.bike.ui.TopBarActions

internal class TopAppBarActionsContent(
    private val topAppBarView: ScalableTitleTopAppBarView,
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // An empty list leaves an empty Row.
            topAppBarView.actionItems.forEach { tabItem ->
                TopBarActions(action = tabItem)
            }
        }
    }
}
