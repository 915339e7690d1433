/*
 * Wraps one call to the imported composable a, passing no arguments.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import h1.a

internal object IndicatorContent {
    @Composable
    operator fun invoke() {
        a()
    }
}
