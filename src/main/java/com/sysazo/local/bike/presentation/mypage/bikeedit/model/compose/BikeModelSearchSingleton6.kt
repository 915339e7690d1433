package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import e2.e1_2
import h1.ef_2
import t3.u_2

// 検索欄のプレースホルダー
internal object BikeModelSearchSingleton6 : Function2<Composer, Int, Unit> {
    /**
     * The placeholder uses 14sp, smaller than the 16sp button labels, with no weight and a fixed
     * colour.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val fontSize = u_2.d(14)
        ef_2.b(
            "車種名、メーカー名、カナなど", null,
            e1_2.c(4290493371L), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058
        )
    }
}
