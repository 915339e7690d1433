/*
 * Embeds the target guide image view in Compose. AfterTollgateInflater serves as the view factory
 * and ConstraintLayoutUpdater as the update step. Both receive binder, a shared mutable state slot
 * typed for an AfterTollgateInflater that starts out null.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.TargetGuideImageViewModel

@Composable
fun inflateView(
    viewModel: TargetGuideImageViewModel,
    visible: Boolean,
    modifier: Modifier
) {
    val inflater = LayoutInflaterProvider.rememberLayoutInflater()
    // Remembered without keys, so the same slot survives recompositions and is shared even after
    // the factory or updater is rebuilt.
    val binder = remember { mutableStateOf<AfterTollgateInflater?>(null) }
    val factory = remember(inflater, viewModel, visible) {
        AfterTollgateInflater(
            inflater = inflater,
            viewModel = viewModel,
            visible = visible,
            binder = binder
        )
    }
    // The updater is rebuilt only when visible changes, and AndroidView runs it on updates so the
    // new visible value reaches the view.
    val update = remember(visible) { ConstraintLayoutUpdater(binder, visible) }
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = update
    )
}
