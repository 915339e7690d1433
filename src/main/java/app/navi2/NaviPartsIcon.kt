/*
 * A composable part that hosts the bike view from the UI state at the width given by the spec.
 */
package app.navi2

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import car.map.BikeViewHost
import app.ui.NaviLayoutSpec
import visibility.NaviPartsScope

class NaviPartsIcon(
        private val uiState: HighwayNaviUiState,
        private val spec: NaviLayoutSpec,
    ) {

        @Composable
        operator fun invoke(scope: NaviPartsScope) {
            val bikeView = uiState.bikeView
            val width = spec.width
            // This modifier sets only the width and puts no limit on the height.
            BikeViewHost(bikeView, Modifier.width(width))
        }
    }
