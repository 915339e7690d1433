package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.map.ui2.SpotTitleViewModel

/** 著作権表示のビューを表示する。 */
@Composable
fun CopyrightBanner(
    viewModel: SpotTitleViewModel,
    modifier: Modifier = Modifier,
) {
    val inflater = rememberLayoutInflater()
    // Keyed on inflater and view model, so a new factory is built only when one of them changes.
    val factory = remember(inflater, viewModel) {
        CopyrightViewFactory(inflater, viewModel)
    }
    AndroidView(factory = factory, modifier = modifier)
}
