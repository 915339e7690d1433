/*
 * Inflates the guide point list from the bindings and binds the view model into it through
 * PartsBindingAction.
 */
package app.navi2

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.InflatedViewWithCallback
import app.ui.NaviLayoutSpec
import app.visibility.NaviPartsScope

/** Guide point list shown inside the navi parts visibility block. */
@Composable
fun NaviPartsScope.NaviPartsVisibilityContent(
    spacing: NaviLayoutSpec,
    viewModel: NaviPartsViewModel,
    bindings: NaviPartsBindings,
) {
    // The size comes from spacing.guidePointListSize, and the binding action is remembered per
    // view model.
    InflatedViewWithCallback(
        bindings.guidePointList,
        f_2.q(Modifier, spacing.guidePointListSize).then(f_2.b),
        remember(viewModel) { PartsBindingAction(viewModel) },
    )
}
