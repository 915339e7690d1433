package app.navi2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.InflaterHost
import app.ui.NaviLayoutSpec

class ContentBoxRender(
    val state: HighwayNaviUiState,
    val styles: NaviLayoutSpec,
) {
    @Composable
    operator fun invoke() {
        // The modifier chain starts from the empty modifier with fraction 1.0 and then takes
        // the style's spacing.
        InflaterHost(state.inflater, Modifier.fillMaxWidth(1.0f).height(styles.spacing))
    }
}
