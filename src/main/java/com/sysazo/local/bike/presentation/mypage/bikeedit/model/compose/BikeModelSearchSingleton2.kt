package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import h1.ef_2
import font.p_2
import androidx.compose.foundation.layout.RowScope
import t3.u_2

// キャンセルボタン
internal object BikeModelSearchSingleton2 : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Same label style as Singleton1, with 16sp text.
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
        val fontSize = u_2.d(16)
        val fontWeight = p_2.m
        ef_2.b(
            "キャンセル", null, Color.e, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 200070, 0, 131026
        )
    }
}
