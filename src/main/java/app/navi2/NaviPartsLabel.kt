/*
 * A composable part that shows StatusHolder for the UI state's view model and the data holder,
 * with null as the third argument.
 */
package app.navi2

import androidx.compose.runtime.Composable
import app.navi.guidance.StatusHolder
import visibility.NaviPartsScope

class NaviPartsLabel(
        private val uiState: HighwayNaviUiState,
        private val dataHolder: HighwayNaviDataHolder, //ナビデータ保持クラスのオブジェクト
    ) {

        @Composable
        operator fun invoke(scope: NaviPartsScope) {
            StatusHolder(uiState.viewModel, dataHolder, null)
        }
    }
