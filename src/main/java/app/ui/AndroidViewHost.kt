/*
 * Hosts an inflated guidance view in Compose, passing one remembered binding state to both the
 * view factory and the update callback so visibility changes can reach the binding the factory
 * produced.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.binding.QuadDistanceBinding
import app.navi.guidance.GuidanceBaseViewModel

@Composable
fun AndroidViewHost(
    modifier: Modifier = Modifier,
    viewModel: GuidanceBaseViewModel,
    visible: Boolean,
) {
    val inflater = currentLayoutInflater()
    // 生成したバインディングを保持し、表示状態の更新に使う
    val state = remember { mutableStateOf<QuadDistanceBinding?>(null) }
    // The update object is keyed on visible only, so a new one is built each time visibility
    // changes.
    AndroidView(
        factory = remember(inflater, viewModel, visible) {
            GuideInflaterFactory(inflater, viewModel, visible, state)
        },
        modifier = modifier,
        update = remember(visible) { GuideVisibilityListener(state, visible) },
    )
}
