package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import naviui.AbstractSearchResultBinding
import naviui.NavigationIndicator

/**
 * Same indicator as NaviPartsItemContent, but with f_2.c(Modifier, 1.0f) in place of a fixed
 * width.
 */
class NaviPartsItemBox(
    val state: NaviPartsState,
    val result: AbstractSearchResultBinding
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
            `$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope,
            composer: Composer,
            changed: Int
    ) {
        val items = state.indicator
        val modifier = androidx.compose.foundation.layout.f_2.c(Modifier, 1.0f)
        composer.startReplaceGroup(-1435471487)
        val binding = result
        val i = composer.changedInstance(binding)
        var it2 = composer.rememberedValue()
        // FullWidthIndicatorSizeListener is recreated only when the result binding instance
        // changes.
        if (i || it2 === Composer.Empty) {
            it2 = FullWidthIndicatorSizeListener(binding)
            composer.updateRememberedValue(it2)
        }
        val function1 = it2 as Function1<Any?, Unit>
        composer.endReplaceGroup()
        NavigationIndicator.render(
            items,
            androidx.compose.ui.layout.d_2.a(modifier, function1),
            null,
            composer,
            0,
            4,
        )
    }
}
