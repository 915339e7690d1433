package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import naviui.AbstractSearchResultBinding
import naviui.NavigationIndicator
import naviui.SpeedBinding

/**
 * Indicator with its width taken from SpeedBinding, unlike NaviPartsItemBox, which uses f_2.c with
 * 1.0f and FullWidthIndicatorSizeListener.
 */
class NaviPartsItemContent(
    val state: NaviPartsState,
    val speed: SpeedBinding,
    val result: AbstractSearchResultBinding
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val items = state.indicator
        val width = speed.indicatorWidth
        val modifier = androidx.compose.foundation.layout.f_2.q(Modifier, width)
            .then(androidx.compose.foundation.layout.f_2.b)
        composer.startReplaceGroup(-740986631)
        val binding = result
        val invalid = composer.changedInstance(binding)
        var it2 = composer.rememberedValue()
        // IndicatorSizeListener is rebuilt only when the result binding instance changes, so the
        // modifier chain stays stable.
        if (invalid || it2 === Composer.Empty) {
            it2 = IndicatorSizeListener(binding)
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
