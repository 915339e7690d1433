package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.runtime.Composer
import com.sysazo.local.bike.R
import app.navrail.DriveColorsProvider
import com.sysazo.local.bike.presentation.routesearch.result.WindDisasterDetailState
import app.compose3.ComposerGroups

/**
 * Close icon for the wind disaster detail sheet, plus a preview of the sheet itself.
 */
object ComposableSingletonsWindDisasterDetailSheet {

    internal val lambda1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(1925101419, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        val painter = c3.c_2.a(R.drawable.vector_close, composer, 6)
        val description = c3.g_2.b(composer, R.string.wind_disaster_detail_close)
        val colors = DriveColorsProvider.current(composer, 896068378)
        composer.endReplaceGroup()
        h1.c7_2.a(painter, description, null, colors.iconTint, composer, 0, 4)
    }

    internal val lambda2: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(2000049187, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        // Fixed sample data. The passing time runs from 19:11 to 19:23, a twelve-minute window.
        val shown = WindDisasterDetailState.Shown(0, 20, "東京湾アクアライン", "09/16 00:00", WindDisasterDetailState.PassingTime("19:11", "19:23"))
        composer.startReplaceGroup(982730852)
        // Each no-op callback is stored on first composition and read back afterwards, so the
        // sheet receives the same instances on every recomposition.
        var first = composer.rememberedValue()
        val empty = Composer.Empty
        if (first === empty) {
            first = {}
            composer.updateRememberedValue(first)
        }
        val noOpFirst = first as () -> Unit
        var second = ComposerGroups.rememberedInNextGroup(composer, 982732100)
        if (second === empty) {
            second = {}
            composer.updateRememberedValue(second)
        }
        val noOpSecond = second as () -> Unit
        composer.endReplaceGroup()
        WindDisasterDetailSheet(shown, noOpFirst, noOpSecond, null, composer, 432, 8)
    }
}
