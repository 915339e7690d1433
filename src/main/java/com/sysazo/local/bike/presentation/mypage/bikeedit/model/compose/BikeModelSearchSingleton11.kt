package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import h1.ef_2

// 検索欄のラベル
internal object BikeModelSearchSingleton11 : Function2<Composer, Int, Unit> {
    /**
     * Field label. No colour or size is passed, unlike the button labels.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ef_2.b(
            "車種名・モデル名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            null, composer, 6, 0, 131070
        )
    }
}
