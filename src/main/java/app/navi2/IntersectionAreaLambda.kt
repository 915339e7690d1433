package app.navi2

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.resource2.ColorIds
import app.ui.NaviOffsetHolder
import e2.b2_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.MutableState

class IntersectionAreaLambda(
    val state: NaviPartsBindings,
    val height: Float,
    val holder: NaviOffsetHolder,
    val arrivalTime: MutableState
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The arrival state is derived from arrivalTime each time, before the area is built.
        val arrivalState = `HighwayNaviPortraitContent$lambda$6`(arrivalTime)
        val background = androidx.compose.foundation.a_2.b(
            f_2.c(Modifier, 1.0f),
            c3.a_2.a(composer, ColorIds.navi_parts_custom_area_mask_color),
            b2_2.a
        )
        // Remembered size callback, recreated only when the holder changes
        composer.startReplaceGroup(2070259656)
        val holderChanged = composer.changed(holder)
        var sizeCallback = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on the first composition.
        if (holderChanged || sizeCallback == Composer.Empty) {
            sizeCallback = OffsetSetterE(holder)
            composer.updateRememberedValue(sizeCallback)
        }
        composer.endReplaceGroup()
        // This unchecked cast relies on the stored value being the OffsetSetterE created above.
        val modifier = androidx.compose.ui.layout.d_2.a(background, sizeCallback as (Any?) -> Unit)
        HighwayIntersectionLargeImageArea(state, arrivalState, height, modifier, composer, 0)
    }
}
