/*
 * Shows the guide-point direction image as an inflated view hosted in Compose.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.GuidePointBaseViewModel

@Composable
fun GuideDirectionImage(
    viewModel: GuidePointBaseViewModel,
    modifier: Modifier = Modifier,
    visible: Boolean,
) {
    val inflater = currentLayoutInflater()
    // Because the factory is remembered without visible, this key discards and rebuilds the
    // AndroidView whenever visible changes, so the inflater runs again with the new value.
    key(visible) {
        AndroidView(
            factory = remember(inflater, viewModel) {
                GuideDirectionImageInflater(inflater, viewModel, visible)
            },
            // 機能単位の上位モディファイアを受け入れるようにする
            modifier = modifier,
        )
    }
}
