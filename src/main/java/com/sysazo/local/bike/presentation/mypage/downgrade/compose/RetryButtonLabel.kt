/*
 * Draws a retry label inside a row with default Text styling and no colour set.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

object RetryButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text("リトライ")
    }
}
