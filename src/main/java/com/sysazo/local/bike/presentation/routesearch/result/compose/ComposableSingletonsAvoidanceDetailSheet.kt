package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.runtime.Composer
import com.sysazo.local.bike.R
import app.navrail.DriveColorsProvider

/**
 * Icon slots for the sheet's previous, next and close buttons. Each lambda is created once as a
 * field of this object, so callers get the same instance on every recomposition.
 */
object ComposableSingletonsAvoidanceDetailSheet {

    internal val lambda1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(330598067, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        val painter = c3.c_2.a(R.drawable.vector_chevron_left, composer, 6)
        val description = c3.g_2.b(composer, R.string.route_result_avoidance_previous)
        // Colors are read on every run, so the tint follows the colors in scope wherever the slot
        // is placed.
        val colors = DriveColorsProvider.current(composer, 896068378)
        composer.endReplaceGroup()
        h1.c7_2.a(painter, description, null, colors.iconTint, composer, 0, 4)
    }

    internal val lambda2: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(696459868, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        val painter = c3.c_2.a(R.drawable.vector_chevron_right, composer, 6)
        val description = c3.g_2.b(composer, R.string.route_result_avoidance_next)
        val colors = DriveColorsProvider.current(composer, 896068378)
        composer.endReplaceGroup()
        h1.c7_2.a(painter, description, null, colors.iconTint, composer, 0, 4)
    }

    internal val lambda3: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(725491735, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        val painter = c3.c_2.a(R.drawable.vector_close, composer, 6)
        val description = c3.g_2.b(composer, R.string.route_result_avoidance_close)
        val colors = DriveColorsProvider.current(composer, 896068378)
        composer.endReplaceGroup()
        h1.c7_2.a(painter, description, null, colors.iconTint, composer, 0, 4)
    }
}
