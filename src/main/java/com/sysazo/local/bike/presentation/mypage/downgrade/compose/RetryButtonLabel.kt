package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import h1.b

/**
 * Declared as a RowScope extension, so it can only be invoked inside a Row.
 */
object RetryButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        b("リトライ")
    }
}
