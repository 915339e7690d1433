package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import h1.ef_2
import font.p_2
import androidx.compose.foundation.layout.RowScope
import t3.u_2

// 絞り込みボタン
internal object BikeModelSearchSingleton1 : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Button label for the filter action. Singletons 1 to 3 differ only in their text, so a style
     * change should be made in all three.
     */
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // When the changed bits equal 16 and the composer is skipping, the earlier output is kept.
        // skipToGroupEnd must run before returning so the group stays balanced.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val fontSize = u_2.d(16)
        val fontWeight = p_2.m
        ef_2.b(
            "絞り込み", null, Color.e, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 200070, 0, 131026
        )
    }
}
