package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import app.ui.NaviLayoutSpec

class BoundaryToggleContent(
    private val viewModel: NaviPartsViewModel,
    private val spec: NaviLayoutSpec,
    private val visible: androidx.compose.runtime.State<Boolean>,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedVisibilityScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // This is read before the remembered group opens, so it stays outside the cached slot.
        val checked = highwayNaviPortraitContentLambda5(visible)
        // Remembered click action, created again when the view model changes
        composer.startReplaceGroup(2070314114)
        val viewModelChanged = composer.changed(viewModel)
        var action = composer.rememberedValue()
        // On the sentinel or a changed view model a new action is stored; otherwise the stored
        // instance is reused.
        if (viewModelChanged || action == androidx.compose.runtime.Composer.Empty) {
            action = ToggleClickAction(viewModel)
            composer.updateRememberedValue(action)
        }
        // At runtime only the Function0 type is checked, because the Unit result is erased.
        @Suppress("UNCHECKED_CAST")
        val callback = action as Function0<Unit>
        composer.endReplaceGroup()
        val modifier = androidx.compose.foundation.layout.f_2.m(androidx.compose.ui.Modifier, spec.menuPadding)
        NaviGuideToggleButton(
            checked = checked,
            onCheckedChange = callback,
            modifier = modifier,
            composer = composer,
            changed = 0,
            remember = 0,
        )
    }
}
