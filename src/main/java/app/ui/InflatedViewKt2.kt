/*
 * Embeds an inflated scale-bar view in Compose through AndroidView, with the view factory and the
 * update callback sharing one remembered binding state.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import binding.ScaleBarViewBinding
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultActionHandler
import app.map.ui2.ScaleBarViewModel

@Composable
public fun InflatedView(viewModel: ScaleBarViewModel, modifier: Modifier = Modifier) {
  val inflater: LayoutInflater = rememberLayoutInflater()
  // Created once for this composition position and handed to both the factory and the update
  // handler, so both refer to the same state object.
  val binding: MutableState<ScaleBarViewBinding?> = remember {
    mutableStateOf(null)
  }
  // Keyed on inflater and viewModel, so a new view model yields a new factory object, although
  // AndroidView calls its factory only when it creates the view.
  val factory: (Context) -> View = remember(inflater, viewModel) {
    ScaleBarInflaterFactory(inflater, viewModel, binding)
  }
  // Remembered without keys, so the same handler is kept across recompositions.
  val update: (View) -> Unit = remember {
    FenmeTiaResultActionHandler(binding, 2)
  }
  AndroidView(
    factory = factory,
    modifier = modifier,
    update = update
  )
}
