/*
 * A composable part that shows NaviPartsScreen for the UI state's screen data, sized by the spec's
 * text width, with null as the last argument.
 */
package app.navi2

import androidx.compose.runtime.Composable
import app.ui.NaviLayoutSpec
import car.map.NaviPartsScreen
import visibility.NaviPartsScope

class NaviPartsText(
        private val uiState: HighwayNaviUiState,
        private val spec: NaviLayoutSpec,
) {
        @Composable
        operator fun invoke(scope: NaviPartsScope) {
            NaviPartsScreen(uiState.screenData, spec.textWidth, null)
        }
    }
