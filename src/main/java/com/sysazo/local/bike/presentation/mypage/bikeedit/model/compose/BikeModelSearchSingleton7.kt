package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import e2.e1_2
import e2.i2_2
import f1.g_2
import h1.c7_2
import k2.d_2
import k2.e_2
import k2.n_2

// 検索アイコン（未生成なら作成してキャッシュする）
internal object BikeModelSearchSingleton7 : Function2<Composer, Int, Unit> {
    /**
     * Search icon on a 24x24 viewport. The path is drawn at most once per process while g_2.a
     * stays set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        var icon = g_2.a
        if (icon == null) {
            val builder = d_2.a_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPath = n_2.a
            val fill = i2_2(Color.b)
            val pathBuilder = e_2()
            // The outer ring spans 3 to 16 (centre 9.5, radius 6.5), and the handle runs toward
            // 20.49,19.
            pathBuilder.f(15.5f, 14.0f)
            pathBuilder.c(-0.79f)
            pathBuilder.e(-0.28f, -0.27f)
            val curve = k2.g_2.c_2(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            val nodes = pathBuilder.a
            nodes.add(curve)
            nodes.add(k2.g_2.c_2(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f))
            pathBuilder.g(3.0f, 5.91f, 3.0f, 9.5f)
            pathBuilder.g(5.91f, 16.0f, 9.5f, 16.0f)
            pathBuilder.b(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            pathBuilder.e(0.27f, 0.28f)
            pathBuilder.h(0.79f)
            pathBuilder.e(5.0f, 4.99f)
            pathBuilder.d(20.49f, 19.0f)
            pathBuilder.e(-4.99f, -5.0f)
            pathBuilder.a()
            // The inner circle spans 5 to 14 (centre 9.5, radius 4.5). It is drawn as a second
            // closed subpath, which leaves the lens open.
            pathBuilder.f(9.5f, 14.0f)
            nodes.add(k2.g_2.c_2(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f))
            pathBuilder.g(7.01f, 5.0f, 9.5f, 5.0f)
            pathBuilder.g(14.0f, 7.01f, 14.0f, 9.5f)
            pathBuilder.g(11.99f, 14.0f, 9.5f, 14.0f)
            pathBuilder.a()
            d_2.a_2.a(builder, nodes, fill)
            icon = builder.b()
            // Storing the icon here means later calls skip the whole path build.
            g_2.a = icon
        }
        c7_2.b(icon, "Search", null, e1_2.c(4293191661L), composer, 3120, 4)
    }
}
