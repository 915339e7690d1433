package app.navi2

import androidx.compose.runtime.Composer
import app.resource2.DrawableIds
import app.ui.ClickableIcon
import androidx.compose.animation.AnimatedVisibilityScope

class OpenCustomAreaLambda(
    val viewModel: NaviPartsViewModel
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Remembered click action, recreated only when the view model changes
        composer.startReplaceGroup(2069848896)
        val viewModelChanged = composer.changed(viewModel)
        var onClick = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on the first composition.
        if (viewModelChanged || onClick == Composer.Empty) {
            onClick = OpenCustomAreaAction(viewModel)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        ClickableIcon(
            null,
            onClick as () -> Unit,
            DrawableIds.navi_open_custom_area_highway_portrait,
            0,
            composer,
            2
        )
    }
}
