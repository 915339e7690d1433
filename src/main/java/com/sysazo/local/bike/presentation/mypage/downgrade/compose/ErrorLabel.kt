/*
 * Shows a fixed error label with default Text styling.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

object ErrorLabel {
    @Composable
    operator fun invoke() {
        Text("エラー")
    }
}
