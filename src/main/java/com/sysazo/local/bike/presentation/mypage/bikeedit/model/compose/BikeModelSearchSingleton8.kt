package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import e2.e1_2
import e2.i2_2
import f1.b_2
import h1.c7_2
import k2.d_2
import k2.e_2
import k2.n_2

// クリアアイコン（未生成なら作成してキャッシュする）
internal object BikeModelSearchSingleton8 : Function2<Composer, Int, Unit> {
    /**
     * Clear icon on a 24x24 viewport, cached in b_2.a in the same way as the search icon.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        var icon = b_2.a
        if (icon == null) {
            val builder = d_2.a_2("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPath = n_2.a
            val fill = i2_2(Color.b)
            val pathBuilder = e_2()
            // Twelve points trace an X with arms of width about 1.41. For example 10.59 = 12 -
            // 1.41 and 13.41 = 12 + 1.41 mark where the arms meet the centre at 12,12.
            pathBuilder.f(19.0f, 6.41f)
            pathBuilder.d(17.59f, 5.0f)
            pathBuilder.d(12.0f, 10.59f)
            pathBuilder.d(6.41f, 5.0f)
            pathBuilder.d(5.0f, 6.41f)
            pathBuilder.d(10.59f, 12.0f)
            pathBuilder.d(5.0f, 17.59f)
            pathBuilder.d(6.41f, 19.0f)
            pathBuilder.d(12.0f, 13.41f)
            pathBuilder.d(17.59f, 19.0f)
            pathBuilder.d(19.0f, 17.59f)
            pathBuilder.d(13.41f, 12.0f)
            pathBuilder.a()
            d_2.a_2.a(builder, pathBuilder.a, fill)
            icon = builder.b()
            b_2.a = icon
        }
        // Tinted with the same fixed colour as the search icon.
        c7_2.b(icon, "Clear", null, e1_2.c(4293191661L), composer, 3120, 4)
    }
}
