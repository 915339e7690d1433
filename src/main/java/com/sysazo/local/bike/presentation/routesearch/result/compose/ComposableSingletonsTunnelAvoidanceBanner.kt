package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.runtime.Composer
import com.sysazo.local.bike.R
import app.navrail.DriveTypographyProvider

/**
 * Button labels for the banner's avoid and cancel actions, each created once in this object.
 */
object ComposableSingletonsTunnelAvoidanceBanner {

    internal val lambda1: Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(-258752924, false) { _: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        val label = c3.g_2.b(composer, R.string.tunnel_avoidance_banner_action_avoid)
        // The label takes the body style from the typography in scope. The remaining text
        // parameters are passed as zero, null or false.
        val typography = DriveTypographyProvider.current(composer, -30789612)
        composer.endReplaceGroup()
        h1.ef_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65534)
    }

    internal val lambda2: Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(454010144, false) { _: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        val label = c3.g_2.b(composer, R.string.tunnel_avoidance_banner_action_cancel)
        val typography = DriveTypographyProvider.current(composer, -30789612)
        composer.endReplaceGroup()
        h1.ef_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65534)
    }
}
