package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.internal.ComposableLambdaImpl

// 画面内の各 Compose ラムダを保持する
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$BikeModelSearchScreenKt` {
    /**
     * Each entry wraps one singleton object. The numbering does not line up: lambda_2 holds
     * Singleton6 and lambda_10 holds Singleton2, so check the object name rather than the index.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(-975741404, false, BikeModelSearchSingleton1) as Function3<RowScope, Composer, Int, Unit>
    /**
     * The Function2 entries take no scope and are used for the placeholder, icon, border, label
     * and dialog content.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(1402997879, false, BikeModelSearchSingleton6) as Function2<Composer, Int, Unit>
    internal val lambda_3: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(601930518, false, BikeModelSearchSingleton7) as Function2<Composer, Int, Unit>
    internal val lambda_4: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(-1562474624, false, BikeModelSearchSingleton8) as Function2<Composer, Int, Unit>
    internal val lambda_5: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(915474242, false, BikeModelSearchSingleton9) as Function2<Composer, Int, Unit>
    internal val lambda_6: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(637595305, false, BikeModelSearchSingleton10) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_7: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(-209681793, false, BikeModelSearchSingleton11) as Function2<Composer, Int, Unit>
    internal val lambda_8: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(-47585987, false, BikeModelSearchSingleton12) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_9: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(-1229117840, false, BikeModelSearchSingleton13) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_10: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(279277769, false, BikeModelSearchSingleton2) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_11: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(-552634809, false, BikeModelSearchSingleton3) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_12: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(638302535, false, BikeModelSearchSingleton4) as Function2<Composer, Int, Unit>
    internal val lambda_13: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(-1019393347, false, BikeModelSearchSingleton5) as Function2<Composer, Int, Unit>
}
