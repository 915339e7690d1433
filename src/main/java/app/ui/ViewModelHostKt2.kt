/*
 * Hosts a classic Android view inside Compose for spot information. A view model flag for location
 * readiness is observed as Compose state and decides the width: no width constraint before it is
 * ready, then the given width, or the full width when the given width is not positive. The view is
 * created by a remembered factory and refreshed by an update handler built from the readiness
 * state.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.map.ui2.SpotInfoViewModel
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultLayoutHandler
import com.sysazo.local.bike.presentation.fenmetia.result.WidgetScrollMenuInflater

@Composable
fun BikeViewHost(
    viewModel: SpotInfoViewModel,
    width: Dp,
    modifier: Modifier?,
) {
    val inflater = rememberLayoutInflater()
    // Reading isReady.value below makes this composable recompose whenever the observed flag
    // changes, which recomputes the width.
    val isReady = observableBooleanAsState(viewModel.isLocationReady)
    // For example, once ready, 200.dp gives a fixed 200 dp width, while 0.dp gives the full
    // available width.
    val widthMod = when {
        !isReady.value -> Modifier
        width > 0.dp -> Modifier.width(width)
        else -> Modifier.fillMaxWidth()
    }

    AndroidView(
        factory = remember(inflater, viewModel) {
            WidgetScrollMenuInflater(1, viewModel, inflater)
        },
        modifier = (modifier ?: Modifier).then(widthMod),
        update = remember(isReady) { FenmeTiaResultLayoutHandler(isReady, 1) },
    )
}
