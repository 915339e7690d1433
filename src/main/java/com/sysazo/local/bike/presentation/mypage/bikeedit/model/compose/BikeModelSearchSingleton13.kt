package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import h1.ef_2
import androidx.compose.foundation.layout.RowScope

// 設定ボタン
internal object BikeModelSearchSingleton13 : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Settings label. No colour or size is passed.
     */
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ef_2.b("設定", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }
}
