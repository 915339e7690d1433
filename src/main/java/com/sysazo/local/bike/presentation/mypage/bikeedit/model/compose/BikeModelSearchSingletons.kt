/*
 * Holds thirteen screen lambdas as fields, so each one is built once when the object initializes
 * and the same instance is reused on every access. Each field forwards to a single
 * BikeModelSearchSingleton object, and the RowScope fields pass this as the scope. lambda_5 is the
 * exception: it wraps BikeModelSearchSingleton9 in ComposableLambdaImpl with a fixed key and
 * false, then casts the result to Function2.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.internal.ComposableLambdaImpl

// 画面内の各 Compose ラムダを保持する
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$BikeModelSearchScreenKt` {
    /**
     * Field numbers do not follow singleton numbers; for example, lambda_2 calls Singleton6 and
     * lambda_10 calls Singleton2.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit =
        { BikeModelSearchSingleton1(this) }
    internal val lambda_2: @Composable () -> Unit =
        { BikeModelSearchSingleton6() }
    internal val lambda_3: @Composable () -> Unit =
        { BikeModelSearchSingleton7() }
    internal val lambda_4: @Composable () -> Unit =
        { BikeModelSearchSingleton8() }
    /**
     * This unchecked cast is why the object suppresses UNCHECKED_CAST.
     */
    internal val lambda_5: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(915474242, false, BikeModelSearchSingleton9) as Function2<Composer, Int, Unit>
    internal val lambda_6: @Composable RowScope.() -> Unit =
        { BikeModelSearchSingleton10(this) }
    internal val lambda_7: @Composable () -> Unit =
        { BikeModelSearchSingleton11() }
    internal val lambda_8: @Composable RowScope.() -> Unit =
        { BikeModelSearchSingleton12(this) }
    internal val lambda_9: @Composable RowScope.() -> Unit =
        { BikeModelSearchSingleton13(this) }
    internal val lambda_10: @Composable RowScope.() -> Unit =
        { BikeModelSearchSingleton2(this) }
    internal val lambda_11: @Composable RowScope.() -> Unit =
        { BikeModelSearchSingleton3(this) }
    internal val lambda_12: @Composable () -> Unit =
        { BikeModelSearchSingleton4() }
    internal val lambda_13: @Composable () -> Unit =
        { BikeModelSearchSingleton5() }
}
