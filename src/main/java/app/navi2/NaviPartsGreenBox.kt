package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.R
import app.ui.Dot

class NaviPartsGreenBox(
    private val visible: Boolean,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedVisibilityScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // The 1.0f fraction and the resource color both come from this modifier, so editing either
        // changes every green box.
        val modifier =
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.Modifier, 1.0f),
                c3.a_2.a(composer, R.color.navi_parts_green_bg_color),
                e2.b2_2.a,
            )

        // Change flags are always 0 here, whatever changed holds.
        Dot(
            color = visible,
            modifier = modifier,
            composer = composer,
            changed = 0,
        )
    }
}
