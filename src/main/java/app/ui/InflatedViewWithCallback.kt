/*
 * Embeds a guide point list binding in Compose through AndroidView. The inflater, panel view model
 * and a callback for the created binding are passed into the factory.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.binding.GuidePointListBinding
import app.navi.guidance.GuidePointPanelViewModel

@Composable
fun InflatedViewWithCallback(
    viewModel: GuidePointPanelViewModel,
    modifier: Modifier = Modifier,
    onBound: (GuidePointListBinding) -> Unit = {},
) {
    val inflater = rememberLayoutInflater()
    // Keyed on all three inputs, so a fresh factory is built only when one of them changes, not on
    // every recomposition.
    val factory = remember(onBound, inflater, viewModel) { InflateBindingLambda(inflater, viewModel, onBound) }
    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}
