/*
 * Supplies the search field's border as a plain function of a Composer and change flags; lambda_5
 * in the singleton holder wraps it. It skips work when the flags allow. Otherwise it reuses or
 * creates a MutableInteractionSource, then passes that source, a color set from s9_2.d and fixed
 * sizes to defaults.b.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.Color
import h1.s9_2
import app.compose2.c0_2
import y0.f_2

// 検索欄の枠線
internal object BikeModelSearchSingleton9 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits equal 2 and the composer is skipping, the group is skipped and its
        // earlier output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val defaults = s9_2.a
        composer.startReplaceGroup(1902416356)
        val remembered = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, so c0_2.a supplies the source. Otherwise the
        // stored value is reused across recompositions.
        val interactionSource = (if (remembered === Composer.Empty) c0_2.a(composer) else remembered) as MutableInteractionSource
        composer.endReplaceGroup()
        val borderThickness = 1f
        defaults.b(
            interactionSource,
            s9_2.d(Color(4281679183L), Color(4281679183L), Color(4293191661L), Color(4293191661L), composer),
            f_2.a(20), borderThickness, borderThickness, composer, 14352822
        )
    }
}
