package app.navi2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.jvm.functions.Function0
import app.ui.NaviLayoutSpec

class BoundaryToggleContent(
    private val viewModel: NaviPartsViewModel,
    private val spec: NaviLayoutSpec,
    private val visible: androidx.compose.runtime.State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        // This is read before the remembered action, so it stays outside the cached slot.
        val checked = highwayNaviPortraitContentLambda5(visible)
        // Remembered click action, created again when the view model changes
        val action = remember(viewModel) { ToggleClickAction(viewModel) }
        // At runtime only the Function0 type is checked, because the Unit result is erased.
        @Suppress("UNCHECKED_CAST")
        val callback = action as Function0<Unit>
        val modifier = androidx.compose.ui.Modifier.size(spec.menuPadding)
        NaviGuideToggleButton(
            checked = checked,
            onCheckedChange = callback,
            modifier = modifier,
        )
    }
}
