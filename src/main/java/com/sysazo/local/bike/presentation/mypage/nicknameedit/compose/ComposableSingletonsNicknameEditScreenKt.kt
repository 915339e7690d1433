package com.sysazo.local.bike.presentation.mypage.nicknameedit.compose

import androidx.compose.runtime.Composer
import h1.ef_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Each lambda is created once when this object loads, and that single instance is shared by every
 * use.
 */
internal object `ComposableSingletons$NicknameEditScreenKt` {

    internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaImpl(-1594320735, false, { composer: Composer, `$changed`: Int ->
        // Skip recomposition when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 3) != 2 || !composer.skipping) {
            ef_2.b("ニックネーム", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    })

    internal val lambda_2: Function2<Composer, Int, Unit> = ComposableLambdaImpl(1009694722, false, { composer: Composer, `$changed`: Int ->
        if ((`$changed` and 3) != 2 || !composer.skipping) {
            // Draws nothing, so this lambda works as empty content.
            Unit
        } else {
            composer.skipToGroupEnd()
        }
    })
}
