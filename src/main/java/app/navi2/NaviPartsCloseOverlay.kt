/*
 * Shows the navi close button, with its click action built from the given view model.
 */
package app.navi2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.NaviCloseButton
import app.visibility.NaviPartsScope

/** Close button bound to the view model. */
@Composable
fun NaviPartsScope.NaviPartsCloseOverlay(
    viewModel: NaviPartsViewModel,
) {
    // The action is remembered per view model, so it is rebuilt only when the view model changes.
    NaviCloseButton(null, remember(viewModel) { CloseClickAction(viewModel) })
}
