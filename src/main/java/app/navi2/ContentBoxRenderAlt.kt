/*
 * Hosts the UI state's inflater view at the full size the parent allows, with no fixed height, as
 * a callable class.
 */
package app.navi2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.InflaterHost

class ContentBoxRenderAlt(
    val state: HighwayNaviUiState,
) {
    @Composable
    operator fun invoke() {
        // Unlike ContentBoxRender, no spacing is applied.
        InflaterHost(state.inflater, Modifier.fillMaxSize(1.0f))
    }
}
