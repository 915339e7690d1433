/*
 * Embeds a lane guide Android view in Compose, built by TurnByTurnViewFactory from a remembered
 * layout inflater and the view model.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import guide.via.LaneViewModel

@Composable
fun LaneGuideView(
    viewModel: LaneViewModel,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
) {
    // Despite its name, context holds the remembered layout inflater.
    val context = rememberLayoutInflater()
    // Rebuild the view factory only when its inputs change.
    val viewFactory = remember(context, viewModel) { TurnByTurnViewFactory(context, viewModel) }
    AndroidView(viewFactory, modifier)
}
